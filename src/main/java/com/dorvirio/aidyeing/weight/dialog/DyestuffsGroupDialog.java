/*
 * Builds a form dialog where the user names a group, picks a source with a radio group (system or
 * independent) and picks a fabric type from a popup list, then hands an AddProductRequset to the
 * listener set by setGroupListener. The dialog holds both fabric lists. Switching the radio button
 * empties the fabric label and loads the matching list into the popup. A pick in the popup fills
 * mFabricTypeModel and the label. The OK handler checks the name, then Fueldepot for type 2, then
 * the fabric label, in that order, and stops with a toast at the first failure.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.view.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class DyestuffsGroupDialog implements View.OnClickListener {
    private Context mContext;
    private Dialog mDialog;
    private LinearLayout ll_alert;
    private View mView;
    private RadioGroup radioGroup;
    private EditText et_name;
    private TextView tv_fabric;
    private CustomPopupWindow popupWindow;
    private OnItemCheckListener mListener;
    private List<FabricTypeBean> mSystemFabricList = new ArrayList<>();
    private List<FabricTypeBean> mIndependentFabricList = new ArrayList<>();
    /**
     * 1 for the system source (radio1), 2 for the independent one (radio2). It is copied into
     * AddProductRequset.Type, and type 2 gates both OK and opening the popup.
     */
    private int mType = 1;
    /**
     * Last fabric picked in the popup. Changing the radio button or calling clear resets only the
     * label, not this field.
     */
    private FabricTypeBean mFabricTypeModel;


    public DyestuffsGroupDialog(Context context, boolean isChinese) {
        this.mContext = context;
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_dyestuffs_group, null);
        mView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        mView.findViewById(R.id.btn_ok).setOnClickListener(this);
        ll_alert = mView.findViewById(R.id.ll_alert);
        ll_alert.setOnClickListener(this);
        et_name = mView.findViewById(R.id.et_name);
        tv_fabric = mView.findViewById(R.id.tv_fabric);
        radioGroup = mView.findViewById(R.id.radio_group);
        // The popup is created after this listener is attached, which works because the listener
        // only runs on a later check change. Emptying the label here makes OK fail until a fabric
        // from the new list is picked.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            tv_fabric.setText("");
            switch (checkedId) {
                case R.id.radio1:
                    mType = 1;
                    popupWindow.setNewData(mSystemFabricList);
                    break;
                case R.id.radio2:
                    mType = 2;
                    popupWindow.setNewData(mIndependentFabricList);
                    break;
            }
        });
        setFocusable(et_name);
        popupWindow = new CustomPopupWindow(mContext, isChinese, obj -> {
            if (obj instanceof FabricTypeBean) {
                FabricTypeBean model = (FabricTypeBean) obj;
                mFabricTypeModel = model;
                // The label follows the constructor's language flag: name when Chinese, nameEn
                // otherwise.
                tv_fabric.setText(isChinese ? model.name : model.nameEn);
            }
        });

        mDialog = new Dialog(context, R.style.CustomConfirmDialog);
        Window window = mDialog.getWindow();
        window.setContentView(mView);
        WindowManager.LayoutParams lp = window.getAttributes();
        // A negative y offset of eight times ArgusApp.DP10 lifts the full-width window above its
        // default position.
        lp.y = -ArgusApp.DP10 * 8;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public void setGroupListener(OnItemCheckListener listener) {
        this.mListener = listener;
    }

    public void setFocusable(EditText edit) {
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
    }

    public void clear() {
        et_name.setText("");
        tv_fabric.setText("");
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        if (mDialog != null) {
            return mDialog.isShowing();
        } else {
            return false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_ok:
                // A name of only whitespace counts as empty, and the field's hint text is reused
                // as the toast message.
                String name = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtil.showShortToast(et_name.getHint().toString());
                    return;
                }
                // Type 2 needs a signed-in user with a non-empty Fueldepot. The same check guards
                // opening the popup further down.
                if (mType == 2) {
                    UserModel userModel = BaseActivity.getUserModel();
                    if (userModel == null || TextUtils.isEmpty(userModel.Fueldepot)) {
                        Toast.makeText(mContext, mContext.getString(R.string.mc3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // Only the popup callback fills the label, and it also sets mFabricTypeModel.
                // Passing this check therefore means a fabric was picked since the last clear or
                // source switch.
                if (TextUtils.isEmpty(tv_fabric.getText().toString().trim())) {
                    ToastUtil.showShortToast(mContext.getString(R.string.match_please_select_fiber));
                    return;
                }

                // Nothing is sent when no listener is set, and the dialog stays open either way,
                // so dismissing is up to the caller.
                if (mListener != null) {
                    AddProductRequset requset = new AddProductRequset();
                    requset.Title = name;
                    if (mFabricTypeModel != null) {
                        requset.FtId = mFabricTypeModel.id;
                        requset.FtName = mFabricTypeModel.name;
                        requset.FtNameEn = mFabricTypeModel.nameEn;
                        requset.Unit = mFabricTypeModel.concentrationUnit;
                    }
                    requset.Type = mType;
                    mListener.onCheckedListener(requset);
                }
                break;

            case R.id.ll_alert:
                if (mType == 2) {
                    UserModel userModel = BaseActivity.getUserModel();
                    if (userModel == null || TextUtils.isEmpty(userModel.Fueldepot)) {
                        Toast.makeText(mContext, mContext.getString(R.string.mc3), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                popupWindow.show(ll_alert);
                break;
        }
    }

    public void setSystemFabricList(List<FabricTypeBean> fabricTypes) {
        // A null or empty list only empties the stored copy; the popup keeps whatever data it last
        // received.
        if (fabricTypes == null || fabricTypes.size() == 0) {
            mSystemFabricList.clear();
            return;
        }

        mSystemFabricList.clear();
        mSystemFabricList.addAll(fabricTypes);
        // The system list also goes to the popup at once, matching mType's starting value of 1.
        popupWindow.setNewData(fabricTypes);
    }

    public void setIndependentFabricList(List<FabricTypeBean> fabricTypes) {
        if (fabricTypes == null || fabricTypes.size() == 0) {
            mIndependentFabricList.clear();
            return;
        }

        mIndependentFabricList.clear();
        // The independent list reaches the popup only when radio2 is checked.
        mIndependentFabricList.addAll(fabricTypes);
    }
}
