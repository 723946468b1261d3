/*
 * Agreement line with an optional check toggle and text in which two bracketed titles are tappable
 * links. The text comes from the content attribute or, if that is empty, from the layout's
 * TextView. The first bracket pair opens ServiceActivity and the last pair opens
 * PrivacyPolicyActivity. The check image keeps its state as a 0 or 1 tag that each tap flips and
 * getTagValue reads back.
 */
package com.dorvirio.aidyeing.weight.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.ui.personal.PrivacyPolicyActivity;
import com.dorvirio.aidyeing.ui.personal.ServiceActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;

public class ProtocolView extends LinearLayout implements View.OnClickListener {
    private ImageView iv_check;
    private TextView tv_protocol;
    private LinearLayout ll_check;
    private String content;
    private boolean isShowButton;
    private int mTextColor;
    private int mTextSize;

    /**
     * Without attributes, isShowButton stays false and size and colour stay 0. The check area is
     * then hidden and the layout's text style is kept.
     */
    public ProtocolView(Context context) {
        super(context);
        initView(context);
    }

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public ProtocolView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    public ProtocolView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomProtocolView);
        content = array.getString(1);
        // With attributes, the check area shows unless it is turned off, and text defaults to
        // light grey at 13 sp.
        isShowButton = array.getBoolean(0, true);
        mTextColor = array.getColor(2, Color.LTGRAY);
        mTextSize = array.getInt(3, 13);
        array.recycle();
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_protocol, this, true);

        ll_check = view.findViewById(R.id.ll_check);

        ll_check.setOnClickListener(this);
        ll_check.setVisibility(isShowButton ? VISIBLE : GONE);
        // Listeners go on both the row and the image. A tap on the image is handled by the image
        // itself, so the state flips once.
        view.findViewById(R.id.iv_check).setOnClickListener(this);

        iv_check = view.findViewById(R.id.iv_check);
        tv_protocol = view.findViewById(R.id.tv_protocol);
        if (mTextSize > 0) {
            tv_protocol.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
        }
        if (mTextColor != 0) {
            tv_protocol.setTextColor(mTextColor);
        }
        String getContent = tv_protocol.getText().toString();
        if (!TextUtils.isEmpty(content)) getContent = content;
        SpannableString spannable = new SpannableString(getContent);
        final int color = context.getResources().getColor(R.color.color_65B1EA);
        // 自定义ClickableSpan
        ClickableSpan span = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Requires an Activity context for the cast.
                ActivityUtils.startActivity((Activity) context, ServiceActivity.class, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                // Link colour comes from the resource, without an underline; updateDrawState
                // applies it each time the span is drawn.
                ds.setUnderlineText(false);
            }
        };
        // 《服务条款》
        spannable.setSpan(span, getContent.indexOf("《"), getContent.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ActivityUtils.startActivity((Activity) context, PrivacyPolicyActivity.class, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(false);
            }
        };
        //《隐私政策》
        spannable.setSpan(span2, getContent.lastIndexOf("《"), getContent.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the spans would be drawn but would not react to taps; the
        // transparent highlight hides the tap flash.
        tv_protocol.setMovementMethod(LinkMovementMethod.getInstance());
        tv_protocol.setHighlightColor(context.getResources().getColor(R.color.transparent));

        tv_protocol.setText(spannable);
    }

    /**
     * The tag must parse as 0 or 1; any other integer leaves the image unchanged, and a missing
     * tag fails on toString. Example: tag 0 becomes the checked icon with tag 1, and the next call
     * restores the unchecked icon and tag 0.
     */
    public void setViewState(ImageView iv) {
        int type = Integer.parseInt(iv.getTag().toString().trim());
        switch (type) {
            case 0:
                iv.setBackgroundResource(R.drawable.ic_baseline_check_circle_24_p);
                iv.setTag(1);
                break;
            case 1:
                iv.setBackgroundResource(R.drawable.ic_baseline_radio_button_unchecked_24);
                iv.setTag(0);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_check:
            case R.id.ll_check:
                setViewState(iv_check);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the current tag, so a tag that starts at 0 reads 1 after an odd number of toggles
     * and 0 after an even number.
     */
    public int getTagValue() {
        return Integer.parseInt(iv_check.getTag().toString());
    }
}
