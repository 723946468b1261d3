/*
 * Home screen fragment: six tabs each open one colour workflow activity. On each view creation it
 * asks the server for the latest app version and shows an update dialog if that version is newer
 * than the installed one. The request runs asynchronously through Retrofit, and its success
 * callback compares the version numbers part by part. A newer version goes to the private
 * showUpdatePrompt, which picks Chinese or English release notes from the hosting MainActivity and
 * hands them to the public dialog builder.
 */
package com.dorvirio.aidyeing.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.dorvirio.aidyeing.ui.matchcolor.MatchColorHomeActivity;
import com.dorvirio.aidyeing.ui.qc.AnalysisActivity;
import com.dorvirio.aidyeing.ui.qc.BatchQCActivity;
import com.dorvirio.aidyeing.ui.qc.LabdipQCActivity;
import com.dorvirio.aidyeing.ui.qc.ShadeSortingActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.AppUpdateUtils;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class HomeFragment extends Fragment implements View.OnClickListener {
    private FragmentHomeBinding binding;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View root = binding.getRoot();
        binding.tab1.setOnClickListener(this);
        binding.tab2.setOnClickListener(this);
        binding.tab3.setOnClickListener(this);
        binding.tab4.setOnClickListener(this);
        binding.tab5.setOnClickListener(this);
        binding.tab6.setOnClickListener(this);
        // The check runs whenever the view is created, so coming back to this fragment from the
        // back stack asks the server again.
        initData();
        return root;
    }


    @Override
    public void onClick(View view) {
        // Any view id other than the six tabs is ignored.
        switch (view.getId()) {
            case R.id.tab1:
                ActivityUtils.startActivity(getActivity(), MatchColorHomeActivity.class, false);
                break;
            case R.id.tab2:
                ActivityUtils.startActivity(getActivity(), LabdipQCActivity.class, false);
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
            default:
        }
    }

    private void initData() {
        getVersion();
    }

    /**
     * A showCancel of 1 makes the update mandatory, with no cancel button and no dismissal by back
     * press or outside tap; any other value adds a cancel button and allows dismissal.
     */
    public void showUpdatePrompt(Activity context, String updateTips, int showCancel, String versionName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(String.format(getString(R.string.comm_new_version), versionName))// 设置对话框标题
                .setMessage(updateTips)// 设置显示的内容
                .setPositiveButton(getString(R.string.comm_update_now), (dialog, which) -> {// 添加确定按钮
                    // Uses getActivity() rather than the passed context, so the fragment must
                    // still be attached when the button is pressed.
                    AppUpdateUtils.goToAppMarket(getActivity());
                });
        if (showCancel == 1) {
            builder.setCancelable(false);
        } else {
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                dialog.dismiss();
            }).setCancelable(true);
        }
        AlertDialog ad = builder.create();
        ad.show();
    }

    private void showUpdatePrompt(VersionsModel vm) {
        String content;
        // The cast requires the host to be MainActivity; its isChinese flag picks Content or
        // ContentEn.
        if (((MainActivity) getActivity()).isChinese) {
            content = vm.Content;
        } else {
            content = vm.ContentEn;
        }
        // vm.Force is passed as showCancel, so a Force of 1 produces the dialog that cannot be
        // dismissed.
        showUpdatePrompt(getActivity(),content , vm.Force, vm.Version);
    }

    public void getVersion() {
        // enqueue makes the request asynchronous, and the result arrives in the BaseCallBack hooks
        // below.
        RetrofitManager.getRestApi().getVersion(2).enqueue(new BaseCallBack<VersionsModel>() {
            @Override
            protected void onSuccess(VersionsModel result, String message, int count) {
                // A fragment that has left its activity shows no prompt.
                if (isAdded() && result != null && !TextUtils.isEmpty(result.Version)) {
                    String version = ArgusUtils.getVersionName(HomeFragment.this.getActivity());
                    // The dot is escaped because split takes a regex, where a bare dot matches any
                    // character.
                    String[] server = result.Version.split("\\.");
                    String[] local = version.split("\\.");
                    // Parts are compared as integers in order, major, then minor, then patch, and
                    // the prompt shows at the first part where the server is higher. For example,
                    // server 2.10.0 against local 2.9.5 gives 2 == 2, then 10 > 9, so the prompt
                    // shows, where a string comparison would not. A server version without a dot
                    // is never compared.
                    if (server != null && server.length > 1) {
                        int serviceFirst = Integer.parseInt(server[0]);
                        int localFirst = Integer.parseInt(local[0]);
                        if (serviceFirst > localFirst) {
                            HomeFragment.this.showUpdatePrompt(result);
                        } else if (serviceFirst == localFirst) {
                            int serviceSecond = Integer.parseInt(server[1]);
                            int localSecond = Integer.parseInt(local[1]);
                            if (serviceSecond > localSecond) {
                                HomeFragment.this.showUpdatePrompt(result);
                            } else if (serviceSecond == localSecond && server.length > 2 && local.length > 2) {
                                int serviceThird = Integer.parseInt(server[2]);
                                int localThird = Integer.parseInt(local[2]);
                                if (serviceThird > localThird) {
                                    HomeFragment.this.showUpdatePrompt(result);
                                }
                            }
                        }
                    }
                }
                // Closes any loading dialog after every successful reply, whether or not a prompt
                // was shown.
                LoadingDialog.close();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                // A failure only shows its message as a short toast, and no prompt appears.
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
