/*
 * Lists colour-library entries for the dyeing factory remembered in MMKV, fetching 10 per page,
 * filtering by a searched code, and offering deletion behind a confirm dialog. onActivityCreated
 * restores the factory id, wires the listeners, builds the adapter and loads page one. Refresh,
 * load-more, search and reload share getColorLibrary, which bumps mPageIndex first and rolls it
 * back on error. The factory is chosen in ColorLibraryCustomerSelectActivity, whose 826 result
 * updates and saves the id, while results 824 and 825 only trigger a refresh. A factory id of 0
 * means none is chosen and blocks the title-bar action.
 */
package com.dorvirio.aidyeing.ui.colorlibrary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColorLibraryAdapter;
import com.dorvirio.aidyeing.databinding.FragmentColorLibraryBinding;
import com.dorvirio.aidyeing.model.colorlibrary.ColorLibraryModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ColorLibraryFragment extends Fragment {
    private FragmentColorLibraryBinding binding;
    private ColorLibraryAdapter mAdapter;
    private RadioButtonModel mCustomerModel;
    /**
     * The last submitted search, sent as Code; it is kept apart from the search view so that
     * load-more pages use the same filter as page 1.
     */
    private String mSearchValue = "";
    /**
     * 0 means no factory chosen; the picker's result stores 0 when the returned row was unchecked.
     */
    private int mDyeFactoryId;
    private int mPageIndex;
    private boolean isRefreshing = true;
    private ConfirmCancelDialog mDeleteDialog;
    /**
     * The delete button last tapped, kept so its swipe menu can be closed once the server confirms
     * the deletion.
     */
    private View mView;

    public static ColorLibraryFragment newInstance() {
        return new ColorLibraryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentColorLibraryBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MMKV's decodeInt returns 0 for a key never saved, which reads as no factory chosen.
        mDyeFactoryId = MMKV.defaultMMKV().decodeInt("mmkv_color_library_dye_factory_id");
        initListener();

        mDeleteDialog = new ConfirmCancelDialog(getActivity());
        mDeleteDialog.setContent(getString(R.string.cl_23));
        // The dialog hands back the position it was shown with; no request is sent if the adapter
        // has no item there.
        mDeleteDialog.setOkClickListener(position -> {
            ColorLibraryModel colorLibraryModel = mAdapter.getItem(position);
            if (colorLibraryModel != null)
                deleteColorLibraryById(colorLibraryModel.Id);
            mDeleteDialog.dismiss();
        });
        initAdapter();
        getColorLibrary(true); // 首次加载
    }

    private void initListener() {
        binding.searchView.setEditorActionListener(s -> {
            // 状态还原
            mSearchValue = TextUtils.isEmpty(s) ? "" : s;
            if (TextUtils.isEmpty(s)) {
                mAdapter.setKeyword("");
            } else {
                mAdapter.setKeyword(s);
            }
            resetRefreshState();
            getColorLibrary(true);
        });
        binding.titleView.setRightListener(v -> {
            // With no factory chosen, this shows a hint and opens the factory picker through
            // card2's handler instead of the measure screen with index 2.
            if (mDyeFactoryId == 0) {
                ToastUtil.showCenterShortToast(getString(R.string.cl_24));
                binding.card2.performClick();
            } else {
                Intent intent = new Intent(getActivity(), ColorLibraryMeasureActivity.class);
                intent.putExtra("index_extra", 2);
                startActivityForResult(intent, 0);
            }
        });
        binding.card1.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ColorLibraryMeasureActivity.class);
            intent.putExtra("index_extra", 1);
            startActivityForResult(intent, 0);
        });
        binding.card2.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ColorLibraryCustomerSelectActivity.class);
            // Passes the current id so the picker can pre-check that factory.
            intent.putExtra("id_extra", mDyeFactoryId);
            startActivityForResult(intent, 0);
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 保存选择的染厂，刷新列表
        switch (resultCode) {
            case 826:
                // 826 comes from the factory picker; an unchecked returned row sets the id to 0,
                // and the new value is saved so it survives the next launch.
                if (data == null) return;
                mCustomerModel = data.getParcelableExtra("result_dye_list_model_extra");
                if (mCustomerModel != null) {
                    mDyeFactoryId = mCustomerModel.isChecked ? mCustomerModel.Id : 0;
                    MMKV.defaultMMKV().encode("mmkv_color_library_dye_factory_id", mDyeFactoryId);
                }
                // autoRefresh fires the refresh listener, which resets paging before loading, so
                // no reset is needed here.
                binding.refreshLayout.autoRefresh();
                break;
            case 825:
            case 824:
                binding.refreshLayout.autoRefresh();
                break;
        }
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getColorLibrary(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getColorLibrary(false);
        });
        BaseActivity.setRecycleView(binding.recyclerView);
        mAdapter = new ColorLibraryAdapter();
        // Starts the adapter with whatever text the search view already holds.
        mAdapter.setKeyword(binding.searchView.getSearchValue());
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ColorLibraryModel item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.ll_item:
                    Intent intent = new Intent(getActivity(), ColorLibraryDetailActivity.class);
                    intent.putExtra("id_extra", item.Id);
                    startActivityForResult(intent, 0);
                    break;
                case R.id.tv_delete:
                    // Only the view is stored here; the row position travels with the dialog and
                    // is read back after deletion.
                    mView = view;
                    mDeleteDialog.show(position);
                    break;
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * 颜色库查询
     */
    public void getColorLibrary(boolean isShowLoading) {
        LoadingDialog.show(getActivity(), isShowLoading);
        // Bumped before the request; onError undoes it, so a failed page is asked for again on the
        // next load-more.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        params.put("Code", mSearchValue);
        params.put("DyeingFactoryID", mDyeFactoryId);
        params.put("L", "");
        params.put("a", "");
        params.put("b", "");
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);

        RetrofitManager.getRestApi().getColorLibrary(params).enqueue(new BaseCallBack<List<ColorLibraryModel>>() {
            @Override
            protected void onSuccess(List<ColorLibraryModel> data, String msg, int count) {
                // 刷新
                if (isRefreshing) {
                    // Unlike the load-more branch, a refresh never marks the list as having no
                    // more data; that state is only reached when a load-more brings the loaded
                    // count up to count.
                    mAdapter.setNewData(data);
                    binding.refreshLayout.finishRefresh();
                } else {
                    mAdapter.addData(data);
                    // For example, after 20 loaded of 25 another load-more is allowed, and at 25
                    // of 25 it is switched off.
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // 空视图
                if (mAdapter.getItemCount() == 0)
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());

                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String msg) {
                // Example: if page 3 fails, mPageIndex returns to 2, and the next load-more
                // requests page 3 again.
                mPageIndex--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Code 411 shows the error layout with a reload that restarts from page 1, code
                // 403 shows the empty layout, and other codes only show the toast.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    mAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                        resetRefreshState();
                        getColorLibrary(false);
                    });
                } else if (code == 403) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * 刷新数据重置部分参数
     */
    private void resetRefreshState() {
        // Unlike the picker's reset, there is no selection state to clear here.
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * 通过ID删除颜色
     */
    public void deleteColorLibraryById(int id) {
        LoadingDialog.show(getActivity());
        RetrofitManager.getRestApi().deleteColorLibraryById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String msg, int count) {
                ToastUtil.showShortToast(getString(R.string.match_del_success));

                // OK点击
                if (mView != null) {
                    // Closes the swipe menu that holds the delete button before its row is
                    // removed, so the menu is not left open.
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) (mView.getParent())).quickClose();
                    }
                    // Removes the row at the position the dialog was shown with.
                    mAdapter.remove(mDeleteDialog.getPosition());
                    mAdapter.notifyItemRemoved(mDeleteDialog.getPosition());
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
