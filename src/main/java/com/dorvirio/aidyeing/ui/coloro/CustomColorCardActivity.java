/*
 * Shows the custom color card screen, whose start button opens CustomColorCardStdSampleActivity;
 * initData loads nothing.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.view.LayoutInflater;

import com.dorvirio.aidyeing.databinding.ActivityCustomColorCardBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;

public class CustomColorCardActivity extends BaseActivity {
    private ActivityCustomColorCardBinding binding;

    @Override
    protected void setLayoutView() {
        // initView reaches tvStartQc through this field, so it must be set before initView runs.
        binding = ActivityCustomColorCardBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.tvStartQc.setOnClickListener(view -> {
            ActivityUtils.startActivity(this, CustomColorCardStdSampleActivity.class, false);
        });
    }

    @Override
    protected void initData() {

    }


}
