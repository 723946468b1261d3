/*
 * Shows one dye factory's name, contact and phone from the model passed in under "model_extra".
 * The title bar's right button opens NewDyeFactoryActivity on that same model for editing. When
 * the editor finishes with result code 820, the returned model replaces the held one and the
 * fields are refilled, so the screen shows the saved edit without a reload.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.content.Intent;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.databinding.ActivityDyeFactoryDetailBinding;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

public class DyeFactoryDetailActivity extends BaseActivity {
    private ActivityDyeFactoryDetailBinding binding;
    private RadioButtonModel model;

    public static final String UPDATE_DYE_FACTORY_MODEL_EXTRA = "update_dye_factory_model_extra";

    @Override
    protected void setLayoutView() {
        binding = ActivityDyeFactoryDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.titleView.setRightListener(view -> {
            Intent intent = new Intent(this, NewDyeFactoryActivity.class);
            intent.putExtra("model_extra", model);
            startActivityForResult(intent, 0);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 820) {
            // 820 is the code NewDyeFactoryActivity sets only after a successful update, and it
            // puts the edited model under this key.
            model = data.getParcelableExtra(UPDATE_DYE_FACTORY_MODEL_EXTRA);
            setData(model);
        }
    }

    @Override
    protected void initData() {
        model = getIntent().getParcelableExtra("model_extra");
        setData(model);
    }

    private void setData(RadioButtonModel model) {
        // A null model leaves the layout's default text in place.
        if (model != null) {
            binding.tvDyeFactoryName.setText(model.Name);
            binding.tvCreator.setText(model.Contact);
            binding.tvPhone.setText(model.Phone + "");
        }
    }
}
