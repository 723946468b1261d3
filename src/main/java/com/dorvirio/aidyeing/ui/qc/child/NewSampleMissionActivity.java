/*
 * Builds a mission of Type 1 from a color name, fabric name, dye factory and QC scheme, and posts
 * it. Buttons in onClick open child screens to pick or create a scheme or dye factory, or clear
 * the current one. onActivityResult keeps the returned models in fields and updates the rows. On
 * confirm, validate gates the request, and the body takes its tolerance values from the picked
 * scheme or else the newly created one. A successful post returns result 818 and closes the
 * screen.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityNewSampleMissionBinding;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.SoftKeyboardUtil;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

/**
 * 新建卡样试验页面
 */
public class NewSampleMissionActivity extends BaseActivity implements View.OnClickListener {

    private ActivityNewSampleMissionBinding binding;

    /**
     * Scheme picked from the list; it is preferred over mAddScheme when the body is built.
     */
    private ProductControllerConfigModel mSchemeList;

    /**
     * Newly created scheme; its values are sent only when no picked scheme is held.
     */
    private AddProductControllerConfigRequest mAddScheme;

    // 配色标准方案ID
    private int mSchemeId = -1;

    /**
     * -1 means no dye factory; the value is sent as DyeingFactoryId and handed to the list picker.
     */
    private int mDyeFactoryId = -1;

    // 染厂信息
    private RadioButtonModel mCustomerModel;

    @Override
    protected void setLayoutView() {
        binding = ActivityNewSampleMissionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener(view -> finish());
        // The body is built only after validate confirms that every field and both selection
        // labels are filled.
        binding.tvConfirm.setOnClickListener(view -> {
            if (!validate()) return;
            JsonObject jsObj = new JsonObject();
            jsObj.addProperty("Name", binding.etColor.getText().toString().trim());
            jsObj.addProperty("Type", 1);
            jsObj.addProperty("FabricName", binding.etFibreName.getText().toString().trim());
            jsObj.addProperty("DyeingFactoryId", mDyeFactoryId);
            jsObj.addProperty("DyeingFactory", binding.tvDyeFactoryName.getText().toString());
            jsObj.addProperty("Contact", getCustomerName());
            // The picked scheme wins when present. A scheme label exists only after
            // setSchemeViewState ran for one of the two sources, and validate requires that label.
            if (null != mSchemeList) {
                jsObj.addProperty("IlluminantIds", mSchemeList.IlluminantIds);
                jsObj.addProperty("IlluminantNames", mSchemeList.IlluminantNames);
                jsObj.addProperty("DETypeName", mSchemeList.DETypeName);
                jsObj.addProperty("DEType", mSchemeList.DEType);
                jsObj.addProperty("WarningDE", mSchemeList.WarningDE);
                jsObj.addProperty("DE", mSchemeList.DE);
                jsObj.addProperty("DL_Min", mSchemeList.DL_Min);
                jsObj.addProperty("DL_Max", mSchemeList.DL_Max);
                jsObj.addProperty("Da_Min", mSchemeList.Da_Min);
                jsObj.addProperty("Da_Max", mSchemeList.Da_Max);
                jsObj.addProperty("Db_Min", mSchemeList.Db_Min);
                jsObj.addProperty("Db_Max", mSchemeList.Db_Max);
                jsObj.addProperty("DC_Min", mSchemeList.DC_Min);
                jsObj.addProperty("DC_Max", mSchemeList.DC_Max);
                jsObj.addProperty("DH_Min", mSchemeList.DH_Min);
                jsObj.addProperty("DH_Max", mSchemeList.DH_Max);
            } else {
                jsObj.addProperty("IlluminantIds", mAddScheme.IlluminantIds);
                jsObj.addProperty("IlluminantNames", mAddScheme.IlluminantNames);
                jsObj.addProperty("DETypeName", mAddScheme.DETypeName);
                jsObj.addProperty("DEType", mAddScheme.DEType);
                jsObj.addProperty("WarningDE", mAddScheme.WarningDE);
                jsObj.addProperty("DE", mAddScheme.DE);
                jsObj.addProperty("DL_Min", mAddScheme.DL_Min);
                jsObj.addProperty("DL_Max", mAddScheme.DL_Max);
                jsObj.addProperty("Da_Min", mAddScheme.Da_Min);
                jsObj.addProperty("Da_Max", mAddScheme.Da_Max);
                jsObj.addProperty("Db_Min", mAddScheme.Db_Min);
                jsObj.addProperty("Db_Max", mAddScheme.Db_Max);
                jsObj.addProperty("DC_Min", mAddScheme.DC_Min);
                jsObj.addProperty("DC_Max", mAddScheme.DC_Max);
                jsObj.addProperty("DH_Min", mAddScheme.DH_Min);
                jsObj.addProperty("DH_Max", mAddScheme.DH_Max);
            }
            // Sending is asynchronous, so the click handler returns immediately.
            postMission(jsObj);
        });

        binding.llChooseScheme.setOnClickListener(this);
        binding.llAddScheme.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);

        binding.llSelectDeyFactory.setOnClickListener(this);
        binding.llAddDeyFactory.setOnClickListener(this);
        binding.ivDyeFactory.setOnClickListener(this);
        // At 20 or more trimmed characters the user is warned and the keyboard is hidden, but the
        // text is not shortened. For example, "abc" plus 17 more letters (20 in total) triggers
        // the toast.
        binding.etFibreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String etContent = binding.etFibreName.getText().toString().trim();
                if (!TextUtils.isEmpty(etContent) && etContent.length() >= 20) {
                    ToastUtil.showLongToast(getString(R.string.qc_fiber_at_most_20_char));
                    SoftKeyboardUtil.hideSoftKeyboard(NewSampleMissionActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Pick buttons start child screens. The two delete icons reset their rows and state, so
        // validate fails until a new choice is made.
        switch (view.getId()) {
            case R.id.ll_choose_scheme:
                // Hands over the current scheme id, which is -1 when nothing is chosen.
                SchemeActivity.startActivityForResult(this, mSchemeId);
                break;
            case R.id.ll_add_scheme:
                Intent intent = new Intent(this, NewSchemeActivity.class);
                // The request code is not read back, because onActivityResult switches only on the
                // result code.
                startActivityForResult(intent, 0);
                break;
            // Resets the label and all three scheme fields, so confirm is blocked until a scheme
            // is chosen again.
            case R.id.iv_del:
                binding.tvQcScheme.setText("");
                binding.llSelectScheme.setVisibility(View.GONE);
                binding.schemeLine.setVisibility(View.GONE);
                mSchemeId = -1;
                mSchemeList = null;
                mAddScheme = null;
                break;
            case R.id.ll_select_dey_factory:
                DyeFactoryListActivity.startActivityForResult(this, mDyeFactoryId);
                break;
            case R.id.ll_add_dey_factory:
                Intent intentDye = new Intent(this, NewDyeFactoryActivity.class);
                startActivityForResult(intentDye, 0);
                break;
            // Empties the dye factory name, the contact text and the id, so validate then rejects
            // confirm.
            case R.id.iv_dye_factory:
                binding.tvDyeFactoryName.setText("");
                binding.tvContactName.setText("");
                binding.llDyeFactory.setVisibility(View.GONE);
                binding.dyeFactoryLine.setVisibility(View.GONE);
                mDyeFactoryId = -1;
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning without an intent changes no state.
        if (data == null) return;
        // Switches on the child's result code; codes not listed are ignored.
        switch (resultCode) {
            // 选择方案返回
            case 816:
                // Assigned before the null check, so a missing extra leaves mSchemeList null.
                mSchemeList = data.getParcelableExtra("scheme_list_model_extra");
                if (null != mSchemeList) {
                    mSchemeId = data.getIntExtra("scheme_list_id", -1);
                    setSchemeViewState(mSchemeList.getName());
                }
                break;
            // 新建方案返回
            case 815:
                AddProductControllerConfigRequest addScheme = data.getParcelableExtra("add_scheme_extra");
                // Only a new scheme flagged IsDefault is stored and updates mSchemeId and the
                // label. Any other new scheme is ignored.
                if (null != addScheme && addScheme.IsDefault) {
                    mAddScheme = addScheme;
                    // With mSchemeList cleared, the confirm handler sends this new scheme's
                    // values.
                    mSchemeList = null;
                    mSchemeId = data.getIntExtra("add_scheme_id", -1);
                    setSchemeViewState(mAddScheme.Name);
                }
                break;
            // 染厂返回
            case 819:
                // The id extra is -1 when the sender gave no explicit id.
                mDyeFactoryId = data.getIntExtra("result_add_dye_factory_id_extra", -1);
                mCustomerModel = data.getParcelableExtra("result_dye_list_model_extra");
                if (null != mCustomerModel) {
                    // Uses the model's Id when no id was sent. For example, a model with Id 7 and
                    // id -1 gives 7.
                    if (mDyeFactoryId == -1) {
                        mDyeFactoryId = mCustomerModel.Id;
                    }
                    binding.tvDyeFactoryName.setText(mCustomerModel.Name);
                    // Shows the contact row only for a non-empty contact. Otherwise it blanks the
                    // text, so the body's Contact is sent empty.
                    if (!TextUtils.isEmpty(mCustomerModel.Contact)) {
                        binding.llItem4.setVisibility(View.VISIBLE);
                        binding.line4.setVisibility(View.VISIBLE);
                        binding.tvContactName.setText(mCustomerModel.Contact);
                    } else {
                        binding.llItem4.setVisibility(View.GONE);
                        binding.line4.setVisibility(View.GONE);
                        binding.tvContactName.setText("");
                    }
                    binding.llDyeFactory.setVisibility(View.VISIBLE);
                    binding.dyeFactoryLine.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    /**
     * Fills and shows the scheme row only for a non-empty name. An empty name leaves the label
     * blank, so validate keeps rejecting.
     */
    private void setSchemeViewState(String name) {
        if (!TextUtils.isEmpty(name)) {
            binding.tvQcScheme.setText(name);
            binding.llSelectScheme.setVisibility(View.VISIBLE);
            binding.schemeLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the fields in order and returns false at the first empty one. For color, fabric and
     * scheme the prompt is the view's hint, while a missing dye factory shows a fixed string
     * resource.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(binding.etColor.getText().toString().trim())) {
            Toast.makeText(this, binding.etColor.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.etFibreName.getText().toString().trim())) {
            Toast.makeText(this, binding.etFibreName.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.tvDyeFactoryName.getText().toString().trim())) {
            ToastUtil.showShortToast(getString(R.string.qc_select_or_new_dye));
            return false;
        }
        if (TextUtils.isEmpty(binding.tvQcScheme.getText().toString().trim())) {
            Toast.makeText(this, binding.tvQcScheme.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Gives the trimmed contact text, or an empty string when no contact is shown.
     */
    private String getCustomerName() {
        String customerName = binding.tvContactName.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            customerName = "";
        }
        return customerName;
    }

    /**
     * Opens a loading dialog and queues the mission POST.
     */
    public void postMission(JsonObject jsonObject) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postMission(jsonObject).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                LoadingDialog.close();
                setResult(818);
                finish();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                ToastUtil.showShortToast(errorMsg);
            }
        });
    }
}
