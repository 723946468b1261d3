/*
 * Shows one colour sample in an inflated layout: its name, its L, a and b values, a matching
 * colour number, and a swatch filled from its RGB values. Data arrives either as a LabRgb through
 * setData, or as a ProductControllerInfoModel that setSampleInfoData first copies into a LabRgb. A
 * modify icon forwards clicks to the listener set with setClickListener, and an XML attribute can
 * hide that icon. The getters read the displayed name and colour number back from the text views.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.model.qc.productcontrol.ProductControllerInfoModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.SpectrumUtil;

public class SampleInfoView extends LinearLayout {

    private TextView tv_sample_name, tv_color_L, tv_color_a, tv_color_b, tv_color_no;
    private ImageView iv_coloro, iv_modify;
    private LinearLayout ll_batch_top;
    /**
     * From attribute index 0, default false. The one-argument constructor never reads attributes,
     * so the icon always shows there.
     */
    private boolean isHideModify;
    private Context mContext;
    private OnItemClickListener mListener;

    public SampleInfoView(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public SampleInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // initAttrs runs before initView because initView hides the modify icon using the flag
        // initAttrs reads.
        initAttrs(context, attrs);
        initView(context);
    }

    public SampleInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    public SampleInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initAttrs(context, attrs);
        initView(context);
    }

    /**
     * 获取xml中的属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SampleInfoView);
        isHideModify = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_std, this, true);
        ll_batch_top = findViewById(R.id.ll_batch_top);
        iv_modify = findViewById(R.id.iv_modify);
        // The listener is read at click time, so it can be set after inflation; it is always
        // called with 0.
        iv_modify.setOnClickListener(view -> {
            if (mListener != null) mListener.onClickListener(0);
        });
        if (isHideModify) iv_modify.setVisibility(View.GONE);
        tv_color_L = findViewById(R.id.tv_color_L);
        tv_color_a = findViewById(R.id.tv_color_a);
        tv_color_b = findViewById(R.id.tv_color_b);
        tv_color_no = findViewById(R.id.tv_color_no);
        iv_coloro = findViewById(R.id.iv_coloro);
        tv_sample_name = findViewById(R.id.tv_sample_name);
    }

    public void setClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Always passes mark 0, so the batch header is hidden. data must be non-null, because its
     * fields are read directly.
     */
    public void setSampleInfoData(ProductControllerInfoModel data) {
        LabRgb model = new LabRgb();
        model.L = data.L;
        model.a = data.a;
        model.b = data.b;
        model.red = data.RGB_R;
        model.green = data.RGB_G;
        model.blue = data.RGB_B;
        setData(model);
    }

    /**
     * Returns the text currently shown, which can still be the number from an earlier sample if
     * the latest lookup found no match.
     */
    public String getColorCode() {
        return tv_color_no.getText().toString().trim();
    }

    /**
     * 设置样本数据
     */
    public void setData(LabRgb model) {
        setData(model, 0);
    }

    /**
     * mark 1 shows the batch header and any other value hides it. The visibility is set even when
     * model is null; in that case the texts and swatch keep their earlier values.
     */
    public void setData(LabRgb model, int mark) {
        ll_batch_top.setVisibility(mark == 1 ? View.VISIBLE : View.GONE);
        if (model != null) {
            tv_color_L.setText("L:" + ArgusUtils.formatNumber(model.getL()));
            tv_color_a.setText("a:" + ArgusUtils.formatNumber(model.getA()));
            tv_color_b.setText("b:" + ArgusUtils.formatNumber(model.getB()));
            // The colour number is looked up from the Lab values. When nothing matches, the
            // previous number stays in place rather than being cleared.
            ColorsBean mColorsBean = SpectrumUtil.getColorsBeanByLab(model);
            if (mColorsBean != null) {
                tv_color_no.setText(mColorsBean.colors_no.trim());
            }
            GradientDrawable gradientDrawable = ArgusUtils.getDrawable(mContext, model.red, model.green, model.blue);
            iv_coloro.setBackground(gradientDrawable);
        }
    }

    public void setStdName(String name) {
        // Null or empty names are ignored, so the existing name stays.
        if (!TextUtils.isEmpty(name)) tv_sample_name.setText(name);
    }

    public String getStdName() {
        return tv_sample_name.getText().toString().trim();
    }

}
