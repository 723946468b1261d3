/*
 * Provides the home tab: six tiles, each opening one feature activity, plus a version check that
 * starts when the view is created. getVersion queries the server asynchronously, compares the
 * reply with the installed version name and, on a difference, calls showUpdatePrompt. The server's
 * force flag decides whether that dialog can be dismissed.
 */
package com.dorvirio.aidyeing.ui.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.FragmentHomeBinding;
import com.dorvirio.aidyeing.model.VersionsModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.coloro.ColorsActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ColorFeasibilityAnalysisActivity;
import com.dorvirio.aidyeing.ui.qc.ShadeSortingActivity;
import com.dorvirio.aidyeing.ui.qc.AnalysisActivity;
import com.dorvirio.aidyeing.ui.qc.BatchQCActivity;
import com.dorvirio.aidyeing.ui.qc.SampleManageActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppUpdateUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private FragmentHomeBinding binding;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Listeners and the version check are set up each time the view is created, so a recreated
        // view repeats the check.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.tab1.setOnClickListener(this);
        binding.tab2.setOnClickListener(this);
        binding.tab3.setOnClickListener(this);
        binding.tab4.setOnClickListener(this);
        binding.tab5.setOnClickListener(this);
        binding.tab6.setOnClickListener(this);
        initData();
        return binding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Each tile id maps to exactly one activity; ids not listed do nothing.
        switch (v.getId()) {
            case R.id.tab1:
                ActivityUtils.startActivity(getActivity(), ColorFeasibilityAnalysisActivity.class, false);
                break;
            case R.id.tab2:
                ActivityUtils.startActivity(getActivity(), SampleManageActivity.class, false);
                break;
            case R.id.tab3:
                ActivityUtils.startActivity(getActivity(), BatchQCActivity.class, false);
                break;
            case R.id.tab4:
                ActivityUtils.startActivity(getActivity(), ColorsActivity.class, false);
                break;
            case R.id.tab5:
                ActivityUtils.startActivity(getActivity(), AnalysisActivity.class, false);
                break;
            case R.id.tab6:
                ActivityUtils.startActivity(getActivity(), ShadeSortingActivity.class, false);
                break;
        }
    }

    private void initData() {
        getVersion();
    }

    /**
     * log becomes the dialog message and newVersion is inserted into the title; the positive
     * button always sends the user to the app market.
     */
    public void showUpdatePrompt(Activity context, String log, int update, String newVersion) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(String.format("发现新版本%s", newVersion))
                .setMessage(log)
                .setPositiveButton("立即更新", (dialog, which) -> {
                    AppUpdateUtils.goToAppMarket(getActivity());
                });
        // update == 1 gives a dialog with only the update button that back or an outside touch
        // cannot close. Any other value, for example 0, adds a dismiss button and allows
        // cancelling.
        if (update == 1) {  //强制更新
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton("暂不更新", (dialog, which) -> {
                dialog.dismiss();
            }).setCancelable(true);
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void getVersion() {
        RetrofitManager.getRestApi().getVersion(2).enqueue(new BaseCallBack<VersionsModel>() {
            @Override
            protected void onSuccess(VersionsModel data, String msg, int count) {
                // Exact string comparison with the installed version name, so any mismatch
                // triggers the prompt, not only a newer server version. A fragment that has left
                // its activity shows no prompt.
                if (isAdded() && !data.Version.equals(ArgusUtils.getVersionName(getActivity()))) {
                    showUpdatePrompt(getActivity(), data.Content, data.Force, data.Version);
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String message) {
                // On failure only the error message is shown as a toast, and no dialog appears.
                ToastUtil.showShortToast(message);
            }
        });
    }
}
