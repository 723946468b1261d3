/*
 * Lets the user edit a stored count with minus and plus buttons around a text field, and saves it
 * to the default MMKV store under "mmkv_qc_count" when the screen stops. initData fills the field
 * from getMeasureCount, each click parses the current text and rewrites it, and onStop parses it
 * again to persist whatever the field holds.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivitySettingQcTimeBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.tencent.mmkv.MMKV;

/**
 * 设置测量次数
 */
public class SettingQcTimeActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySettingQcTimeBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivitySettingQcTimeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());


    }

    @Override
    protected void initView() {

        binding.ivMinus.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);


    }

    @Override
    protected void initData() {

        binding.etNum.setText(getMeasureCount() + "");
        binding.etNum.setSelection(binding.etNum.getText().length());

    }

    /**
     * Text that is empty, not all digits, or too large for an int is ignored; minus stops at 1, so
     * from 1 it does nothing, while plus has no upper bound.
     */
    @Override
    public void onClick(View view) {

        String strNum = binding.etNum.getText().toString().trim();
        if (TextUtils.isEmpty(strNum) || !TextUtils.isDigitsOnly(strNum))
            return;

        int num;
        try {
            num = Integer.parseInt(strNum);
        } catch (NumberFormatException e) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_minus:
                if (num <= 1) return;

                binding.etNum.setText((num - 1) + "");
                binding.etNum.setSelection(binding.etNum.getText().length());
                break;
            case R.id.iv_add:
                binding.etNum.setText((num + 1) + "");
                binding.etNum.setSelection(binding.etNum.getText().length());
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // A parse failure, such as an empty field, is caught and logged, and nothing is stored in
        // that case.
        try {
            int inputCount = Integer.parseInt(binding.etNum.getText().toString().trim());
            MMKV kv = MMKV.defaultMMKV();
            kv.encode("mmkv_qc_count", inputCount);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
