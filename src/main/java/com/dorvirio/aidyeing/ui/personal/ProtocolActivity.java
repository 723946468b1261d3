/*
 * Shows the static activity_protocol layout; it loads no data and wires no views, so both init
 * hooks stay empty.
 */
package com.dorvirio.aidyeing.ui.personal;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.ui.BaseActivity;

public class ProtocolActivity extends BaseActivity {
    @Override
    protected void setLayoutView() {
        setContentView(R.layout.activity_protocol);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
