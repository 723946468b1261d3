/*
 * Provides the personal tab: it shows the signed-in user's name, signature and avatar and sends
 * taps on eight entries to related screens. Listeners are attached in onActivityCreated once the
 * binding exists, and the profile views refresh in every onResume. The team entry asks the server
 * for the user's application record and picks a screen from its type and status, falling back to
 * the stored enterprise id on a 404. The settings screen opens for a result, and result code 807
 * leads to the login screen.
 */
package com.dorvirio.aidyeing.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.FragmentMineBinding;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.login.LoginActivity;
import com.dorvirio.aidyeing.ui.matchcolor.FeasibilityReportActivity;
import com.dorvirio.aidyeing.ui.matchcolor.ProductCombinationActivity;
import com.dorvirio.aidyeing.ui.personal.MyCustomerRelationsActivity;
import com.dorvirio.aidyeing.ui.personal.PersonalInfoActivity;
import com.dorvirio.aidyeing.ui.personal.SettingQcTimeActivity;
import com.dorvirio.aidyeing.ui.personal.setting.SystemSettingActivity;
import com.dorvirio.aidyeing.ui.personal.team.ApplySelectActivity;
import com.dorvirio.aidyeing.ui.personal.team.MineTeamActivity;
import com.dorvirio.aidyeing.ui.qc.child.SchemeActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

public class MineFragment extends Fragment implements View.OnClickListener {

    private FragmentMineBinding binding;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the views are inflated here; listeners are attached later in onActivityCreated.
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

    @Override
    public void onResume() {
        super.onResume();
        // With no stored user, the views keep their layout defaults.
        UserModel userModel = BaseActivity.getUserModel();
        if (userModel != null) {
            binding.tvUserName.setText(userModel.Name);
            // An empty signature leaves the text already in the view unchanged.
            if (!TextUtils.isEmpty(userModel.Signature))
                binding.tvSignature.setText(userModel.Signature);
            // Glide crops the avatar to a circle and shows icon_def while the image loads.
            Glide.with(getActivity()).load(userModel.Url)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .placeholder(R.mipmap.icon_def)
                    .into(binding.ivUserIcon);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tab1:
                SchemeActivity.startActivity(getActivity(), true);
                break;
            case R.id.ll_tab2:
                ActivityUtils.startActivity(getActivity(), FeasibilityReportActivity.class, false);
                break;
            case R.id.ll_tab3:
                // An enterprise id of 0 or below blocks this entry with a toast; the same rule
                // guards ll_item2.
                if (BaseActivity.getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.combi_not_join));
                    return;
                }
                ActivityUtils.startActivity(getActivity(), ProductCombinationActivity.class, false);
                break;
            case R.id.ll_tab4:
                getApply();
                break;
            case R.id.ll_item1:
                ActivityUtils.startActivity(getActivity(), SettingQcTimeActivity.class, false);
                break;
            case R.id.ll_item2:
                if (BaseActivity.getEnterpriseId() <= 0) {
                    ToastUtil.showLongToast(getString(R.string.combi_not_join));
                    return;
                }
                ActivityUtils.startActivity(getActivity(), MyCustomerRelationsActivity.class, false);
                break;
            case R.id.ll_personal:
                ActivityUtils.startActivity(getActivity(), PersonalInfoActivity.class, false);
                break;
            case R.id.ll_sett:
                // Request code 0 is not checked in onActivityResult, which looks only at the
                // result code.
                startActivityForResult(new Intent(getActivity(), SystemSettingActivity.class), 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 807 opens the login screen.
        if (resultCode == 807) {
            ActivityUtils.startActivity(getActivity(), LoginActivity.class, true);
        }
    }


    public void getApply() {
        // The loading dialog shows until the reply arrives; onSuccess closes it first.
        LoadingDialog.show(getActivity());
        RetrofitManager.getRestApi().getApply().enqueue(new BaseCallBack<ApplyModel>() {
            @Override
            protected void onSuccess(ApplyModel data, String msg, int count) {
                LoadingDialog.close();
                // A null record closes the dialog and opens nothing.
                if (data != null) {
                    // For type "2", status 0 opens ApplySelectActivity with 0, status 1 opens the
                    // team screen with the record, and status 2 opens ApplySelectActivity with -1.
                    // For other types only status 1 opens the team screen. Any other status opens
                    // nothing.
                    if ("2".equals(data.Type)) {
                        switch (data.Status) {
                            case 0:
                                ApplySelectActivity.startActivity(getActivity(), data.Status);
                                break;
                            case 1:
                                MineTeamActivity.startActivity(getActivity(), data);
                                break;
                            case 2:
                                ApplySelectActivity.startActivity(getActivity(), -1);
                                break;
                        }
                    } else {
                        if (data.Status == 1) {
                            MineTeamActivity.startActivity(getActivity(), data);
                        }
                    }
                }
            }

            @Override
            protected void onError(int errorCode, String message) {
                // On a 404 the stored enterprise id picks the screen: above 0 opens the team
                // screen by id, otherwise the generic apply-select screen opens. Other errors only
                // show the message.
                if (errorCode == 404) {
                    int enterpriseId = BaseActivity.getEnterpriseId();
                    if (enterpriseId > 0) {
                        MineTeamActivity.startActivity(getActivity(), enterpriseId);
                    } else {
                        ActivityUtils.startActivity(getActivity(), ApplySelectActivity.class, false);
                    }
                } else {
                    ToastUtil.showShortToast(message);
                }
            }
        });
    }

    private void initData() {
    }
}
