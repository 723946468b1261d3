/*
 * Lets the user choose between joining an enterprise through a verification-code screen and
 * creating one through the enterprise info form. The status passed in the intent gates the join
 * option: when it is 0, the my_status_review text is shown and joining is refused with a toast.
 * Results from the child screens decide whether this screen closes, and with result 812 the new
 * enterprise's management screen opens first.
 */
package com.dorvirio.aidyeing.ui.personal.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.ActivityApplySelectBinding;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;

public class ApplySelectActivity extends BaseActivity {

    public static final String STATUS_EXTRA = "status_extra";

    private ActivityApplySelectBinding binding;

    /**
     * Any status other than 0, including a value the caller never sets, leaves the join card
     * enabled.
     */
    public static void startActivity(Activity context, int status) {
        Intent intent = new Intent(context, ApplySelectActivity.class);
        intent.putExtra(STATUS_EXTRA, status);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityApplySelectBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.card1.setOnClickListener(v -> {
            // Only status 0 blocks joining; the code screen is not opened in that case.
            if (status == 0) {
                ToastUtil.showShortToast(getString(R.string.my_status_review));
                return;
            }
            startActivityForResult(new Intent(this, JoinEnterpriseVerCodeActivity.class), 0);
        });
        binding.card2.setOnClickListener(v -> {
            ActivityUtils.startActivityForResult(this, CompleteEnterpriseInfoActivity.class, false);
        });
    }

    private int status;

    @Override
    protected void initData() {
        // A missing extra yields -1, which behaves like every other non-zero status.
        status = getIntent().getIntExtra(STATUS_EXTRA, -1);
        if (status == 0) {
            binding.tvStatus.setText(getString(R.string.my_status_review));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 812 carries the id of the newly created enterprise, which is opened for management
        switch (resultCode) {
            // 802 only closes this screen; other result codes, such as 803 from an edit, leave it
            // open.
            case 802:
                finish();
                break;
            case 812:
                // An 812 result without data is ignored and this screen stays open.
                if (data != null) {
                    int enterpriseId = data.getIntExtra("enterpriseId", 0);
                    EnterpriseManageActivity.startActivity(this, enterpriseId);
                    finish();
                }
                break;
        }
    }
}
