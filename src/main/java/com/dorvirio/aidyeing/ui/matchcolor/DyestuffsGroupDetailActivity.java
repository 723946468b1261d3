/*
 * Shows one dyestuff combination passed in as a GroupModel and lets the user edit its
 * concentration range and its dyestuff list, which holds up to ten entries picked through
 * AddDyestuffActivity. Save checks the range and sends a request built from the loaded group plus
 * the screen's values. The title bar's back and the device back key compare the screen with the
 * loaded group and ask before leaving when they differ. finishActivity() returns result code 808
 * whenever isRefresh is set, which tells the list screen to reload.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.BaseAdapter1;
import com.dorvirio.aidyeing.databinding.ActivityDyestuffsGroupDetailBinding;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;

public class DyestuffsGroupDetailActivity extends BaseActivity {

    private GroupModel mGroupModel;
    private BaseAdapter1 mAdapter;
    /**
     * Starts as the value passed by the caller and is set to true by save and by back() when a
     * change is found. It decides whether 808 is returned.
     */
    private boolean isRefresh = false;
    private ConfirmCancelDialog mDialog;
    private ActivityDyestuffsGroupDetailBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityDyestuffsGroupDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /**
     * Request code 0 is used for every start; callers tell results apart only by result code, such
     * as 808.
     */
    public static void startActivityForResult(Activity activity, Parcelable model, boolean isRefresh) {
        Intent intent = new Intent(activity, DyestuffsGroupDetailActivity.class);
        intent.putExtra("model_extra", model);
        intent.putExtra("arg_param1", isRefresh);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void initView() {

        mDialog = new ConfirmCancelDialog(this);
        mDialog.setContent(getString(R.string.match_save_modify));
        // Confirming saves without the range check that the save button runs. Cancelling finishes,
        // and because back() already set isRefresh, 808 is returned on that path too.
        mDialog.setOkClickListener(position -> save());
        mDialog.setCancelClickListener(position -> finishActivity());

        binding.titleView.setLeftListener(position -> back());
        binding.llAdd.setOnClickListener(v -> {
            // At most ten dyestuffs. With ten listed, the add page is not opened and a toast
            // reports the limit.
            if (mAdapter.getData().size() >= 10) {
                ToastUtil.showShortToast(String.format(getString(R.string.match_add_limit_alert), "10"));
                return;
            }
            Intent intent = new Intent(this, AddDyestuffActivity.class);
            // The current rows, fabric id and data type are sent so the picker can show what is
            // already chosen.
            intent.putParcelableArrayListExtra("intent_list_extra", (ArrayList<? extends Parcelable>) mAdapter.getData());
            intent.putExtra("id_extra", mGroupModel != null ? mGroupModel.FtID : 0);
            intent.putExtra("arg_param1", mGroupModel.Type);
            startActivityForResult(intent, 0);
        });
        initAdapter();
        binding.tvSave.setOnClickListener(v -> {
            String minConcentration = binding.etMinConcentration.getText().toString().trim();
            // The range is checked only when min is a non-negative number. An empty max counts as
            // -1, so min 2 with max empty is rejected, as is min 2 with max 1. Text that is not a
            // number is rejected the same way.
            try {
                if (!TextUtils.isEmpty(minConcentration) && Double.parseDouble(minConcentration) >= 0) {
                    String maxConcentration = binding.etMaxConcentration.getText().toString().trim();
                    if ((!TextUtils.isEmpty(maxConcentration) ? Double.parseDouble(maxConcentration) : -1) < Double.parseDouble(minConcentration)) {
                        ToastUtil.showFixedShortToast(getString(R.string.match_conc_alert1));
                        return;
                    }
                }
            } catch (NumberFormatException e) {
                ToastUtil.showFixedShortToast(getString(R.string.match_conc_alert1));
                return;
            }
            // Set before saving so that the finish after a successful update returns 808.
            isRefresh = true;
            save();
        });
    }

    private void initAdapter() {
        setRecycleView(binding.recyclerView);
        mAdapter = new BaseAdapter1(isChinese);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.iv_del:
                    mAdapter.remove(position);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // The adapter was just created, so this always installs the no-dyestuff empty view.
        if (mAdapter.getItemCount() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.layout_no_fastness, (ViewGroup) binding.recyclerView.getParent(), false);
            TextView tvAlert = emptyView.findViewById(R.id.tv_alert);
            tvAlert.setText(getString(R.string.match_no_selected_dyestuff));
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void initData() {
        isRefresh = getIntent().getBooleanExtra("arg_param1", false);
        mGroupModel = getIntent().getParcelableExtra("model_extra");
        if (mGroupModel != null) {
            // Type 1 is labelled as system data; any other value is labelled as own data.
            binding.tvDatasource.setText(String.format(getResources().getString(R.string.mc_data_sources) + "%s",
                            mGroupModel.Type == 1 ? getResources().getString(R.string.mc_system_data) :
                                    getResources().getString(R.string.mc_own_data))
            );
            binding.titleView.setTitle(mGroupModel.Title);
            binding.tvFabric.setText(isChinese ? mGroupModel.FtName : mGroupModel.FtNameEn);
            binding.tvUnit1.setText(mGroupModel.Unit);
            binding.tvUnit2.setText(mGroupModel.Unit);
            // A copy, so that back() compares the screen's list with the loaded group's.
            mAdapter.setNewData(mGroupModel.Fuel == null ? null : new ArrayList<>(mGroupModel.Fuel));
            String minCon = "";
            String maxCon = "";
            // Both values 0 leave both fields blank, while min 0 with max 5 shows "0.0" and "5.0".
            if (mGroupModel.Minconcentration != 0 || mGroupModel.Maxconcentration != 0) {
                minCon = String.valueOf(mGroupModel.Minconcentration);
                maxCon = String.valueOf(mGroupModel.Maxconcentration);
            }
            binding.etMinConcentration.setText(minCon);
            binding.etMaxConcentration.setText(maxCon);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty list from the picker, with result code 805, replaces the rows; an empty
        // one leaves them as they were.
        if (resultCode == 805 && data != null) {
            ArrayList<ProductBean> models = data.getParcelableArrayListExtra("intent_list_extra");
            if (models != null && models.size() > 0) {
                mAdapter.setNewData(models);
            }
        }
    }

    private void back() {
        boolean isDataChanged = false;
        String minCon = binding.etMinConcentration.getText().toString().trim();
        // An empty field counts as 0, matching the blank fields initData shows for a stored 0/0
        // range.
        double min = toDouble(TextUtils.isEmpty(minCon) ? "0" : minCon);
        if (min != mGroupModel.Minconcentration) {
            isDataChanged = true;//数据改变
        }
        String maxCon = binding.etMaxConcentration.getText().toString().trim();
        double max = toDouble(TextUtils.isEmpty(maxCon) ? "0" : maxCon);
        if (max != mGroupModel.Maxconcentration) {
            isDataChanged = true;
        }
        if (!isDataChanged) {
            int size = mGroupModel.Fuel == null ? 0 : mGroupModel.Fuel.size();
            int mAdapterSize = mAdapter.getData().size();
            // Any difference in row count counts as a change. With equal counts, each row's id
            // must be found in the loaded list, so [A,B] to [B,C] is a change while a reorder
            // alone is not.
            if (mAdapterSize > size || (size > 0 && mAdapterSize != size)) {
                isDataChanged = true;
            } else {
                for (ProductBean product : mAdapter.getData()) {
                    if (!exists(product.id)) {
                        isDataChanged = true;
                        break;
                    }
                }
            }
        }
        if (isDataChanged) {
            isRefresh = true;
            mDialog.show();
        } else {
            finishActivity();
        }
    }

    /**
     * Text that is not a number gives NaN, which differs from every stored value.
     */
    private static double toDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /**
     * Linear scan of the loaded group's dyestuffs. back() calls it only when the counts match and
     * rows exist, so Fuel is not null at that point.
     */
    private boolean exists(int id) {
        for (ProductBean existProduct : mGroupModel.Fuel) {
            if (existProduct.id == id) {
                return true;
            }
        }
        return false;
    }

    private void finishActivity() {
        if (isRefresh) {
            setResult(808);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //手机上的返回键
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            // The key is consumed so the activity closes only through back() and its
            // unsaved-change prompt.
            back();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void save() {
        AddProductRequset addProductRequset = new AddProductRequset();
        // Title, fabric, unit and data type are copied from the loaded group; only the range and
        // dyestuff list come from the screen.
        addProductRequset.Title = mGroupModel.Title;
        addProductRequset.FtId = mGroupModel.FtID;
        addProductRequset.FtName = mGroupModel.FtName;
        addProductRequset.FtNameEn = mGroupModel.FtNameEn;
        addProductRequset.Unit = mGroupModel.Unit;
        addProductRequset.Id = mGroupModel.Id;
        addProductRequset.Type = mGroupModel.Type;
        try {
            String minCon = binding.etMinConcentration.getText().toString().trim();
            // An empty or unparsable field leaves the request's own default for that value; a
            // parse failure is only logged.
            if (!TextUtils.isEmpty(minCon)) {
                addProductRequset.Minconcentration = Double.parseDouble(minCon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String maxCon = binding.etMaxConcentration.getText().toString().trim();
            if (!TextUtils.isEmpty(maxCon)) {
                addProductRequset.Maxconcentration = Double.parseDouble(maxCon);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty list is sent as null rather than as an empty list.
        addProductRequset.Fuel = mAdapter.getData().size() == 0 ? null : mAdapter.getData();
        putGroup(addProductRequset);
    }

    public void putGroup(AddProductRequset addProductRequset) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putGroup(addProductRequset).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.match_updated_group_successfully));
                // finishActivity returns 808 here, because save is only reached after isRefresh
                // has been set.
                finishActivity();
            }

            @Override
            protected void onError(int code, final String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

}
