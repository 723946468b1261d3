/*
 * Shows the "mine" tab: the user's name, signature and avatar, plus entries that open feature
 * screens. onActivityCreated wires the clicks and shows the cached name. onResume then fetches the
 * user from the server each time, stores that record locally and redraws. Team-only entries check
 * the cached enterprise id first. getApply chooses between the application and management screens
 * from the server's apply record, and a 404 counts as having none.
 */
package com.dorvirio.aidyeing.ui.personal;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.FragmentMineBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.login.LoginActivity;
import com.dorvirio.aidyeing.ui.matchcolor.DyestuffsGroupActivity;
import com.dorvirio.aidyeing.ui.matchcolor.MatchColorReportActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.ApplySelectActivity;
import com.dorvirio.aidyeing.ui.personal.enterprise.EnterpriseManageActivity;
import com.dorvirio.aidyeing.ui.personal.setting.SystemSettingActivity;
import com.dorvirio.aidyeing.ui.qc.child.SchemeActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.tencent.mmkv.MMKV;

public class MineFragment extends Fragment implements View.OnClickListener {

    private FragmentMineBinding binding;

    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMineBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        initView();
        initData();
    }

    private void initView() {
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.llTab3.setOnClickListener(this);
        binding.llTab4.setOnClickListener(this);

        binding.llItem1.setOnClickListener(this);
        binding.llItem2.setOnClickListener(this);

        binding.llPersonal.setOnClickListener(this);
        binding.llSett.setOnClickListener(this);
    }

    private void initData() {
        UserModel dao = BaseActivity.getUserModel();
        if (dao != null) {
            binding.tvUserName.setText("" + dao.Name);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getUserById();
    }

    private void getUserById() {
        // An empty stored id means nobody is logged in, and no request is made.
        String userId = MMKV.defaultMMKV().decodeString("mmkv_user_login_success_id", "");
        if (!TextUtils.isEmpty(userId)) {
            RetrofitManager.getRestApi().getUserById(userId).enqueue(new BaseCallBack<UserModel>() {
                @Override
                protected void onSuccess(UserModel result, String message, int count) {
                    if (result != null) {

                        UserModel dao = BaseActivity.getUserModel();
                        if (dao != null) {
                            // The cached token and id_ are copied onto the server record before it
                            // replaces the cached one, so they survive the refresh.
                            result.Token = dao.Token;
                            result.id_ = dao.id_;
                            ArgusApp.getInstance().getSession().getUserModelDao().update(result);

                            binding.tvUserName.setText(result.Name);

                            // The signature is only set when it has non-blank text; otherwise the
                            // view keeps its current text.
                            if (!TextUtils.isEmpty(result.Signature) && !TextUtils.isEmpty(result.Signature.trim()))
                                binding.tvSignature.setText(result.Signature);
                            Glide.with(getActivity())
                                    .load(result.Url)
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .placeholder(R.mipmap.icon_def)
                                    .into(binding.ivUserIcon);
                        }
                    }
                    LoadingDialog.close();
                }

                @Override
                protected void onError(int code, String msg) {
                    ToastUtil.showShortToast(msg);
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1:
                SchemeActivity.startActivity(getActivity(), true);
                break;

            case R.id.ll_tab2:
                ActivityUtils.startActivity(getActivity(), MatchColorReportActivity.class, false);
                break;

            case R.id.ll_tab3:
                // An enterprise id of zero or less means the user is not in a team, so a toast is
                // shown instead of the screen.
                if (BaseActivity.getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }
                ActivityUtils.startActivity(getActivity(), DyestuffsGroupActivity.class, false);
                break;

            case R.id.ll_tab4:
                getApply();
                break;

            case R.id.ll_item1:
                ActivityUtils.startActivity(getActivity(), SettingQcTimeActivity.class, false);
                break;

            case R.id.ll_item2:
                if (BaseActivity.getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.not_join_team));
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MyCustomerRelationsActivity.class, false);
                break;

            case R.id.ll_personal:
                ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class, false);
                break;

            case R.id.ll_sett:
                // Started for a result so that code 807 from settings can be handled in
                // onActivityResult.
                startActivityForResult(new Intent(getActivity(), SystemSettingActivity.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 807 from the settings screen sends the user to the login screen.
        if (resultCode == 807)
            ActivityUtils.startActivity(getActivity(), LoginActivity.class, true);
    }

    public void getApply() {
        LoadingDialog.show(getActivity());
        RetrofitManager.getRestApi().getApply().enqueue(new BaseCallBack<ApplyModel>() {
            @Override
            protected void onSuccess(ApplyModel result, String message, int count) {
                LoadingDialog.close();

                if (result == null)
                    return;

                // For type "2", status 0 opens the select screen with 0, status 1 opens management
                // with the record, and status 2 opens the select screen with -1. For other types,
                // only status 0 or 1 opens management. Any other status does nothing.
                if ("2".equals(result.Type)) {
                    switch (result.Status) {
                        case 0:
                            ApplySelectActivity.startActivity(getActivity(), result.Status);
                            break;

                        case 1:
                            EnterpriseManageActivity.startActivity(getActivity(), result);
                            break;

                        case 2:
                            ApplySelectActivity.startActivity(getActivity(), -1);
                            break;
                    }
                } else {
                    if (result.Status == 0 || result.Status == 1)
                        EnterpriseManageActivity.startActivity(getActivity(), result);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // A 404 falls back to the cached enterprise id: management if it is positive,
                // otherwise the application select screen.
                if (code == 404) {
                    int id = BaseActivity.getEnterpriseId();
                    if (id > 0) {
                        EnterpriseManageActivity.startActivity(getActivity(), id);
                    } else {
                        ActivityUtils.startActivity(getActivity(), ApplySelectActivity.class, false);
                    }
                } else {
                    ToastUtil.showShortToast(msg);
                }

            }
        });
    }
}
