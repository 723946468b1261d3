/*
 * Binds the views of the fragment_match_color_result layout. inflate builds the view tree and
 * passes its root to bind, which looks up seven child views by id. If any of them is absent, bind
 * throws a NullPointerException built by missing. Otherwise it stores the views and the root, cast
 * to NestedScrollView, in final fields. Once built, the binding keeps no other state, and getRoot
 * hands back the stored root.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;

public final class FragmentMatchColorResultBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot, which narrows the ViewBinding return type
     * from View to NestedScrollView.
     */
    @NonNull private final NestedScrollView rootView;

    @NonNull public final RecyclerView fastnessRecycler;

    @NonNull public final LinearLayout layoutFastness;

    @NonNull public final RecyclerView recyclerView;

    @NonNull public final RecyclerView recyclerViewL;

    @NonNull public final RecyclerView recyclerViewR;

    @NonNull public final TextView tvDyeLimitValue;

    @NonNull public final TextView tvFastnessStd;

    private FragmentMatchColorResultBinding(@NonNull NestedScrollView rootView,
                                            @NonNull RecyclerView fastnessRecycler,
                                            @NonNull LinearLayout layoutFastness,
                                            @NonNull RecyclerView recyclerView,
                                            @NonNull RecyclerView recyclerViewL,
                                            @NonNull RecyclerView recyclerViewR,
                                            @NonNull TextView tvDyeLimitValue,
                                            @NonNull TextView tvFastnessStd) {
        this.rootView = rootView;
        this.fastnessRecycler = fastnessRecycler;
        this.layoutFastness = layoutFastness;
        this.recyclerView = recyclerView;
        this.recyclerViewL = recyclerViewL;
        this.recyclerViewR = recyclerViewR;
        this.tvDyeLimitValue = tvDyeLimitValue;
        this.tvFastnessStd = tvFastnessStd;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchColorResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // root's layout attributes are not applied until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchColorResultBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Passing false stops the inflater from attaching the root while still letting a non-null
        // parent supply layout params. Attaching is done by hand on the next line, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_match_color_result, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMatchColorResultBinding bind(@NonNull View rootView) {
        // One id variable is reused so that each failed check passes missing the id just tried.
        // Because the lookups run in this order, the first absent view is the one reported: with
        // layout_fastness and recyclerViewR both gone, the message names layout_fastness.
        int id = R.id.fastnessRecycler;
        RecyclerView fastnessRecycler = rootView.findViewById(id);
        if (fastnessRecycler == null) throw missing(rootView, id);

        id = R.id.layout_fastness;
        LinearLayout layoutFastness = rootView.findViewById(id);
        if (layoutFastness == null) throw missing(rootView, id);

        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(id);
        if (recyclerView == null) throw missing(rootView, id);

        id = R.id.recyclerViewL;
        RecyclerView recyclerViewL = rootView.findViewById(id);
        if (recyclerViewL == null) throw missing(rootView, id);

        id = R.id.recyclerViewR;
        RecyclerView recyclerViewR = rootView.findViewById(id);
        if (recyclerViewR == null) throw missing(rootView, id);

        id = R.id.tv_dye_limit_value;
        TextView tvDyeLimitValue = rootView.findViewById(id);
        if (tvDyeLimitValue == null) throw missing(rootView, id);

        id = R.id.tv_fastness_std;
        TextView tvFastnessStd = rootView.findViewById(id);
        if (tvFastnessStd == null) throw missing(rootView, id);

        // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
        // root is not a NestedScrollView.
        return new FragmentMatchColorResultBinding((NestedScrollView) rootView,
                fastnessRecycler, layoutFastness, recyclerView, recyclerViewL, recyclerViewR,
                tvDyeLimitValue, tvFastnessStd);
    }

    @NonNull
    private static NullPointerException missing(@NonNull View rootView, int id) {
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // names the view as it appears in the layout.
        return new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
