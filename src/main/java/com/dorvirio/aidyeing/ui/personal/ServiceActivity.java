/*
 * A screen that shows the service agreement string resource in its WebView, with the same binding
 * setup as the privacy page.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityServiceBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;

/**
 * Shows the service agreement text in the WebView.
 */
public class ServiceActivity extends BaseActivity {

    private ActivityServiceBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityServiceBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // As text/plain the string is shown verbatim; no base URL is given because nothing
        // relative is loaded.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.string_protocol), "text/plain", "UTF-8", null);
    }
}
