/*
 * Shows a mission's quality-control parameters as rows in a RecyclerView inside an inflated
 * layout. The constructors read two styled attributes first and then inflate, because inflating
 * uses the background resource and visibility flag those attributes set. setMissionData turns a
 * MissionModel into a ParamModel holding text values and passes it to setData. setData rebuilds
 * the row list and hands it to the adapter. show, hide and isShowing act on the inner root layout,
 * not on this view itself.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.QCParamAdapter;
import com.dorvirio.aidyeing.model.ParamModel;
import com.dorvirio.aidyeing.model.QCParamModel;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class QCParamView extends LinearLayout {

    private RecyclerView mRecyclerView;
    private QCParamAdapter mAdapter;
    /**
     * Row list reused across setData calls: it is cleared and refilled, and the same list object
     * goes to the adapter each time.
     */
    private List<QCParamModel> mList = new ArrayList<>();
    /**
     * Background resource from attribute index 0; falls back to shape_sample_child_list_bg when
     * the attribute is absent.
     */
    private int mResourceId;
    /**
     * From attribute index 1, default false. When true the root is forced visible; when false the
     * layout's own visibility is left as it is.
     */
    private boolean isShow;
    private Context context;
    private LinearLayout ll_root;

    public QCParamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initView(context);
    }

    public QCParamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
        initView(context);
    }

    public QCParamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttrs(context, attrs);
        initView(context);
    }

    /**
     * 获取xml中的属性
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        // Kept for setData, which builds the row labels from string resources through this
        // context.
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.parameterView);
        mResourceId = typedArray.getResourceId(0, R.drawable.shape_sample_child_list_bg);
        isShow = typedArray.getBoolean(1, false);
        typedArray.recycle();
    }

    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_qc_param, this, true);
        mRecyclerView = findViewById(R.id.paramRecyclerView);
        ll_root = findViewById(R.id.ll_root);
        // A resource id of 0 means none, so the background is only replaced for a positive id.
        if (mResourceId > 0) ll_root.setBackgroundResource(mResourceId);
        if (isShow) ll_root.setVisibility(View.VISIBLE);
        BaseActivity.setRecycleView(mRecyclerView);
        mAdapter = new QCParamAdapter();
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Null data leaves the current rows untouched. The DL, Da, Db, DC and DH bound pairs are
     * copied as text only when at least one of the two values is nonzero; a pair with both values
     * zero is not assigned. For example, DL_Min zero and DL_Max nonzero still copies both values,
     * so the zero appears as the lower bound of the DL* row.
     */
    public void setMissionData(MissionModel data) {
        if (data == null) return;
        ParamModel paramModel = new ParamModel();
        paramModel.Name = data.Name;
        paramModel.IlluminantNames = data.IlluminantNames;
        paramModel.DETypeName = data.DETypeName;
        // WarningDE and DE are converted to text unconditionally, so a zero is shown as a value
        // rather than dropped.
        paramModel.WarningDE = data.WarningDE + "";
        paramModel.DE = data.DE + "";
        // Taken together, the three cases mean "not both zero".
        if ((data.DL_Min == 0 && data.DL_Max != 0) ||
                (data.DL_Min != 0 && data.DL_Max == 0) ||
                (data.DL_Min != 0 && data.DL_Max != 0)) {
            paramModel.DL_Min = "" + data.DL_Min;
            paramModel.DL_Max = "" + data.DL_Max;
        }

        if ((data.Da_Min == 0 && data.Da_Max != 0) ||
                (data.Da_Min != 0 && data.Da_Max == 0) ||
                (data.Da_Min != 0 && data.Da_Max != 0)) {
            paramModel.Da_Min = "" + data.Da_Min;
            paramModel.Da_Max = "" + data.Da_Max;
        }

        if ((data.Db_Min == 0 && data.Db_Max != 0) ||
                (data.Db_Min != 0 && data.Db_Max == 0) ||
                (data.Db_Min != 0 && data.Db_Max != 0)) {
            paramModel.Db_Min = "" + data.Db_Min;
            paramModel.Db_Max = "" + data.Db_Max;
        }

        if ((data.DC_Min == 0 && data.DC_Max != 0) ||
                (data.DC_Min != 0 && data.DC_Max == 0) ||
                (data.DC_Min != 0 && data.DC_Max != 0)) {
            paramModel.DC_Min = "" + data.DC_Min;
            paramModel.DC_Max = "" + data.DC_Max;
        }

        if ((data.DH_Min == 0 && data.DH_Max != 0) ||
                (data.DH_Min != 0 && data.DH_Max == 0) ||
                (data.DH_Min != 0 && data.DH_Max != 0)) {
            paramModel.DH_Min = "" + data.DH_Min;
            paramModel.DH_Max = "" + data.DH_Max;
        }

        setData(paramModel);
    }

    /**
     * 数据显示
     */
    public void setData(ParamModel model) {
        // mList is cleared here, so each call replaces the rows from earlier calls.
        mList.clear();
        // Up to three comma-separated illuminant names become the primary, secondary and tertiary
        // rows, and names after the third are ignored. For "D65,A,TL84,F2" the rows are D65, A and
        // TL84, while "D65" alone gives only the primary row.
        if (!TextUtils.isEmpty(model.IlluminantNames)) {
            String[] nameArr = model.IlluminantNames.split(",");
            if (nameArr.length >= 1) {
                mList.add(new QCParamModel(context.getString(R.string.qc_primary), nameArr[0]));
            }
            if (nameArr.length >= 2) {
                mList.add(new QCParamModel(context.getString(R.string.qc_secondary), nameArr[1]));
            }
            if (nameArr.length >= 3) {
                mList.add(new QCParamModel(context.getString(R.string.qc_tertiary), nameArr[2]));
            }
        }
        // The tolerance row is labelled with the formula name plus the qualified-value string, and
        // appears only when a formula name is present.
        if (!TextUtils.isEmpty(model.DETypeName)) {//色差公式
            mList.add(new QCParamModel(model.DETypeName + " " + context.getString(R.string.qc_qualified_value), model.DE + ""));
        }
        // The warning row is added on every call, even when WarningDE is empty.
        mList.add(new QCParamModel(context.getString(R.string.qc_warning_value), model.WarningDE));//报警值
        // A range row needs both bounds non-empty. The order of these checks fixes the display
        // order DL*, Da*, Db*, DC*, DH*.
        if (!TextUtils.isEmpty(model.DL_Min) && !TextUtils.isEmpty(model.DL_Max)) {
            mList.add(new QCParamModel("DL*", model.DL_Min, model.DL_Max));
        }
        if (!TextUtils.isEmpty(model.Da_Min) && !TextUtils.isEmpty(model.Da_Max)) {
            mList.add(new QCParamModel("Da*", model.Da_Min, model.Da_Max));
        }
        if (!TextUtils.isEmpty(model.Db_Min) && !TextUtils.isEmpty(model.Db_Max)) {
            mList.add(new QCParamModel("Db*", model.Db_Min, model.Db_Max));
        }
        if (!TextUtils.isEmpty(model.DC_Min) && !TextUtils.isEmpty(model.DC_Max)) {
            mList.add(new QCParamModel("DC*", model.DC_Min, model.DC_Max));
        }
        if (!TextUtils.isEmpty(model.DH_Min) && !TextUtils.isEmpty(model.DH_Max)) {
            mList.add(new QCParamModel("DH*", model.DH_Min, model.DH_Max));
        }
        mAdapter.setNewData(mList);
    }

    /**
     * Returns the root's visibility constant (View.VISIBLE, INVISIBLE or GONE), not a boolean.
     */
    public int isShowing() {
        return ll_root.getVisibility();
    }

    public void show() {
        ll_root.setVisibility(View.VISIBLE);
    }

    /**
     * GONE takes the block out of layout instead of only hiding it, so the surrounding views close
     * the gap.
     */
    public void hide() {
        ll_root.setVisibility(View.GONE);
    }
}
