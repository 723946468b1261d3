/*
 * Edits one product combination: its minimum and maximum concentration and a list of up to 10
 * dyes. The group arrives through the intent_model_extra extra, and initData fills the fields and
 * the adapter from that GroupModel. The back button and the back key both call back, which
 * compares the screen with the stored model and then either asks to save or finishes. save builds
 * the update request from the model's fixed fields plus the edited values and sends it through
 * putGroup. finishActivity sets result code 808 whenever isRefresh is true.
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
import com.dorvirio.aidyeing.databinding.ActivityProductCombinationDetailBinding;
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
import java.util.List;

/**
 * 详情产品组合页面
 */
public class ProductCombinationDetailActivity extends BaseActivity {
    /**
     * Boolean extra. When true, finishing returns 808 even if nothing was edited.
     */
    public final static String INTENT_IS_REFRESH_LIST_EXTRA = "intent_is_refresh_list_extra";
    private ActivityProductCombinationDetailBinding binding;
    private BaseAdapter1 mAdapter;

    private ConfirmCancelDialog mDialog;
    private GroupModel mGroupModel;
    /**
     * Set from the intent, by the save button, and by any edit back detects. Once true,
     * finishActivity reports 808.
     */
    private boolean isRefresh = false;

    /**
     * Opens the screen with request code 0. The model is read back as a GroupModel in initData.
     */
    public static void startActivityForResult(Activity activity, Parcelable model, boolean isRefresh) {
        Intent intent = new Intent(activity, ProductCombinationDetailActivity.class);
        intent.putExtra("intent_model_extra", model);
        intent.putExtra(INTENT_IS_REFRESH_LIST_EXTRA, isRefresh);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityProductCombinationDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        //初始化弹框
        mDialog = new ConfirmCancelDialog(ProductCombinationDetailActivity.this);
        mDialog.hideTitle();
        mDialog.setContent("是否保存当前修改？");
        mDialog.setOkClickListener(view -> save());
        // Cancel discards the edits but still finishes with 808, because back sets isRefresh
        // before showing the dialog.
        mDialog.setCancelClickListener(view -> finishActivity());
        binding.titleView.setLeftListener(v -> back());

        //添加
        binding.llAdd.setOnClickListener(v -> {
            // Caps the list at 10 dyes. The current dyes are passed to AddDyeActivity, and an 805
            // result from it replaces the list in onActivityResult.
            if (mAdapter.getData().size() >= 10) {
                ToastUtil.showShortToast("无法继续添加，最多添加10只染料。");
                return;
            }
            Intent intent = new Intent(this, AddDyeActivity.class);
            intent.putParcelableArrayListExtra("intent_list_extra", (ArrayList<? extends Parcelable>) mAdapter.getData());
            startActivityForResult(intent, 0);
        });
        initRecycleView();
        binding.tvSave.setOnClickListener(v -> {
            // Saving this way always asks the caller to refresh once the update succeeds.
            isRefresh = true;
            save();
        });
    }

    private void back() {
        // An empty field counts as 0, so a blank field matches a stored 0, which initData shows as
        // an empty field.
        String minStr = binding.etMinConcentration.getText().toString().trim();
        if (TextUtils.isEmpty(minStr)) minStr = "0";
        boolean isUpdateData = false;
        // A bound is compared with its stored value. Text that does not parse counts as an edit.
        if (isChanged(minStr, mGroupModel.Minconcentration))
            isUpdateData = true;
        String maxStr = binding.etMaxConcentration.getText().toString().trim();
        if (TextUtils.isEmpty(maxStr)) maxStr = "0";
        if (isChanged(maxStr, mGroupModel.Maxconcentration))
            isUpdateData = true;
        if (!isUpdateData) {
            // Reached only when both bounds match. The check reduces to the two dye counts
            // differing: stored 3 and shown 2 counts as an edit, while when both are 0 nothing is
            // compared.
            int groupCount = mGroupModel.Fuel == null ? 0 : mGroupModel.Fuel.size();
            int adapterCount = mAdapter.getData().size();
            if (adapterCount > groupCount || (groupCount > 0 && adapterCount != groupCount)) {
                isUpdateData = true;
            } else {
                // With equal counts, any shown id missing from the stored Fuel list counts as an
                // edit. Fuel is non-empty here, because only equal non-zero counts reach this loop
                // with rows to check.
                for (ProductBean model : mAdapter.getData()) {
                    if (!exists(model.id)) {
                        isUpdateData = true;
                        break;
                    }
                }
            }
        }
        if (isUpdateData) {
            isRefresh = true;
            mDialog.show();
        } else {
            finishActivity();
        }
    }

    /**
     * Examples: "0" against 0.0 gives false, "1.5" against 2.0 gives true, and "abc" throws and
     * counts as an edit.
     */
    private boolean isChanged(String text, double value) {
        try {
            return Double.parseDouble(text) != value;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Linear search for the id in the stored Fuel list.
     */
    private boolean exists(int id) {
        boolean isExists = false;
        for (ProductBean model : mGroupModel.Fuel) {
            if (model.id == id) {
                isExists = true;
                break;
            }
        }
        return isExists;
    }

    private void finishActivity() {
        if (isRefresh) {
            setResult(808);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key presses go through back so edits are checked first. Returning true stops the
        // default finish.
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == keyCode) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void save() {
        AddProductRequset requset = new AddProductRequset();
        requset.Title = mGroupModel.Title;
        requset.FtId = mGroupModel.FtID;
        requset.FtName = mGroupModel.FtName;
        requset.FtNameEn = mGroupModel.FtNameEn;
        requset.Unit = mGroupModel.Unit;
        requset.Id = mGroupModel.Id;
        // Each bound is parsed on its own. A bound that fails to parse is left unset, and the
        // save still goes ahead.
        try {
            requset.Minconcentration = Double.parseDouble(binding.etMinConcentration.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            requset.Maxconcentration = Double.parseDouble(binding.etMaxConcentration.getText().toString().trim());
        } catch (Exception e) {
            e.printStackTrace();
        }

        List<ProductBean> list = new ArrayList<>();
        for (ProductBean model : mAdapter.getData()) {
            // Each dye is copied into a new ProductBean with false as the first argument, while
            // initData builds them with true.
            list.add(new ProductBean(false, model.id, model.name, model.nameEn));
        }
        requset.Fuel = list;
        putGroup(requset);
    }

    private void initRecycleView() {
        // 数据
        setRecycleView(binding.recyclerView);
        mAdapter = new BaseAdapter1(isChinese);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_del) {
                mAdapter.remove(position);
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
        // For a new adapter without rows, this attaches the empty view with its message.
        if (mAdapter.getItemCount() == 0) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.item_no_data, (ViewGroup) (binding.recyclerView.getParent()), false);
            TextView tvTitle = emptyView.findViewById(R.id.tv_alert);
            tvTitle.setText("暂无已选染料");
            mAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    protected void initData() {
        isRefresh = getIntent().getBooleanExtra(INTENT_IS_REFRESH_LIST_EXTRA, false);
        mGroupModel = getIntent().getParcelableExtra("intent_model_extra");
        if (mGroupModel != null) {
            binding.titleView.setTitle(mGroupModel.Title);
            // A zero bound becomes an empty field. The ternary boxes both branches, so a non-zero
            // value is shown through its Double text, such as 12.5.
            binding.etMinConcentration.setText(String.valueOf(mGroupModel.Minconcentration != 0 ? mGroupModel.Minconcentration : ""));
            binding.etMaxConcentration.setText(String.valueOf(mGroupModel.Maxconcentration != 0 ? mGroupModel.Maxconcentration : ""));
            binding.tvUnit1.setText(mGroupModel.Unit);
            binding.tvUnit2.setText(mGroupModel.Unit);
            binding.tvFabric.setText(mGroupModel.FtName);
            if (mGroupModel.Fuel != null && mGroupModel.Fuel.size() > 0) {
                List<ProductBean> list = new ArrayList<>();
                for (ProductBean model : mGroupModel.Fuel) {
                    // The stored dyes are copied into new ProductBean objects, so removing rows in
                    // the adapter leaves mGroupModel.Fuel unchanged as the baseline that back
                    // compares against.
                    list.add(new ProductBean(true, model.id, model.name, model.nameEn));
                }
                mAdapter.setNewData(list);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An 805 result with a non-empty list replaces the dyes. An empty or missing list leaves
        // them as they were.
        if (resultCode == 805 && data != null) {
            //刷新数据
            List<ProductBean> list = data.getParcelableArrayListExtra("intent_list_extra");
            if (list != null && list.size() > 0) {
                mAdapter.setNewData(list);
            }
        }
    }

    //修改组合
    public void putGroup(AddProductRequset requset) {
        LoadingDialog.show(this);
        // On success finishActivity runs and returns 808 when isRefresh is set. On error the
        // screen stays open with the edits.
        RetrofitManager.getRestApi().putGroup(requset).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String resultMsg, int totalCount) {
                LoadingDialog.close();
                ToastUtil.showShortToast("更新组合成功");
                finishActivity();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }
}
