/*
 * A vertical LinearLayout that inflates its content in every constructor and exposes only the
 * title text through the view binding.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.dorvirio.aidyeing.databinding.LayoutColorDiffGraphBinding;

/**
 * Title bar above a colour-difference plot; inflates layout_color_diff_graph.
 */
public class ColorDiffGraphView extends LinearLayout {
    private LayoutColorDiffGraphBinding binding;

    public ColorDiffGraphView(Context context) {
        super(context);
        initView(context);
    }

    public ColorDiffGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ColorDiffGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        // attachToParent true adds the inflated views as children of this layout; all three
        // constructors run this, so binding exists before setTitle can be called.
        binding = LayoutColorDiffGraphBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(String title) {
        binding.tvTitle.setText(title);
    }
}
