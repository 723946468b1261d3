/*
 * A screen that shows a string resource in its WebView. setLayoutView inflates the view binding,
 * initView has nothing to set up, and initData loads the text.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityPrivacyPolicyBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;

/**
 * Shows the privacy policy text in the WebView.
 */
public class PrivacyPolicyActivity extends BaseActivity {

    private ActivityPrivacyPolicyBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityPrivacyPolicyBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Loaded as text/plain with no base URL, so the string appears literally and any markup in
        // it is not rendered.
        binding.webView.loadDataWithBaseURL(null, getString(R.string.string_privacy_policy), "text/plain", "UTF-8", null);
    }
}
