/*
 * Binds the views of the fragment_mine layout, whose root is a LinearLayout. inflate builds the
 * tree and passes the root to bind, which finds thirteen child views by id inside a labeled block.
 * At the first absent view, bind breaks out of the block to a single throw that names the last id
 * tried, so the lookup order decides which id is reported. When all views are present, the private
 * constructor stores them with the root in final fields, and getRoot returns that root.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class FragmentMineBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is the view handed to bind itself, not a child found by id, so it is
     * never checked against an id.
     */
    @NonNull private final LinearLayout rootView;

    @NonNull public final ImageView ivUserIcon;

    @NonNull public final LinearLayout llItem1;

    @NonNull public final LinearLayout llItem2;

    @NonNull public final LinearLayout llPersonal;

    @NonNull public final LinearLayout llSett;

    @NonNull public final LinearLayout llTab1;

    @NonNull public final LinearLayout llTab2;

    @NonNull public final LinearLayout llTab3;

    @NonNull public final LinearLayout llTab4;

    @NonNull public final TextView tvItem1;

    @NonNull public final TextView tvItem4;

    @NonNull public final TextView tvSignature;

    @NonNull public final TextView tvUserName;

    private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivUserIcon,
            @NonNull LinearLayout llItem1, @NonNull LinearLayout llItem2,
            @NonNull LinearLayout llPersonal, @NonNull LinearLayout llSett,
            @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2,
            @NonNull LinearLayout llTab3, @NonNull LinearLayout llTab4, @NonNull TextView tvItem1,
            @NonNull TextView tvItem4, @NonNull TextView tvSignature,
            @NonNull TextView tvUserName) {
        this.rootView = rootView;
        this.ivUserIcon = ivUserIcon;
        this.llItem1 = llItem1;
        this.llItem2 = llItem2;
        this.llPersonal = llPersonal;
        this.llSett = llSett;
        this.llTab1 = llTab1;
        this.llTab2 = llTab2;
        this.llTab3 = llTab3;
        this.llTab4 = llTab4;
        this.tvItem1 = tvItem1;
        this.tvItem4 = tvItem4;
        this.tvSignature = tvSignature;
        this.tvUserName = tvUserName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching. The manual
        // addView below then requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMineBinding bind(@NonNull View rootView) {
        // Holds the id of the last looked-up view, reported if it is missing.
        int id;
        // Each break missingId jumps past the return to the throw after the block, skipping the
        // remaining lookups. The views found so far are locals of the block and are simply
        // discarded.
        missingId: {
            // Order matters for the message. If both ll_item2 and tv_signature are absent, the
            // break after ll_item2 leaves id at R.id.ll_item2, so that name is reported and
            // tv_signature is never looked up.
            id = R.id.iv_user_icon;
            ImageView ivUserIcon = rootView.findViewById(id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.ll_item1;
            LinearLayout llItem1 = rootView.findViewById(id);
            if (llItem1 == null) {
                break missingId;
            }

            id = R.id.ll_item2;
            LinearLayout llItem2 = rootView.findViewById(id);
            if (llItem2 == null) {
                break missingId;
            }

            id = R.id.ll_personal;
            LinearLayout llPersonal = rootView.findViewById(id);
            if (llPersonal == null) {
                break missingId;
            }

            id = R.id.ll_sett;
            LinearLayout llSett = rootView.findViewById(id);
            if (llSett == null) {
                break missingId;
            }

            id = R.id.ll_tab1;
            LinearLayout llTab1 = rootView.findViewById(id);
            if (llTab1 == null) {
                break missingId;
            }

            id = R.id.ll_tab2;
            LinearLayout llTab2 = rootView.findViewById(id);
            if (llTab2 == null) {
                break missingId;
            }

            id = R.id.ll_tab3;
            LinearLayout llTab3 = rootView.findViewById(id);
            if (llTab3 == null) {
                break missingId;
            }

            // Each assignment to a typed local casts the generic findViewById result. A view under
            // this id that is not a LinearLayout therefore throws ClassCastException rather than
            // reaching the missing-view message.
            id = R.id.ll_tab4;
            LinearLayout llTab4 = rootView.findViewById(id);
            if (llTab4 == null) {
                break missingId;
            }

            id = R.id.tv_item1;
            TextView tvItem1 = rootView.findViewById(id);
            if (tvItem1 == null) {
                break missingId;
            }

            id = R.id.tv_item4;
            TextView tvItem4 = rootView.findViewById(id);
            if (tvItem4 == null) {
                break missingId;
            }

            id = R.id.tv_signature;
            TextView tvSignature = rootView.findViewById(id);
            if (tvSignature == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups return non-null. The cast throws
            // ClassCastException if the root is not a LinearLayout.
            return new FragmentMineBinding((LinearLayout) rootView, ivUserIcon, llItem1, llItem2,
                    llPersonal, llSett, llTab1, llTab2, llTab3, llTab4, tvItem1, tvItem4,
                    tvSignature, tvUserName);
        }
        // Reached only by a break, so id holds exactly the id whose lookup returned null. concat
        // produces the same text as the + form used by FragmentMatchColorResultBinding.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(id)));
    }
}
