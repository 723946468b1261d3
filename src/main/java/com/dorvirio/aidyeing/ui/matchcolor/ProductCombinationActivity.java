/*
 * Lists product combinations page by page, with search, pull-to-refresh and load-more, and lets
 * the user create a new combination from a dialog. getFabricType fills mFabricTypeList and the
 * dialog's name list in the same order, so the position the dialog returns indexes
 * mFabricTypeList. Creating a group runs postGroup, then getGroupById with the returned id, then
 * opens the detail screen with isRefresh set to true. onActivityResult answers result code 808 by
 * reloading from page 1. getGroupList shares mPageIndex and isRefreshing with the search and
 * refresh listeners.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ProductCombinationAdapter;
import com.dorvirio.aidyeing.databinding.ActivityProductCombinationBinding;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.model.qc.RadioButtonModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;
import com.dorvirio.aidyeing.net.core.model.FabricTypeResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ActivityUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.ProductCombinationDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品组合页面
 */

public class ProductCombinationActivity extends BaseActivity {

    private ActivityProductCombinationBinding binding;
    /**
     * Boolean intent extra. When true, the bottom bar is shown and the adapter flag is set.
     */
    public final static String INTENT_IS_PARAM_SETTING = "intent_is_param_setting";
    private ProductCombinationDialog mProductDialog;


    private ProductCombinationAdapter mAdapter;
    private final ArrayList<RadioButtonModel> mHistoryList = new ArrayList<>();
    /**
     * Fabric types in the order getFabricType received them. Dialog spinner positions index into
     * this list.
     */
    private final List<FabricTypeBean> mFabricTypeList = new ArrayList<>();

    //刷新数据
    private int mPageIndex; //页码
    private boolean isParamSett;
    /**
     * True means the next getGroupList reply replaces the rows instead of appending to them.
     */
    private boolean isRefreshing = true;//加载 or 刷新


    @Override
    protected void setLayoutView() {
        binding = ActivityProductCombinationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        //搜索
        binding.searchView.setEditorActionListener(searchValue -> {
            resetRefreshState();
            getGroupList(true);
        });
        //添加
        binding.titleView.setRightListener(v -> mProductDialog.show());

        mProductDialog = new ProductCombinationDialog(ProductCombinationActivity.this);
        // The listener receives the typed name and the selected spinner position.
        mProductDialog.setSpinnerItemListener((input, position) -> {
            //判断组合名称是否重复
            boolean isEquals = false;
            // Duplicate names are checked only against groups currently loaded in the adapter, so
            // a name matching a row on a page not yet loaded passes this check. Rows with an empty
            // Title never match.
            for (GroupModel model : mAdapter.getData()) {
                if (!TextUtils.isEmpty(model.Title) && model.Title.equals(input)) {
                    isEquals = true;
                    break;
                }
            }
            if (isEquals) {
                ToastUtil.showCenterLongToast("组合名称不可重复");
                return;
            }
            // The position must be valid for mFabricTypeList, which holds entries only after
            // getFabricType has succeeded.
            FabricTypeBean model = mFabricTypeList.get(position);
            AddProductRequset addProductRequset = new AddProductRequset();
            addProductRequset.Title = input;
            addProductRequset.FtId = model.id;
            addProductRequset.FtName = model.name;
            addProductRequset.FtNameEn = model.nameEn;
            addProductRequset.Unit = model.concentrationUnit;
            postGroup(addProductRequset);
        });
        initRecyclerView();
    }

    @Override
    protected void initData() {
        getFabricType();
        List<RadioButtonModel> historyList = getIntent().getParcelableArrayListExtra("intent_list_extra");
        // The passed list is copied into mHistoryList, and tvOk is enabled only when that list is
        // non-empty.
        if (historyList != null && historyList.size() > 0) {
            mHistoryList.addAll(historyList);
            setViewState(binding.tvOk, true);
        } else {
            setViewState(binding.tvOk, false);
        }

        // This one flag drives both the bottom bar's visibility and the adapter's flag.
        isParamSett = getIntent().getBooleanExtra(INTENT_IS_PARAM_SETTING, false);
        binding.llBottom.setVisibility(isParamSett ? View.VISIBLE : View.GONE);
        mAdapter.setFlag(isParamSett);
        getGroupList(true);
    }

    private void initRecyclerView() {
        // 列表刷新
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getGroupList(false);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getGroupList(false);
        });
        // 数据
        setRecycleView(binding.recyclerView);
        mAdapter = new ProductCombinationAdapter();
        mAdapter.isFirstOnly(false);
        mAdapter.openLoadAnimation();

        // The listener chosen depends on isParamSett as it is when this method runs. When true,
        // only taps on rightView react, and they open the detail screen without passing a model.
        // Otherwise a row tap opens the detail screen for that GroupModel with isRefresh set to
        // false.
        if (isParamSett) {
            mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                if (view.getId() == R.id.rightView) {
                    //跳转产品组合详情
                    ActivityUtils.startActivity(this, ProductCombinationDetailActivity.class, false);
                }
            });
        } else {
            mAdapter.setOnItemClickListener((adapter, view, position) -> {
                //跳转产品组合详情
                ProductCombinationDetailActivity.startActivityForResult(ProductCombinationActivity.this
                        , (GroupModel) adapter.getItem(position), false);
            });
        }
        binding.recyclerView.setAdapter(mAdapter);
    }

    //获取列表数据
    public void getGroupList(boolean isShowDialog) {
        LoadingDialog.show(this, isShowDialog);
        // The page number is raised before each request, so after resetRefreshState the request
        // asks for page 1. onError lowers it, so the same page is retried.
        mPageIndex++;
        Map<String, Object> params = new HashMap<>();
        params.put("Check", "");
        params.put("Title", binding.searchView.getSearchValue());
        params.put("PageIndex", mPageIndex);
        params.put("PageSize", 10);
        RetrofitManager.getRestApi().getGroupList(params).enqueue(new BaseCallBack<List<GroupModel>>() {
            @Override
            protected void onSuccess(List<GroupModel> data, String resultMsg, int totalCount) {
                //如果是下拉刷新，则需要清除原先的数据
                if (isRefreshing) {
                    mAdapter.setNewData(data);
                    //判断是否已经显示完了
                    if (mAdapter.getItemCount() < totalCount) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(data);
                    //判断是否已经加载完了
                    if (mAdapter.getItemCount() < totalCount) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                // The empty layout is set when the adapter has no rows or reports one empty view.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty,
                            (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                mPageIndex--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Code 411 shows the error layout, whose tv_reload restarts from page 1 without
                // the loading dialog. Other errors show the empty layout only when no rows are
                // loaded, so rows already shown stay in place.
                if (code == 411) {
                    mAdapter.setEmptyView(
                            R.layout.layout_list_error,
                            (ViewGroup) binding.recyclerView.getParent());
                    View errorView = mAdapter.getEmptyView();
                    TextView text = errorView.findViewById(R.id.tv_reload);
                    text.setOnClickListener(v -> {
                        resetRefreshState();
                        getGroupList(false);
                    });
                } else if (mAdapter.getItemCount() == 0) {
                    // 设置空布局
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) (binding.recyclerView.getParent()));
                }
                ToastUtil.showShortToast(message);
            }
        });
    }

    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    //获取面料类型
    private void getFabricType() {
        // Requests page 1 with a page size of 1000 in one call. A null result or an empty list
        // leaves the dialog without names.
        CoreRetrofit.getCoreAPI().getFabricType(1, 1000).enqueue(new CoreCallBack<FabricTypeResult>() {
            @Override
            protected void onSuccess(FabricTypeResult result) {
                List<FabricTypeBean> data = result == null ? null : result.fabricTypes;
                if (data != null && data.size() > 0) {
                    mFabricTypeList.addAll(data);

                    List<String> list = new ArrayList<>();
                    for (FabricTypeBean model : data) {
                        list.add(model.name);
                    }
                    mProductDialog.setNewData(list);
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    //新建组合
    public void postGroup(AddProductRequset modelData) {
        LoadingDialog.show(this);
        // The reply's data is the new group's id, which is passed on to getGroupById.
        RetrofitManager.getRestApi().postGroup(modelData).enqueue(new BaseCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data, String resultMsg, int totalCount) {
                // The dialog is dismissed only on success, so after an error it stays open with
                // the same input.
                mProductDialog.dismiss();
                getGroupById(data);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    //根据id  获取组合详情
    public void getGroupById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getGroupById(id).enqueue(new BaseCallBack<GroupModel>() {
            @Override
            protected void onSuccess(GroupModel data, String resultMsg, int totalCount) {
                LoadingDialog.close();
                //跳转页面
                ProductCombinationDetailActivity.startActivityForResult(ProductCombinationActivity.this, data, true);
            }

            @Override
            protected void onError(int code, String message) {
                ToastUtil.showShortToast(message);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 808 is the code ProductCombinationDetailActivity sets when it finishes with isRefresh
        // set. The requestCode is not checked.
        if (resultCode == 808) {
            //刷新数据
            resetRefreshState();
            getGroupList(false);
        }
    }

}
