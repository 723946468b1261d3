/*
 * Search box built from an inflated layout with a text field, a search icon and a clear button.
 * One OnSearchListener receives the trimmed query when the IME search action fires, when the icon
 * is tapped, and whenever the field becomes empty. Typing toggles the clear button's visibility.
 * Tapping that button empties the field, which in turn notifies the listener with an empty string.
 * Style attributes set the hint, background colour and text size.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class CustomSearchView extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private String hint;
    private int mTextSize;
    private EditText et_search;
    private LinearLayout ll_clear;
    private OnSearchListener mListener;
    private int mBackgroundColor;

    /**
     * Skips initAttrs, so the hint stays null and the background colour and text size stay 0; the
     * layout's own hint and size are kept.
     */
    public CustomSearchView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Attributes must be read before initView, which consumes these fields.
        initAttrs(context, attrs);
        initView(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    public CustomSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomSearchView);
        hint = array.getString(1);
        mBackgroundColor = array.getColor(3, 0x40FFFFFF);
        // Read by index from the styleable; a value of 0 or less leaves the layout's text size in
        // place.
        mTextSize = array.getColor(0, 0);
        array.recycle();
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_search, this, true);
        // Rounded background drawable built from the attribute colour, with a radius argument of
        // 15.
        Drawable bg = ArgusUtils.getDrawable(view.getContext(), mBackgroundColor, 15);
        view.setBackground(bg);
        et_search = view.findViewById(R.id.et_search);
        if (mTextSize > 0)
            et_search.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        ll_clear = view.findViewById(R.id.ll_clear);

        ll_clear.setOnClickListener(this);
        view.findViewById(R.id.iv_search).setOnClickListener(this);

        if (!TextUtils.isEmpty(hint)) {
            et_search.setHint(hint);
        }
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text also counts as empty because getSearchValue trims. So "  "
                // hides the clear button and notifies the listener with "".
                if (TextUtils.isEmpty(getSearchValue())) {
                    ll_clear.setVisibility(GONE);
                    if (null != mListener) mListener.onEditorActionListener(getSearchValue());
                } else {
                    ll_clear.setVisibility(VISIBLE);
                }
            }
        });
        // Returns true only for the search action, so other IME actions keep their default
        // handling.
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (null != mListener) mListener.onEditorActionListener(getSearchValue());
                return true;
            }
            return false;
        });

    }

    public String getSearchValue() {
        return et_search.getText().toString().trim();
    }

    public void setEditorActionListener(OnSearchListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                if (null != mListener) mListener.onEditorActionListener(getSearchValue());
                break;
            case R.id.ll_clear:
                // Triggers afterTextChanged, which hides the button and reports the empty query.
                et_search.setText("");
                break;
        }
    }

    public interface OnSearchListener {
        void onEditorActionListener(String s);
    }

}
