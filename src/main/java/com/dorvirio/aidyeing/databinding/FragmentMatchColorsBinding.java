/*
 * Binds a layout whose root is itself a ColorsView. inflate produces the view and bind casts it
 * without any id lookup, so the binding's root and its colorsView field are one and the same
 * object.
 */
package com.dorvirio.aidyeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.weight.view.ColorsView;

import java.util.Objects;

/**
 * The whole layout is just a ColorsView.
 */
public final class FragmentMatchColorsBinding implements ViewBinding {

    @NonNull private final ColorsView rootView;

    @NonNull public final ColorsView colorsView;

    private FragmentMatchColorsBinding(@NonNull ColorsView rootView,
                                       @NonNull ColorsView colorsView) {
        this.rootView = rootView;
        this.colorsView = colorsView;
    }

    @Override
    @NonNull
    public ColorsView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchColorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMatchColorsBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Passing false defers attaching, so the parent only supplies layout params. Attaching on
        // the next line then needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_match_colors, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static FragmentMatchColorsBinding bind(@NonNull View rootView) {
        // A null root fails here with a NullPointerException whose message is "rootView". A
        // non-null root of another type fails at the cast on the next line with ClassCastException
        // instead.
        Objects.requireNonNull(rootView, "rootView");
        ColorsView view = (ColorsView) rootView;
        return new FragmentMatchColorsBinding(view, view);
    }
}
