/*
 * Dialog for creating a product combination: the user types a name and picks a fibre type from a
 * spinner whose entries come from setNewData. mPosition holds the spinner's last reported
 * selection and starts at -1. OK checks that the name is not empty, then that a position has been
 * reported, and only then passes both to the listener. Cancel dismisses the dialog; a successful
 * OK only notifies the listener and leaves closing to the caller.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnValuePositionListener;
import com.dorvirio.aidyeing.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：新增产品组合
 */
public class ProductCombinationDialog implements View.OnClickListener {

    private Dialog mDialog;

    private View mView;

    private Context mContext;

    private ArrayAdapter<String> mAdapter;

    private Spinner mSpinner;
    /**
     * -1 means the spinner has not reported a selection yet.
     */
    private int mPosition = -1;

    /**
     * Backing list of the spinner adapter; setNewData appends to it in place.
     */
    private List<String> mFabricTypeList = new ArrayList<>();

    private OnValuePositionListener mListener;

    private EditText et_name;

    public ProductCombinationDialog(Context context) {
        mContext = context;

        mView = LayoutInflater.from(context).inflate(R.layout.dialog_product_combination, null);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_ok).setOnClickListener(this);
        et_name = mView.findViewById(R.id.et_name);
        et_name.requestFocus();
        initSpinner();

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        Window window = mDialog.getWindow();
        window.setContentView(mView);

        //设置dialog显示位置
        WindowManager.LayoutParams params = window.getAttributes();
        // Offsets the window vertically by minus eight DP10 units and makes it full width.
        params.y = -(ArgusApp.DP10 * 8);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    public void setSpinnerItemListener(OnValuePositionListener listener) {
        mListener = listener;
    }

    private void initSpinner() {
        mSpinner = mView.findViewById(R.id.sp_dropdown);
        mAdapter = new ArrayAdapter<String>(mContext, R.layout.item_select, mFabricTypeList);
        mAdapter.setDropDownViewResource(R.layout.item_dropdown);
        mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes into mFabricTypeList and is the value the OK handler forwards.
                mPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        mSpinner.setSelection(0);//默认首选
        mSpinner.setAdapter(mAdapter);
    }

    public void setEditText(String name) {
        et_name.setText(name);
        if (!TextUtils.isEmpty(name)) {
            // Moves the cursor to the end of the pre-filled text so typing continues from there.
            et_name.setSelection(name.length());
        }
        et_name.requestFocus();
    }

    public void setNewData(List<String> list) {
        if (null != list) {
            // Appends rather than replaces: a second call keeps the first batch, so repeated
            // entries can appear.
            mFabricTypeList.addAll(list);

            mAdapter.notifyDataSetChanged();
        }
    }

    public void show() {
        mDialog.show();
    }

    /**
     * 隐藏对话框
     */
    public void dismiss() {
        if (null != mDialog) {
            if (mDialog.isShowing()) {
                mDialog.dismiss();
            }
        }
    }

    public boolean isShowing() {
        return mDialog != null ? mDialog.isShowing() : false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // Whitespace-only names are rejected as well, because the text is trimmed before
                // the emptiness check.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast("请填写组合名称");
                    return;
                } else {
                    // No combination is reported until the spinner has delivered a selection.
                    if (mPosition == -1) {
                        ToastUtil.showShortToast("请选择纤维");
                        return;
                    } else {
                        if (mListener != null) {
                            // The dialog is not dismissed here.
                            mListener.onValueListener(name, mPosition);
                        }
                    }
                }
                break;
        }
    }
}
