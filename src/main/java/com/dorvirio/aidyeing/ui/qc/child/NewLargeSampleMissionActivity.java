/*
 * Collects a color name, fabric name, dye factory and QC scheme, then posts them as a mission with
 * Type 2. onClick starts child screens to choose or create a scheme or dye factory.
 * onActivityResult stores what they return in the fields and reveals the matching rows. The
 * confirm handler runs validate, copies the tolerance values from mSchemeList or else mAddScheme
 * into a JsonObject, and hands it to postMission. The static setDyeFactoryListResult methods let a
 * dye factory screen send its choice back with result code 819.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityNewLargeSampleMissionBinding;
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
 * 新建大样任务页面
 */
public class NewLargeSampleMissionActivity extends BaseActivity implements View.OnClickListener {

    private ActivityNewLargeSampleMissionBinding binding;

    /**
     * Scheme picked from the list; when non-null the confirm handler reads it instead of
     * mAddScheme.
     */
    private ProductControllerConfigModel mSchemeList;

    /**
     * Scheme created on the new-scheme screen; confirm reads it only when mSchemeList is null.
     */
    private AddProductControllerConfigRequest mAddScheme;

    /**
     * Last dye factory model returned with code 819; its Id fills mDyeFactoryId when no explicit
     * id came back.
     */
    private RadioButtonModel mDyeingFactoryModel;

    /**
     * -1 means no dye factory is chosen; the value is sent as DyeingFactoryId and passed to the
     * list picker.
     */
    private int mDyeFactoryId = -1;
    /**
     * -1 means no scheme is chosen; the value is passed to the scheme picker and reset by the
     * delete icon.
     */
    private int mSchemeId = -1;


    @Override
    protected void setLayoutView() {
        binding = ActivityNewLargeSampleMissionBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvCancel.setOnClickListener((view) -> finish());
        // Builds the mission body only after validate passes, so the dye factory name and scheme
        // label are non-empty.
        binding.tvConfirm.setOnClickListener((view) -> {
            if (!validate()) {
                return;
            }
            JsonObject jsObj = new JsonObject();
            jsObj.addProperty("Name", binding.etColor.getText().toString().trim());
            jsObj.addProperty("Type", 2);
            jsObj.addProperty("FabricName", binding.etFibreName.getText().toString().trim());
            jsObj.addProperty("DyeingFactoryId", mDyeFactoryId);
            jsObj.addProperty("DyeingFactory", binding.tvDyeFactoryName.getText().toString());
            jsObj.addProperty("Contact", getCustomerName());
            // Only one scheme source is read: the picked one first, otherwise the newly created
            // one. validate requires the scheme label, and setSchemeViewState writes that label
            // only after one of these two fields was stored.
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
            // postMission sends the body asynchronously, so this handler returns at once.
            postMission(jsObj);
        });
        binding.llChooseScheme.setOnClickListener(this);
        binding.llAddScheme.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);

        binding.llSelectDeyFactory.setOnClickListener(this);
        binding.llAddDeyFactory.setOnClickListener(this);
        binding.ivDyeFactory.setOnClickListener(this);
        // Warns once the trimmed fabric name reaches 20 characters and hides the keyboard, but the
        // text is not cut. For example, 19 characters pass silently and 20 trigger the toast. Each
        // further edit at or above that length shows the toast again.
        binding.etFibreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the field trimmed, so trailing spaces don't count toward the limit.
                String etContent = binding.etFibreName.getText().toString().trim();
                if (!TextUtils.isEmpty(etContent) && etContent.length() >= 20) {
                    ToastUtil.showLongToast(getString(R.string.qc_fiber_at_most_20_char));
                    SoftKeyboardUtil.hideSoftKeyboard(NewLargeSampleMissionActivity.this);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        // Pick actions start child screens. Delete icons clear the matching row and state, so
        // validate blocks confirm until a new choice is made.
        switch (view.getId()) {
            case R.id.ll_choose_scheme:
                // Passes the current scheme id, which is -1 when none is chosen.
                SchemeActivity.startActivityForResult(this, mSchemeId);
                break;
            case R.id.ll_add_scheme:
                // Request code 0 is never checked, because onActivityResult dispatches only on the
                // result code.
                Intent intent = new Intent(this, NewSchemeActivity.class);
                startActivityForResult(intent, 0);
                break;
            // Clears the label and all three scheme fields, so the next confirm is stopped by
            // validate until a scheme is chosen again.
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
            // Clears the shown name, the contact text and the id, and validate then stops confirm
            // on the empty dye factory name.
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
        // A child screen that finishes without an intent leaves every field as it was.
        if (data == null) {
            return;
        }
        // Dispatches on the result code the child screen set; any other code changes nothing.
        switch (resultCode) {
            // 选择方案返回
            case 816:
                // Assigned before the null check, so a return without this extra sets mSchemeList
                // to null.
                mSchemeList = data.getParcelableExtra("scheme_list_model_extra");
                if (null != mSchemeList) {
                    mSchemeId = data.getIntExtra("scheme_list_id", -1);
                    // The label and row become visible only when the name is non-empty.
                    setSchemeViewState(mSchemeList.getName());
                }
                break;
            // 新建方案返回
            case 815:
                AddProductControllerConfigRequest addScheme = data.getParcelableExtra("add_scheme_extra");
                // Only a new scheme flagged IsDefault is stored; any other leaves the label,
                // mSchemeId and the scheme that is sent unchanged.
                if (null != addScheme && addScheme.IsDefault) {
                    mAddScheme = addScheme;
                    mSchemeId = data.getIntExtra("add_scheme_id", -1);
                    // Clearing mSchemeList makes the confirm handler read this new scheme instead
                    // of a previously picked one.
                    mSchemeList = null;
                    setSchemeViewState(mAddScheme.Name);
                }
                break;
            // 染厂返回
            case 819:
                // Defaults to -1 when the sender used the two-argument setDyeFactoryListResult.
                mDyeFactoryId = data.getIntExtra("result_add_dye_factory_id_extra", -1);
                mDyeingFactoryModel = data.getParcelableExtra("result_dye_list_model_extra");
                if (null != mDyeingFactoryModel) {
                    // Falls back to the model's Id. For example, a model with Id 5 sent with id -1
                    // yields 5, while an explicit id of 12 is kept as 12.
                    if (mDyeFactoryId == -1) {
                        mDyeFactoryId = mDyeingFactoryModel.Id;
                    }
                    binding.tvDyeFactoryName.setText(mDyeingFactoryModel.Name);
                    // The contact row is shown only when the factory has a contact. Otherwise its
                    // text is emptied, so getCustomerName returns an empty string.
                    if (!TextUtils.isEmpty(mDyeingFactoryModel.Contact)) {
                        binding.llItem4.setVisibility(View.VISIBLE);
                        binding.line4.setVisibility(View.VISIBLE);
                        binding.tvContactName.setText(mDyeingFactoryModel.Contact);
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
     * Shows name in the scheme row. An empty name leaves the label and visibility untouched, so
     * validate still rejects confirm.
     */
    private void setSchemeViewState(String name) {
        if (!TextUtils.isEmpty(name)) {
            binding.tvQcScheme.setText(name);
            binding.llSelectScheme.setVisibility(View.VISIBLE);
            binding.schemeLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the fields in screen order and stops at the first empty one, showing that view's hint
     * as the prompt. Returns true only when color, fabric, dye factory name and scheme label are
     * all non-empty after trimming.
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
            Toast.makeText(this, binding.tvDyeFactoryName.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(binding.tvQcScheme.getText().toString().trim())) {
            Toast.makeText(this, binding.tvQcScheme.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Returns the trimmed contact text, which is empty when the factory had no contact or was
     * cleared.
     */
    private String getCustomerName() {
        String customerName = binding.tvContactName.getText().toString().trim();
        if (TextUtils.isEmpty(customerName)) {
            customerName = "";
        }
        return customerName;
    }


    /**
     * Reports a chosen dye factory without a separate id, so the receiver takes the id from the
     * model.
     */
    public static void setDyeFactoryListResult(Activity activity, RadioButtonModel model) {
        setDyeFactoryListResult(activity, -1, model);
    }

    /**
     * Writes the id and model under the keys onActivityResult reads for code 819. It then sets
     * that result on the given activity and finishes it.
     */
    public static void setDyeFactoryListResult(Activity activity, int id, RadioButtonModel model) {
        Intent intent = new Intent();
        intent.putExtra("result_add_dye_factory_id_extra", id);
        intent.putExtra("result_dye_list_model_extra", model);
        activity.setResult(819, intent);
        activity.finish();
    }

    /**
     * Shows a loading dialog, then queues the POST through the REST api.
     */
    public void postMission(JsonObject jsonObject) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postMission(jsonObject).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int count) {
                LoadingDialog.close();
                setResult(817);
                finish();
            }

            @Override
            protected void onError(int errorCode, String errorMsg) {
                ToastUtil.showShortToast(errorMsg);
            }
        });
    }
}
