/*
 * Shows the signed-in user's phone and email and sends the user on to the flows that bind or
 * change them, or change the password. onResume reloads both values from getUserModel, so the
 * labels follow the stored user model whenever the screen returns to the front. Tapping the phone
 * or email row reads the text currently shown to choose between a bind flow and a change flow.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityAccountSecurityBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;

public class AccountSecurityActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAccountSecurityBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityAccountSecurityBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llItem1.setOnClickListener(this);
        binding.llItem2.setOnClickListener(this);
        binding.llItem3.setOnClickListener(this);
        binding.tvContactMail.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        UserModel userModel = getUserModel();
        if (userModel != null) {
            // An empty value leaves the label's existing text in place instead of blanking it.
            if (!TextUtils.isEmpty(userModel.Phone)) {
                binding.tvPhone.setText(userModel.Phone);
            }
            if (!TextUtils.isEmpty(userModel.Email)) {
                binding.tvEmail.setText(userModel.Email);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item1: //修改手机
                startModifyPhoneActivity();
                break;
            case R.id.ll_item2: //修改邮箱
                startModifyEmailActivity();
                break;
            case R.id.ll_item3: //修改密码
                ActivityUtils.startActivity(this, ModifyPasswordActivity.class, false);
                break;
        }
    }

    private void startModifyPhoneActivity() {
        String phone = binding.tvPhone.getText().toString().trim();
        // Empty text, or the literal "null" in any case ("NULL" lowercases to "null"), means no
        // phone is bound. Step 2 then opens with true, for binding; otherwise step 1 gets the
        // current number.
        if (TextUtils.isEmpty(phone) || "null".equals(phone.toLowerCase())) { //绑定手机
            ModifyPhoneStep2Activity.startActivity(this, true);
        } else { //修改手机
            ModifyPhoneStep1Activity.startActivity(this, phone);
        }
    }

    private void startModifyEmailActivity() {
        String email = binding.tvEmail.getText().toString().trim();
        // Same rule as for the phone: no address starts binding at step 2, while an existing
        // address starts the change flow at step 1.
        if (TextUtils.isEmpty(email) || "null".equals(email.toLowerCase())) { //绑定邮箱
            ModifyEmailStep2Activity.startActivity(this, true);
        } else { //修改邮箱
            ModifyEmailStep1Activity.startActivity(this, email);
        }
    }

}
