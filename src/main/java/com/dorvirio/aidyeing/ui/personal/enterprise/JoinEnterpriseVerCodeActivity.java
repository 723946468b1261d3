/*
 * Asks for a six-character enterprise code, looks the enterprise up on the server and, when one is
 * found, opens JoinEnterpriseActivity for it. The next button is enabled only while the code view
 * holds six characters, and the click repeats that check before the lookup. When the join screen
 * returns result 802, this screen passes 802 on to its own caller and closes, so a successful
 * application closes both screens together.
 */
package com.dorvirio.aidyeing.ui.personal.enterprise;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityJoinEnterpriseVerCodeBinding;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class JoinEnterpriseVerCodeActivity extends BaseActivity {

    private ActivityJoinEnterpriseVerCodeBinding binding;
    private String mVerCode;

    @Override
    protected void setLayoutView() {
        binding = ActivityJoinEnterpriseVerCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.codeView.setOnTextChangedListener((result) -> {
            // Enabled only for a non-empty change when the code view holds exactly six characters;
            // with five it stays off.
            setViewState(binding.tvNext, !TextUtils.isEmpty(result) && binding.codeView.getVerCode().length() == 6);
        });
        binding.tvNext.setOnClickListener(v -> {
            mVerCode = binding.codeView.getVerCode();
            if (mVerCode.length() != 6) {
                ToastUtil.showShortToast(getResources().getString(R.string.my_captchas_are_less_than_6_digits));
                return;
            }
            getEnterpriseByCode(mVerCode);
        });
        setViewState(binding.tvNext, false);
    }

    /**
     * A null model on success opens nothing. On error the message is toasted and the entered code
     * is cleared so a new one can be typed.
     */
    public void getEnterpriseByCode(String ifvnum) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getEnterpriseByCode(ifvnum).enqueue(new BaseCallBack<EnterpriseModel>() {
            @Override
            protected void onSuccess(EnterpriseModel enterpriseModel, String msg, int count) {
                LoadingDialog.close();
                if (enterpriseModel != null) {
                    JoinEnterpriseActivity.startActivityForResult(JoinEnterpriseVerCodeActivity.this, enterpriseModel);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
                binding.codeView.clearVerCode();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so any child screen returning 802 closes this one and
        // forwards the same result.
        if (resultCode == 802) {
            setResult(802);
            finish();
        }
    }
}
