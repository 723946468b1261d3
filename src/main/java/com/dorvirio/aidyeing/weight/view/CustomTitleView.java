/*
 * Title bar inflated from a layout with a back area, a centre title and a right area holding an
 * image or text. Attributes choose the title, the two images and the right text. An absent image
 * is stored as -1, which both hides it and disables its clicks. A back tap goes to the left
 * listener if one is set, and otherwise finishes the hosting Activity; a right tap goes only to
 * the right listener.
 */
package com.dorvirio.aidyeing.weight.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;

public class CustomTitleView extends LinearLayout implements View.OnClickListener {

    private int mLeftImageResid = -1;
    private int mRightImageResid = -1;
    private String title;
    private String rightText;
    private Context mContext;
    private TextView tv_title, tv_right;
    private ImageView left_img, right_img;
    private OnItemClickListener mLeftListener;
    private OnItemClickListener mRightListener;

    /**
     * Skips initAttrs, so both image ids keep their default of -1. The -1 checks then treat them
     * as absent.
     */
    public CustomTitleView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    public CustomTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTitleView);
        // Styleable indices used here: 0 left image, 1 right image, 2 right text, 3 title.
        title = array.getString(3);
        mLeftImageResid = array.getResourceId(0, -1);
        mRightImageResid = array.getResourceId(1, -1);
        rightText = array.getString(2);
        array.recycle();
    }

    public void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_title, this, true);

        tv_title = view.findViewById(R.id.title);
        left_img = view.findViewById(R.id.left_img);
        right_img = view.findViewById(R.id.right_img);
        tv_right = view.findViewById(R.id.tv_right);

        view.findViewById(R.id.ll_back).setOnClickListener(this);
        view.findViewById(R.id.ll_right).setOnClickListener(this);
        left_img.setOnClickListener(this);
        right_img.setOnClickListener(this);

        // The right image is only ever made visible here; when unset it keeps whatever visibility
        // the layout gives it.
        if (mLeftImageResid == -1) left_img.setVisibility(GONE);
        else left_img.setBackgroundResource(mLeftImageResid);

        if (mRightImageResid != -1) {
            right_img.setVisibility(VISIBLE);
            right_img.setBackgroundResource(mRightImageResid);
        }
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
        if (!TextUtils.isEmpty(rightText)) {
            tv_right.setText(rightText);
            tv_right.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_img:
            case R.id.ll_back:
                // Both the image and the surrounding back area are ignored when no left image was
                // configured.
                if (mLeftImageResid == -1) return;
                if (mLeftListener != null) mLeftListener.onClickListener(-1);
                else ((Activity) mContext).finish();
                break;
            case R.id.ll_right:
            case R.id.right_img:
                // The right side is active if it has either an image or text; with no listener
                // set, the tap has no effect.
                if (mRightImageResid == -1 && TextUtils.isEmpty(rightText)) return;
                if (mRightListener != null) mRightListener.onClickListener(-1);
                break;
            default:
                break;
        }
    }

    /**
     * Empty or null titles are ignored, so this cannot clear the title.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) tv_title.setText(title);
    }

    public String getTitle() {
        return tv_title.getText().toString().trim();
    }

    /**
     * Hides only the title text; the side areas stay as they are.
     */
    public void gone() {
        tv_title.setVisibility(GONE);
    }

    public void visible() {
        tv_title.setVisibility(VISIBLE);
    }

    public void setLeftListener(OnItemClickListener listener) {
        mLeftListener = listener;
    }

    public void setRightListener(OnItemClickListener listener) {
        mRightListener = listener;
    }

    /**
     * Only hides the image and leaves mLeftImageResid unchanged. A tap on the back area therefore
     * still triggers the back action.
     */
    public void hideBackImage() {
        left_img.setVisibility(View.GONE);
    }

    public void hideRightImage() {
        right_img.setVisibility(View.GONE);
    }

}
