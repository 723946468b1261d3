/*
 * Displays the activity_about_me layout; initView and initData are empty, so the screen has no
 * behaviour beyond that layout.
 */
package com.dorvirio.aidyeing.ui.personal.setting;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.ui.BaseActivity;

public class AboutMeActivity extends BaseActivity {
    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_about_me);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
