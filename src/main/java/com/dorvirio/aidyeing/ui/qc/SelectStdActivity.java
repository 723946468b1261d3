/*
 * Offers three ways to choose the QC standard, each opening another screen for result with the
 * mission and QC type taken from the intent. The second card picks its target by whether the
 * mission already has product colours. Result code 813 from any of the three is passed back to the
 * caller and closes this screen.
 */
package com.dorvirio.aidyeing.ui.qc;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.databinding.ActivitySelectStdBinding;
import com.dorvirio.aidyeing.model.enums.EnterQTXType;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.matchcolor.qtx.QtxFileActivity;

public class SelectStdActivity extends BaseActivity {

    private MissionModel mission;
    private ActivitySelectStdBinding binding;
    private QCType mType;

    public static void startActivityForResult(Activity activity, MissionModel mission, QCType type) {
        Intent intent = new Intent(activity, SelectStdActivity.class);
        intent.putExtra("arg_param1", mission);
        intent.putExtra("arg_param2", type);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivitySelectStdBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.card1.setOnClickListener((v) -> StandardSampleActivity.startActivityForResult(this, mission, mType));
        binding.card4.setOnClickListener(v -> {
            // A mission that already has product colours goes straight to the second selection
            // step with no preselected item, and otherwise starts at the first step.
            if (mission.ProductCollers != null && mission.ProductCollers.size() > 0) {
                StdSelect2Activity.startActivityForResult(this, null, mType, mission);
            } else {
                StdSelect1Activity.startActivityForResult(this, mission, mType);
            }
        });
        binding.card5.setOnClickListener(v -> {
            QtxFileActivity.startActivity4Result(this, mission, EnterQTXType.QC, mType);
        });
    }

    @Override
    protected void initData() {
        mission = getIntent().getParcelableExtra("arg_param1");
        mType = (QCType) getIntent().getSerializableExtra("arg_param2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing 813 upward lets every screen in the chain finish back to the one that started
        // the QC flow.
        if (resultCode == 813) {
            setResult(813);
            finish();
        }
    }
}
