/*
 * Shows the thresholds of one colour scheme received as "model_extra": illuminants, DE limits and
 * the min and max of DL, Da, Db, DC and DH. The title's right button opens NewSchemeActivity with
 * this model. When that screen answers 814 with an updated model, the view is refreshed and the
 * activity is marked modified. On leaving by the title's left button or the back key,
 * finishActivity passes 814 up so the list reloads.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.databinding.ActivitySchemeDetailBinding;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

public class SchemeDetailActivity extends BaseActivity {

    private ActivitySchemeDetailBinding binding;
    private ProductControllerConfigModel model;

    /**
     * Set once an edit comes back; it decides whether 814 is reported on exit.
     */
    private boolean isModify;

    public static void startActivityForResult(Activity activity, ProductControllerConfigModel model) {
        Intent intent = new Intent(activity, SchemeDetailActivity.class);
        intent.putExtra("model_extra", model);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivitySchemeDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.titleView.setLeftListener((v) -> finishActivity());
        // Passes the current model, which after an edit is the updated one, so further edits start
        // from it.
        binding.titleView.setRightListener((v) -> NewSchemeActivity.startActivityForResult(this, model));
    }

    private void finishActivity() {
        if (isModify) {
            // Without a modification no result is set, so the list screen skips its reload.
            setResult(814);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here so the 814 result is set before finishing.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            finishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled edit returns no data and leaves the view unchanged.
        if (data == null) {
            return;
        }
        switch (resultCode) {
            case 814:
                isModify = true;
                // The updated model replaces the field, so a later edit starts from it.
                model = data.getParcelableExtra("update_scheme_extra");
                setData(model);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        model = getIntent().getParcelableExtra("model_extra");
        setData(model);
    }

    private void setData(ProductControllerConfigModel model) {
        if (model != null) {
            binding.titleView.setTitle(model.Name);
            // Illuminants arrive as one comma-separated string. Only the first three fill the
            // main, second and third slots. For "D65,A", main and second are filled and third
            // is cleared.
            String names = model.getIlluminantNames();
            // With empty or null names, the three illuminant slots keep whatever text they held
            // before.
            if (!TextUtils.isEmpty(names)) {
                String[] array = names.split(",");
                if (array.length >= 1) {
                    binding.tvMainlight.setText(array[0]);
                }
                if (array.length >= 2) {
                    binding.tvSecondLight.setText(array[1]);
                } else {
                    binding.tvSecondLight.setText("");
                }
                if (array.length >= 3) {
                    binding.tvThirdLight.setText(array[2]);
                } else {
                    binding.tvThirdLight.setText("");
                }
            }
            // Numeric fields are shown through String.valueOf with no extra formatting.
            binding.tvDeValue.setText(String.valueOf(model.DE));
            binding.tvUnqualifiedValue.setText(String.valueOf(model.WarningDE));

            binding.tvDeLabel.setText(model.DETypeName);
            binding.tvDlMin.setText(String.valueOf(model.DL_Min));
            binding.tvDlMax.setText(String.valueOf(model.DL_Max));
            binding.tvDaMin.setText(String.valueOf(model.Da_Min));
            binding.tvDaMax.setText(String.valueOf(model.Da_Max));
            binding.tvDbMin.setText(String.valueOf(model.Db_Min));
            binding.tvDbMax.setText(String.valueOf(model.Db_Max));
            binding.tvDcMin.setText(String.valueOf(model.DC_Min));
            binding.tvDcMax.setText(String.valueOf(model.DC_Max));
            binding.tvDhMin.setText(String.valueOf(model.DH_Min));
            binding.tvDhMax.setText(String.valueOf(model.DH_Max));
        }
    }

}
