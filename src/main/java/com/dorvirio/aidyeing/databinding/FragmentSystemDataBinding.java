/*
 * Binds the views of the fragment_system_data layout, whose root is a NestedScrollView. inflate
 * creates the tree and hands the root to bind. bind looks up the child views by id in a fixed
 * order inside a labeled block and breaks to one shared throw at the first that is absent.
 * Otherwise it passes them all to the private constructor, which only stores them in final fields.
 * scrollView is not looked up: it is the root itself, so it and getRoot refer to the same object,
 * and the binding keeps no state beyond these references.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class FragmentSystemDataBinding implements ViewBinding {

    /**
     * Private, so callers reach the root through getRoot, which returns it typed as
     * NestedScrollView rather than a plain View.
     */
    @NonNull private final NestedScrollView rootView;

    /**
     * arrow3, arrow4, arrow6 and arrow7 are LinearLayouts, while the ivArrow fields below are
     * ImageViews. Each is looked up by its own id, and bind fails if either member of a pair is
     * absent.
     */
    @NonNull public final LinearLayout arrow3;

    @NonNull public final LinearLayout arrow4;

    @NonNull public final LinearLayout arrow6;

    @NonNull public final LinearLayout arrow7;

    /**
     * Every RecyclerView field is only a reference. Nothing in this class sets an adapter or
     * layout manager, so that setup belongs to whoever uses the binding.
     */
    @NonNull public final RecyclerView dyeRecyclerView;

    @NonNull public final LinearLayout expandMoreContainer;

    @NonNull public final RecyclerView fabricRecycler;

    @NonNull public final RecyclerView flowRecycler1;

    @NonNull public final RecyclerView flowRecycler2;

    @NonNull public final RecyclerView flowRecycler3;

    @NonNull public final RecyclerView flowRecycler4;

    @NonNull public final RecyclerView flowRecycler6;

    @NonNull public final RecyclerView groupRecyclerView;

    @NonNull public final ImageView ivArrow3;

    @NonNull public final ImageView ivArrow4;

    @NonNull public final ImageView ivArrow6;

    @NonNull public final ImageView ivArrow7;

    @NonNull public final ImageView ivExpandMore;

    /**
     * Its declared type, not its prefix, is what bind enforces: the lookup result is cast to
     * ImageView on assignment. The same holds for llAddGroup below, and for llSystemRecommend as a
     * TextView.
     */
    @NonNull public final ImageView llAddDyestuff;

    @NonNull public final LinearLayout llAddFastness;

    @NonNull public final ImageView llAddGroup;

    @NonNull public final LinearLayout llCombination;

    @NonNull public final LinearLayout llDye;

    @NonNull public final LinearLayout llExpandMore;

    @NonNull public final TextView llSystemRecommend;

    /**
     * radio1 to radio3 and radioGroup are bound as independent references. bind does not check
     * that the buttons are children of the group or that any of them is checked.
     */
    @NonNull public final RadioButton radio1;

    @NonNull public final RadioButton radio2;

    @NonNull public final RadioButton radio3;

    @NonNull public final RadioGroup radioGroup;

    @NonNull public final RecyclerView recyclerView;

    /**
     * Set from the root cast rather than from an id, so scrollView == getRoot() and there is no
     * separate scroll container to find.
     */
    @NonNull public final NestedScrollView scrollView;

    @NonNull public final TextView tvAuxiliary;

    @NonNull public final TextView tvCancel;

    @NonNull public final TextView tvConfirm;

    @NonNull public final TextView tvExpandMore;

    @NonNull public final TextView tvFastnessStd;

    @NonNull public final TextView tvOekoTexStd100;

    @NonNull public final TextView tvOekoType;

    @NonNull public final TextView tvThirdLight;

    /**
     * Private, so instances come only from bind, which has already rejected every null lookup. The
     * constructor itself stores the references without checks or copies.
     */
    private FragmentSystemDataBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout arrow3, @NonNull LinearLayout arrow4,
            @NonNull LinearLayout arrow6, @NonNull LinearLayout arrow7,
            @NonNull RecyclerView dyeRecyclerView, @NonNull LinearLayout expandMoreContainer,
            @NonNull RecyclerView fabricRecycler, @NonNull RecyclerView flowRecycler1,
            @NonNull RecyclerView flowRecycler2, @NonNull RecyclerView flowRecycler3,
            @NonNull RecyclerView flowRecycler4, @NonNull RecyclerView flowRecycler6,
            @NonNull RecyclerView groupRecyclerView, @NonNull ImageView ivArrow3,
            @NonNull ImageView ivArrow4, @NonNull ImageView ivArrow6, @NonNull ImageView ivArrow7,
            @NonNull ImageView ivExpandMore, @NonNull ImageView llAddDyestuff,
            @NonNull LinearLayout llAddFastness, @NonNull ImageView llAddGroup,
            @NonNull LinearLayout llCombination, @NonNull LinearLayout llDye,
            @NonNull LinearLayout llExpandMore, @NonNull TextView llSystemRecommend,
            @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
            @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView,
            @NonNull NestedScrollView scrollView, @NonNull TextView tvAuxiliary,
            @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView tvExpandMore, @NonNull TextView tvFastnessStd,
            @NonNull TextView tvOekoTexStd100, @NonNull TextView tvOekoType,
            @NonNull TextView tvThirdLight) {
        this.rootView = rootView;
        this.arrow3 = arrow3;
        this.arrow4 = arrow4;
        this.arrow6 = arrow6;
        this.arrow7 = arrow7;
        this.dyeRecyclerView = dyeRecyclerView;
        this.expandMoreContainer = expandMoreContainer;
        this.fabricRecycler = fabricRecycler;
        this.flowRecycler1 = flowRecycler1;
        this.flowRecycler2 = flowRecycler2;
        this.flowRecycler3 = flowRecycler3;
        this.flowRecycler4 = flowRecycler4;
        this.flowRecycler6 = flowRecycler6;
        this.groupRecyclerView = groupRecyclerView;
        this.ivArrow3 = ivArrow3;
        this.ivArrow4 = ivArrow4;
        this.ivArrow6 = ivArrow6;
        this.ivArrow7 = ivArrow7;
        this.ivExpandMore = ivExpandMore;
        this.llAddDyestuff = llAddDyestuff;
        this.llAddFastness = llAddFastness;
        this.llAddGroup = llAddGroup;
        this.llCombination = llCombination;
        this.llDye = llDye;
        this.llExpandMore = llExpandMore;
        this.llSystemRecommend = llSystemRecommend;
        this.radio1 = radio1;
        this.radio2 = radio2;
        this.radio3 = radio3;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.tvAuxiliary = tvAuxiliary;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvExpandMore = tvExpandMore;
        this.tvFastnessStd = tvFastnessStd;
        this.tvOekoTexStd100 = tvOekoTexStd100;
        this.tvOekoType = tvOekoType;
        this.tvThirdLight = tvThirdLight;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSystemDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSystemDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching while a non-null parent still supplies
        // layout params. The addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.fragment_system_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSystemDataBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing.
        int id;
        // Every break missingId skips the return and lands on the throw after the block. The
        // locals declared inside are out of scope there, so only id survives to name the missing
        // view.
        missingId: {
            // Lookups run top to bottom and stop at the first absence. For example, if arrow6 and
            // tv_cancel are both gone, the break after arrow6 leaves id at R.id.arrow6, that name
            // is reported, and tv_cancel is never searched.
            id = R.id.arrow3;
            LinearLayout arrow3 = rootView.findViewById(id);
            if (arrow3 == null) {
                break missingId;
            }

            id = R.id.arrow4;
            LinearLayout arrow4 = rootView.findViewById(id);
            if (arrow4 == null) {
                break missingId;
            }

            id = R.id.arrow6;
            LinearLayout arrow6 = rootView.findViewById(id);
            if (arrow6 == null) {
                break missingId;
            }

            id = R.id.arrow7;
            LinearLayout arrow7 = rootView.findViewById(id);
            if (arrow7 == null) {
                break missingId;
            }

            id = R.id.dyeRecyclerView;
            RecyclerView dyeRecyclerView = rootView.findViewById(id);
            if (dyeRecyclerView == null) {
                break missingId;
            }

            id = R.id.expand_more_container;
            LinearLayout expandMoreContainer = rootView.findViewById(id);
            if (expandMoreContainer == null) {
                break missingId;
            }

            id = R.id.fabricRecycler;
            RecyclerView fabricRecycler = rootView.findViewById(id);
            if (fabricRecycler == null) {
                break missingId;
            }

            id = R.id.flowRecycler1;
            RecyclerView flowRecycler1 = rootView.findViewById(id);
            if (flowRecycler1 == null) {
                break missingId;
            }

            id = R.id.flowRecycler2;
            RecyclerView flowRecycler2 = rootView.findViewById(id);
            if (flowRecycler2 == null) {
                break missingId;
            }

            id = R.id.flowRecycler3;
            RecyclerView flowRecycler3 = rootView.findViewById(id);
            if (flowRecycler3 == null) {
                break missingId;
            }

            id = R.id.flowRecycler4;
            RecyclerView flowRecycler4 = rootView.findViewById(id);
            if (flowRecycler4 == null) {
                break missingId;
            }

            id = R.id.flowRecycler6;
            RecyclerView flowRecycler6 = rootView.findViewById(id);
            if (flowRecycler6 == null) {
                break missingId;
            }

            id = R.id.groupRecyclerView;
            RecyclerView groupRecyclerView = rootView.findViewById(id);
            if (groupRecyclerView == null) {
                break missingId;
            }

            id = R.id.iv_arrow3;
            ImageView ivArrow3 = rootView.findViewById(id);
            if (ivArrow3 == null) {
                break missingId;
            }

            id = R.id.iv_arrow4;
            ImageView ivArrow4 = rootView.findViewById(id);
            if (ivArrow4 == null) {
                break missingId;
            }

            id = R.id.iv_arrow6;
            ImageView ivArrow6 = rootView.findViewById(id);
            if (ivArrow6 == null) {
                break missingId;
            }

            id = R.id.iv_arrow7;
            ImageView ivArrow7 = rootView.findViewById(id);
            if (ivArrow7 == null) {
                break missingId;
            }

            id = R.id.iv_expand_more;
            ImageView ivExpandMore = rootView.findViewById(id);
            if (ivExpandMore == null) {
                break missingId;
            }

            // Assigning to an ImageView local casts the generic findViewById result. A different
            // widget type under this id fails with ClassCastException, not with the missing-view
            // message.
            id = R.id.ll_add_dyestuff;
            ImageView llAddDyestuff = rootView.findViewById(id);
            if (llAddDyestuff == null) {
                break missingId;
            }

            id = R.id.ll_add_fastness;
            LinearLayout llAddFastness = rootView.findViewById(id);
            if (llAddFastness == null) {
                break missingId;
            }

            id = R.id.ll_add_group;
            ImageView llAddGroup = rootView.findViewById(id);
            if (llAddGroup == null) {
                break missingId;
            }

            id = R.id.ll_combination;
            LinearLayout llCombination = rootView.findViewById(id);
            if (llCombination == null) {
                break missingId;
            }

            id = R.id.ll_dye;
            LinearLayout llDye = rootView.findViewById(id);
            if (llDye == null) {
                break missingId;
            }

            id = R.id.ll_expand_more;
            LinearLayout llExpandMore = rootView.findViewById(id);
            if (llExpandMore == null) {
                break missingId;
            }

            // Assigned to a TextView local, so a view under this id must be a TextView or a
            // subclass, or the implicit cast throws ClassCastException.
            id = R.id.ll_system_recommend;
            TextView llSystemRecommend = rootView.findViewById(id);
            if (llSystemRecommend == null) {
                break missingId;
            }

            id = R.id.radio1;
            RadioButton radio1 = rootView.findViewById(id);
            if (radio1 == null) {
                break missingId;
            }

            id = R.id.radio2;
            RadioButton radio2 = rootView.findViewById(id);
            if (radio2 == null) {
                break missingId;
            }

            id = R.id.radio3;
            RadioButton radio3 = rootView.findViewById(id);
            if (radio3 == null) {
                break missingId;
            }

            id = R.id.radio_group;
            RadioGroup radioGroup = rootView.findViewById(id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root is cast here, after thirty successful lookups, and reused as scrollView. A
            // root of another type throws ClassCastException at this point rather than the
            // missing-view error.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // id still holds R.id.recyclerView after the cast, but it is reassigned before the
            // next check. The cast therefore never changes which id a later break reports.
            id = R.id.tv_auxiliary;
            TextView tvAuxiliary = rootView.findViewById(id);
            if (tvAuxiliary == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_expand_more;
            TextView tvExpandMore = rootView.findViewById(id);
            if (tvExpandMore == null) {
                break missingId;
            }

            id = R.id.tv_fastness_std;
            TextView tvFastnessStd = rootView.findViewById(id);
            if (tvFastnessStd == null) {
                break missingId;
            }

            id = R.id.tv_oeko_tex_std100;
            TextView tvOekoTexStd100 = rootView.findViewById(id);
            if (tvOekoTexStd100 == null) {
                break missingId;
            }

            id = R.id.tv_oeko_type;
            TextView tvOekoType = rootView.findViewById(id);
            if (tvOekoType == null) {
                break missingId;
            }

            id = R.id.tv_third_light;
            TextView tvThirdLight = rootView.findViewById(id);
            if (tvThirdLight == null) {
                break missingId;
            }

            // The second cast of the same root fills the rootView argument, so rootView and
            // scrollView end up as one object. It is reached only when every lookup above returned
            // non-null.
            return new FragmentSystemDataBinding((NestedScrollView) rootView, arrow3, arrow4,
                    arrow6, arrow7, dyeRecyclerView, expandMoreContainer, fabricRecycler,
                    flowRecycler1, flowRecycler2, flowRecycler3, flowRecycler4, flowRecycler6,
                    groupRecyclerView, ivArrow3, ivArrow4, ivArrow6, ivArrow7, ivExpandMore,
                    llAddDyestuff, llAddFastness, llAddGroup, llCombination, llDye, llExpandMore,
                    llSystemRecommend, radio1, radio2, radio3, radioGroup, recyclerView, scrollView,
                    tvAuxiliary, tvCancel, tvConfirm, tvExpandMore, tvFastnessStd,
                    tvOekoTexStd100, tvOekoType, tvThirdLight);
        }
        // Reached only through a break, so id is exactly the id whose lookup returned null.
        // getResourceName turns it into its package:type/entry name for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(id)));
    }
}
