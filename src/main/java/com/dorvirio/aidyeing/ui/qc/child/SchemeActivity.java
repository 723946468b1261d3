/*
 * Lists colour schemes fetched from the server and filters them by a trimmed name and an optional
 * date range. In personal mode the bottom bar is hidden, a row opens its detail screen and a swipe
 * button deletes it after confirmation. Otherwise a row can be checked, and OK returns its id and
 * model to the caller with result code 816. The checked id in mSchemeId survives every reload:
 * each fetch re-marks the matching row and sets mGlobalModel. Result codes 814 and 815 from child
 * screens trigger a fresh fetch.
 */
package com.dorvirio.aidyeing.ui.qc.child;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.qc.SchemeAdapter;
import com.dorvirio.aidyeing.databinding.ActivitySchemeBinding;
import com.dorvirio.aidyeing.model.qc.AddProductControllerConfigRequest;
import com.dorvirio.aidyeing.model.qc.ProductControllerConfigModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.DateSelectDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchemeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Extra keys for the selection returned to the caller: the scheme id and the model itself.
     */
    public static final String SCHEME_LIST_ID = "scheme_list_id";
    public static final String SCHEME_LIST_MODEL_EXTRA = "scheme_list_model_extra";

    private ActivitySchemeBinding binding;
    private SchemeAdapter mAdapter;
    private DateSelectDialog mDateDialog;
    private ConfirmCancelDialog mDeleteSchemeDialog;
    /**
     * Id of the chosen scheme; -1 means nothing is chosen, so a fetch clears mGlobalModel and OK
     * stays disabled.
     */
    private int mSchemeId = -1;
    /**
     * Model of the chosen scheme, returned by OK; it is null until a row is checked or a fetch
     * finds mSchemeId.
     */
    private ProductControllerConfigModel mGlobalModel;

    /**
     * Delete button of the row being deleted, kept so its SwipeMenuLayout parent can be closed
     * once the server confirms.
     */
    private View mView;
    /**
     * Empty strings mean no date filter; they are still sent as BeginTime and EndTime.
     */
    private String mStartDate = "";
    private String mEndDate = "";
    /**
     * True when opened through startActivity(activity, true); it picks the adapter mode and the
     * click handlers.
     */
    private boolean isPersonalComing;

    /**
     * Selection mode with a preselected scheme id under "id_extra", request code 0; the caller
     * receives 816 from OK.
     */
    public static void startActivityForResult(Activity activity, int SchemeId) {
        Intent intent = new Intent(activity, SchemeActivity.class);
        intent.putExtra("id_extra", SchemeId);
        activity.startActivityForResult(intent, 0);
    }

    /**
     * Opens without a preselected id, so mSchemeId stays -1 and nothing starts checked.
     */
    public static void startActivity(Activity activity, boolean isPersonal) {
        Intent intent = new Intent(activity, SchemeActivity.class);
        intent.putExtra("flag_extra", isPersonal);
        activity.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivitySchemeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        isPersonalComing = getIntent().getBooleanExtra("flag_extra", false);
        // A null model asks NewSchemeActivity for a new scheme; its 815 result is handled in
        // onActivityResult.
        binding.titleView.setRightListener((v) -> NewSchemeActivity.startActivityForResult(this, null));

        binding.tvSearch.setOnClickListener(this);
        // Search starts disabled and is enabled once a name is typed or a date range is picked.
        setViewState(binding.tvSearch, false);
        binding.llClear1.setOnClickListener(this);
        binding.tvDate.setOnClickListener(this);
        binding.llClear.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);

        initTextWatcher();
        initDialog();
        initAdapter();
    }

    @Override
    protected void initData() {
        if (isPersonalComing) {
            binding.llBottom.setVisibility(View.GONE);
        }

        // Read in initData, after initView has built the adapter, so the first fetch can check
        // this id.
        mSchemeId = getIntent().getIntExtra("id_extra", -1);

        getProductController(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_date:
                mDateDialog.showDialog();
                break;
            // Clearing the date resets the dialog and reloads the list. Search stays enabled only
            // if the name field still holds non-blank text.
            case R.id.ll_clear:
                binding.tvDate.setText("");
                mStartDate = "";
                mEndDate = "";
                mDateDialog.clear();
                getProductController(false);
                binding.llClear.setVisibility(View.GONE);
                setViewState(binding.tvSearch, !TextUtils.isEmpty(binding.editText1.getText().toString().trim()));
                break;
            case R.id.ll_clear1:
                // Emptying the field fires afterTextChanged with length 0, which reloads the
                // unfiltered list.
                binding.editText1.setText("");
                break;
            case R.id.tv_search:
                getProductController(false);
                break;
            // Hands back the chosen id and model under result code 816; OK is enabled only while
            // mGlobalModel is non-null.
            case R.id.tv_ok:
                Intent intent = new Intent();
                intent.putExtra(SCHEME_LIST_ID, mSchemeId);
                intent.putExtra(SCHEME_LIST_MODEL_EXTRA, mGlobalModel);
                setResult(816, intent);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on resultCode, not requestCode. 814 comes from a detail screen after an edit.
        // 815 comes from a new scheme, whose id becomes the selection only if it is marked as
        // default.
        switch (resultCode) {
            case 814:
                getProductController(true);
                break;
            case 815:
                if (data != null) {
                    AddProductControllerConfigRequest add = data.getParcelableExtra("add_scheme_extra");
                    if (add != null && add.IsDefault) {
                        mSchemeId = data.getIntExtra("add_scheme_id", -1);
                    }
                }
                getProductController(true);
                break;
            default:
                break;
        }
    }

    private void initAdapter() {
        setRecycleView(binding.recyclerView);
        mAdapter = new SchemeAdapter(isPersonalComing);

        // Personal mode: tapping a row opens its details. Delete remembers the tapped view and
        // passes the position to the confirm dialog, which hands it back on OK.
        if (isPersonalComing) {
            mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.ll_item:
                        SchemeDetailActivity.startActivityForResult(SchemeActivity.this, mAdapter.getItem(position));
                        break;
                    case R.id.tv_delete:
                        mView = view;
                        mDeleteSchemeDialog.show(position);
                        break;
                    default:
                        break;
                }
            });
        } else {
            // Selection mode: the left part checks the row, records its id and model and enables
            // OK. The right part only opens details.
            mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, position) -> {
                switch (view.getId()) {
                    case R.id.leftView:
                        mAdapter.setItemChecked(position);
                        mSchemeId = mAdapter.getItem(position).getId();
                        mGlobalModel = mAdapter.getItem(position);
                        setViewState(binding.tvOk, true);
                        break;
                    case R.id.rightView:
                        SchemeDetailActivity.startActivityForResult(SchemeActivity.this, mAdapter.getItem(position));
                        break;
                    default:
                        break;
                }
            });
        }

        binding.recyclerView.setAdapter(mAdapter);
    }

    private void initTextWatcher() {
        binding.editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length, so text made only of spaces disables search and hides the clear
                // button.
                int length = binding.editText1.getText().toString().trim().length();
                setViewState(binding.tvSearch, length >= 1);
                binding.llClear1.setVisibility(length >= 1 ? View.VISIBLE : View.GONE);
                // A reload happens only when the field becomes empty; while typing, the user must
                // press search.
                if (length == 0) {
                    getProductController(false);
                }
            }
        });
    }

    private void initDialog() {
        // The picked range is kept for the next query and shown as start-end. Clearing it is done
        // by ll_clear.
        mDateDialog = new DateSelectDialog(this, (startDate, endDate) -> {
            mStartDate = startDate;
            mEndDate = endDate;
            binding.tvDate.setText(mStartDate + "-" + mEndDate);
            binding.llClear.setVisibility(View.VISIBLE);
            setViewState(binding.tvSearch, true);
        });

        mDeleteSchemeDialog = new ConfirmCancelDialog(this);
        mDeleteSchemeDialog.setContent(getResources().getString(R.string.confirm_delete_scheme));
        // position is the value given to show() when delete was tapped; a null item skips the
        // request but the dialog still closes.
        mDeleteSchemeDialog.setOkClickListener(position -> {
            ProductControllerConfigModel model = mAdapter.getItem(position);
            if (model != null) {
                deleteSchemeById(model.Id);
            }
            mDeleteSchemeDialog.dismiss();
        });
    }

    /**
     * 获取配色方案列表
     */
    public void getProductController(boolean isLoading) {
        // isLoading decides whether the loading dialog is shown; filter-driven reloads pass false.
        LoadingDialog.show(this, isLoading);

        // All three filters are sent on every fetch: the trimmed name and both dates, empty when
        // unset.
        Map<String, String> map = new HashMap<>();
        map.put("Name", binding.editText1.getText().toString().trim());
        map.put("BeginTime", mStartDate);
        map.put("EndTime", mEndDate);
        RetrofitManager.getRestApi().getProductControllerConfig(map).enqueue(new BaseCallBack<List<ProductControllerConfigModel>>() {
            @Override
            protected void onSuccess(List<ProductControllerConfigModel> response, String msg, int total) {
                LoadingDialog.close();
                if (response != null) {
                    // Only the first row whose Id equals mSchemeId is marked and stored. If none
                    // matches, mGlobalModel keeps its earlier value.
                    if (mSchemeId != -1) {
                        for (ProductControllerConfigModel model : response) {
                            if (model.Id == mSchemeId) {
                                model.isChecked = true;
                                mGlobalModel = model;
                                break;
                            }
                        }
                    } else {
                        mGlobalModel = null;
                    }
                    // The new list replaces the adapter data; a null response leaves the list and
                    // the OK button unchanged.
                    mAdapter.setNewData(response);
                    // For example, mSchemeId 7 with a row of Id 7 enables OK; with mSchemeId -1 it
                    // is disabled.
                    setViewState(binding.tvOk, mGlobalModel != null);
                }
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 删除配色方案
     */
    public void deleteSchemeById(int schemeId) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteProductControllerConfig(schemeId).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean response, String msg, int total) {
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                // On success the swiped row's menu is closed and the row at the dialog's stored
                // position is removed at once. A full reload follows.
                if (mView != null) {
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) mView.getParent()).quickClose();
                    }
                    mAdapter.getData().remove(mDeleteSchemeDialog.getPosition());
                    mAdapter.notifyItemRemoved(mDeleteSchemeDialog.getPosition());
                }

                getProductController(true);
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });

    }

}
