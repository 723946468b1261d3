/*
 * Form that creates a dye factory or, when given a model with a positive Id under "model_extra",
 * edits it. The fields are prefilled from that model. One shared TextWatcher keeps OK enabled only
 * while the name is non-blank, and OK validates the input before choosing the update or the create
 * request. Each request's success builds a RadioButtonModel from the values sent and finishes with
 * a result: 820 with the model for an edit, or 819 with the new id and the model for a creation.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.widget.Toast;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityNewDyeBinding;
import com.dorvirio.aidyeing.model.qc.DyeingFactoryRequest;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.model.qc.UpdateDyeingFactoryRequest;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.LogTool;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

/**
 * 新建染厂
 */
public class NewDyeFactoryActivity extends BaseActivity {

    private ActivityNewDyeBinding binding;

    /**
     * Attached to all three fields, but only the trimmed name decides whether OK is enabled;
     * contact and phone may stay empty.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setViewState(binding.tvOk, !TextUtils.isEmpty(binding.etDyeFactoryName.getText().toString().trim()));
        }
    };

    @Override
    protected void setLayoutView() {
        binding = ActivityNewDyeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        binding.etDyeFactoryName.addTextChangedListener(mTextWatcher);
        binding.etCreator.addTextChangedListener(mTextWatcher);
        binding.etPhone.addTextChangedListener(mTextWatcher);

        // A model with Id 0 or below still prefills the fields but is treated as new: it keeps the
        // new title and takes the create path.
        RadioButtonModel model = getIntent().getParcelableExtra("model_extra");
        String title = getString(R.string.qc_new_dye_title);
        if (model != null) {
            if (model.Id > 0) {
                title = getString(R.string.qc_modify_dye_title);
            }
            binding.etDyeFactoryName.setText(model.Name);
            binding.etCreator.setText(model.Contact);
            binding.etPhone.setText(model.Phone + "");
        }
        binding.titleView.setTitle(title);
        binding.tvOk.setOnClickListener(view -> {
            String dyeFactoryName = binding.etDyeFactoryName.getText().toString().trim();
            if (TextUtils.isEmpty(dyeFactoryName)) {
                // The name field's hint serves as the prompt text when the name is blank.
                Toast.makeText(this, binding.etDyeFactoryName.getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
            String creator = binding.etCreator.getText().toString().trim();
            String phone = binding.etPhone.getText().toString().trim();
            // Phone is optional. Only a non-empty value is checked by ArgusUtils.isPhone, and an
            // invalid one stops the save.
            if (!TextUtils.isEmpty(phone)) {
                if (!ArgusUtils.isPhone(phone)) {
                    ToastUtil.showShortToast(getString(R.string.qc_tel_no_incorrectly));
                    return;
                }
            }
            // 更新
            if (model != null && model.Id > 0) {
                UpdateDyeingFactoryRequest request = new UpdateDyeingFactoryRequest();
                request.Name = dyeFactoryName;
                // A blank contact or phone is sent as an empty string.
                request.Contact = TextUtils.isEmpty(creator) ? "" : creator;
                request.Phone = TextUtils.isEmpty(phone) ? "" : phone;
                request.Id = model.Id;
                LogTool.e(request.toString());
                updateDyeingFactory(request);
            }
            // 新建
            else {
                DyeingFactoryRequest request = new DyeingFactoryRequest();
                request.Name = dyeFactoryName;
                request.Contact = TextUtils.isEmpty(creator) ? "" : creator;
                request.Phone = TextUtils.isEmpty(phone) ? "" : phone;
                postDyeingFactory(request);
            }
        });
        // setText above has already fired the watcher, so this line overrides it: a passed model
        // enables OK, otherwise OK starts disabled until a name is typed.
        setViewState(binding.tvOk, model != null);
    }

    /**
     * 更新染厂信息
     */
    public void updateDyeingFactory(UpdateDyeingFactoryRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .putDyeingFactory(request)
                .enqueue(new BaseCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer data, String message, int count) {
                        LoadingDialog.close();
                        // The model is rebuilt from the request, not from the response, whose
                        // Integer is ignored here; the Id lets DyeFactoryDetailActivity keep
                        // showing and editing the same factory.
                        RadioButtonModel model = new RadioButtonModel();
                        model.Id = request.Id;
                        model.Name = request.Name;
                        model.Contact = request.Contact;
                        model.Phone = request.Phone;
                        Intent intent = new Intent();
                        intent.putExtra(DyeFactoryDetailActivity.UPDATE_DYE_FACTORY_MODEL_EXTRA, model);
                        // 820 is the code DyeFactoryDetailActivity checks before reading this
                        // extra.
                        setResult(820, intent);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        // On failure the form stays open with the toast, so the user can correct
                        // the input and press OK again.
                        ToastUtil.showShortToast(message);
                    }
                });
    }

    /**
     * 新建染厂信息
     */
    public void postDyeingFactory(DyeingFactoryRequest request) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi()
                .postDyeingFactory(request)
                .enqueue(new BaseCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer data, String message, int count) {
                        LoadingDialog.close();
                        RadioButtonModel model = new RadioButtonModel();
                        model.Name = request.Name;
                        model.Contact = request.Contact;
                        model.Phone = request.Phone;
                        Intent intent = new Intent();
                        // The server's Integer response is passed on as the new factory's id; the
                        // model itself carries no Id.
                        intent.putExtra("result_add_dye_factory_id_extra", data);
                        intent.putExtra("result_dye_list_model_extra", model);
                        // 819 and the "result_dye_list_model_extra" key match what
                        // DyeFactoryListActivity returns on OK, so a caller can read a created
                        // factory the same way as a picked one.
                        setResult(819, intent);
                        finish();
                    }

                    @Override
                    protected void onError(int code, String message) {
                        ToastUtil.showShortToast(message);
                    }
                });
    }
}
