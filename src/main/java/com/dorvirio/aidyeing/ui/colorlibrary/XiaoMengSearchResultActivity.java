/*
 * Lists colour library entries near a measured Lab colour, ten per page, with pull-to-refresh,
 * load-more, opening of an entry and swipe deletion. The LabRgb arrives as the arg_param1 extra,
 * and its L, a and b are sent with each page request. mPageIndex and isRefreshing decide whether a
 * reply replaces the list or is appended to it. Tapping an entry opens the detail screen for
 * result, and a returned 824 or 825 triggers an automatic refresh. Deletion goes through a confirm
 * dialog that carries the row position back to its OK listener.
 */
package com.dorvirio.aidyeing.ui.colorlibrary;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColorLibraryAdapter;
import com.dorvirio.aidyeing.databinding.ActivityXiaoMengSearchResultBinding;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryModel;
import com.dorvirio.aidyeing.model.device.LabRgb;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoMengSearchResultActivity extends BaseActivity {
    private ActivityXiaoMengSearchResultBinding binding;
    private LabRgb mLabRgb;

    /**
     * Page number of the last request; it is incremented before each request, so starting from 0
     * the first request asks for page 1. isRefreshing true means the next reply replaces the list
     * instead of appending.
     */
    private int mPageIndex;
    private boolean isRefreshing = true;
    private ColorLibraryAdapter mAdapter;
    private ConfirmCancelDialog mDeleteDialog;
    /**
     * Delete button of the row awaiting confirmation, kept so its swipe menu can be closed after a
     * successful delete.
     */
    private View mView;

    public static void startActivity(Activity context, LabRgb labRgbModel) {
        Intent intent = new Intent(context, XiaoMengSearchResultActivity.class);
        intent.putExtra("arg_param1", labRgbModel);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityXiaoMengSearchResultBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        mDeleteDialog = new ConfirmCancelDialog(this);
        mDeleteDialog.setContent(getString(R.string.cl_23));
        // The position given to show() comes back here; the dialog closes whether or not an item
        // was found at it.
        mDeleteDialog.setOkClickListener(position -> {
            ColorLibraryModel libraryModel = mAdapter.getItem(position);
            if (libraryModel != null) {
                deleteColorLibraryById(libraryModel.Id);
            }
            mDeleteDialog.dismiss();
        });
        initAdapter();
    }

    @Override
    protected void initData() {
        // Read before the first request because getColorLibrary reads L, a and b from it.
        mLabRgb = getIntent().getParcelableExtra("arg_param1");
        getColorLibrary(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 824 || resultCode == 825) {
            // autoRefresh fires the refresh listener below, reloading from page 1 so changes made
            // in the detail screen appear.
            binding.refreshLayout.autoRefresh();
        }
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // A refresh restarts at page 1 and replaces the list; a load-more keeps counting pages and
        // appends.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getColorLibrary(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getColorLibrary(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new ColorLibraryAdapter(true);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ColorLibraryModel libraryModel = mAdapter.getItem(position);
            switch (view.getId()) {
                // Opens the detail screen for the tapped entry by id; its result is handled in
                // onActivityResult.
                case R.id.ll_item: {
                    Intent intent = new Intent(XiaoMengSearchResultActivity.this, ColorLibraryDetailActivity.class);
                    intent.putExtra("id_extra", libraryModel.Id);
                    startActivityForResult(intent, 0);
                }
                break;

                case R.id.tv_delete: {
                    mView = view;
                    mDeleteDialog.show(position);
                }
                break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void getColorLibrary(boolean showDialog) {
        LoadingDialog.show(this, showDialog);
        mPageIndex++;
        Map<String, Object> param = new HashMap<>();
        param.put("Code", "");
        param.put("DyeingFactoryID", 0);
        param.put("L", mLabRgb.L);
        param.put("a", mLabRgb.a);
        param.put("b", mLabRgb.b);
        param.put("PageIndex", mPageIndex);
        param.put("PageSize", 10);
        RetrofitManager.getRestApi().getColorLibrary(param).enqueue(new BaseCallBack<List<ColorLibraryModel>>() {
            @Override
            protected void onSuccess(List<ColorLibraryModel> result, String msg, int rows) {
                if (isRefreshing) {
                    mAdapter.setNewData(result);
                    binding.refreshLayout.finishRefresh();
                } else {
                    // With rows at 23 and ten per page, pages 1 and 2 give 20 items and keep
                    // loading enabled; page 3 brings the count to 23 and ends it.
                    mAdapter.addData(result);
                    // Loading more stays enabled while the item count is below "rows". Once it
                    // reaches that, the footer switches to no more data.
                    if (mAdapter.getItemCount() < rows) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // Shows the plain empty layout when no items are listed or the adapter already
                // counts an empty view, replacing an earlier error layout.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                // A failed load-more undoes its page increment so the next attempt asks for the
                // same page; a failed refresh needs no undo because the next refresh resets the
                // index.
                if (!isRefreshing) {
                    mPageIndex--;
                }
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Code 411 shows an error layout whose reload button restarts from page 1; other
                // errors show the empty layout only when the list holds nothing.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                        resetRefreshState();
                        getColorLibrary(false);
                    });
                } else if (mAdapter.getItemCount() == 0) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                ToastUtil.showShortToast(msg);
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * On success the row at the confirmed position is removed from the adapter and its swipe menu
     * closed, without reloading the list; nothing is removed if no delete button was recorded.
     */
    public void deleteColorLibraryById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteColorLibraryById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String msg, int rows) {
                LoadingDialog.close();
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                if (mView != null) {
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) mView.getParent()).quickClose();
                    }
                    mAdapter.remove(mDeleteDialog.getPosition());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }
}
