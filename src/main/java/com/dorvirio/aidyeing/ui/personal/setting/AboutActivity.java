/*
 * Shows the app's version name and routes taps on the row items to detail screens. Every row uses
 * this activity as its click listener, and onClick picks the target by view id. item1 opens
 * AboutMeActivity, item3 opens the service terms screen and item4 opens the privacy policy screen.
 * Each target is started through ActivityUtils with false as its third argument.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityAboutBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.personal.PrivacyPolicyActivity;
import com.dorvirio.aidyeing.ui.personal.ServiceActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityAboutBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.llItem1.setOnClickListener(this);
        binding.llItem2.setOnClickListener(this);
        binding.llItem3.setOnClickListener(this);
        binding.llItem4.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The label is the word "Version" and a space, followed by whatever name ArgusUtils
        // returns for this context.
        String version = "Version " + ArgusUtils.getVersionName(this);
        binding.tvVersion.setText(version);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_item1:
                ActivityUtils.startActivity(this, AboutMeActivity.class, false);
                break;
            case R.id.ll_item3:
                ActivityUtils.startActivity(this, ServiceActivity.class, false);
                break;
            case R.id.ll_item4:
                ActivityUtils.startActivity(this, PrivacyPolicyActivity.class, false);
                break;
        }
    }
}
