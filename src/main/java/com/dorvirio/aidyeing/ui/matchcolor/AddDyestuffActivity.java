/*
 * Lets the user pick up to ten dyestuff products, from a list fetched for one fabric type, and
 * returns them to the caller. The intent's "intent_list_extra" list seeds mCheckedList. getProduct
 * loads products from the core API, or for type 2 from an independent API at the user's Fueldepot
 * URL. mCoreCallBack re-marks earlier choices as checked, numbers the products by position and
 * fills mList. Searches filter mList locally, item taps toggle membership in mCheckedList, and
 * tvOk returns that list sorted by position with result code 805.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.AddDyestuffAdapter;
import com.dorvirio.aidyeing.databinding.ActivityAddDyestuffBinding;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.net.core.model.ProductResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AddDyestuffActivity extends BaseActivity {

    private ActivityAddDyestuffBinding binding;

    private AddDyestuffAdapter mAdapter;
    private List<ProductBean> mList = new ArrayList<>();
    /**
     * Chosen products in tap order; entries from the intent and from the loaded list are matched
     * by id, not by object.
     */
    private ArrayList<ProductBean> mCheckedList = new ArrayList<>();

    public static final String ARG_DATA_TYPE = "arg_param1";
    /**
     * 2 selects the independent API in getProduct; any other value uses the core API.
     */
    private int mType;

    private int fabricTypeId;



    @Override
    protected void setLayoutView() {
        binding = ActivityAddDyestuffBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        binding.searchView.setEditorActionListener(s -> {
            // Clearing the search reloads from the server instead of reshowing mList; a non-empty
            // term filters only what is already loaded.
            if (TextUtils.isEmpty(s)) {
                mAdapter.setKeyword("");
                getProduct(false);
            } else {
                mAdapter.setKeyword(s);
                mAdapter.setNewData(getListBySearch(s));
            }
        });
        binding.tvOk.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("intent_list_extra", mCheckedList);
            // Sorts by index, the server-list position set in onSuccess, so picks made at
            // positions 5 then 2 come back as 2, 5.
            Collections.sort(mCheckedList, new Comparator<ProductBean>() {
                @Override
                public int compare(ProductBean o1, ProductBean o2) {
                    return o1.index - o2.index;
                }
            });
            // The caller must check for result code 805 to read the list.
            setResult(805, intent);
            finish();
        });
        initAdapter();
    }

    public List<ProductBean> getListBySearch(String searchValue) {
        // Both sides are upper-cased and the term trimmed, so " red " matches a name such as "Deep
        // Red".
        searchValue = searchValue.trim().toUpperCase();
        List< ProductBean > searchList = new ArrayList<>();
        // isChinese picks which name field is searched, the same flag that is passed to the
        // adapter.
        if (isChinese) {
            for (ProductBean model : mList) {
                if (model.name.toUpperCase().contains(searchValue)) {
                    searchList.add(model);
                }
            }
        } else {
            for (ProductBean model : mList) {
                if (model.nameEn.toUpperCase().contains(searchValue)) {
                    searchList.add(model);
                }
            }
        }
        return searchList;
    }

    private void initAdapter() {

        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getProduct(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {// 触发加载更多时调用
            // Load-more ends at once because getProduct fetches a single page of up to 10000
            // items.
            binding.refreshLayout.finishLoadMore();
        });

        setRecycleView(binding.recyclerView);
        mAdapter = new AddDyestuffAdapter(isChinese);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            ProductBean model = mAdapter.getItem(position);
            // The limit of 10 blocks only new selections, and it counts items passed in from the
            // intent; deselecting is always allowed.
            if (!model.isChecked && mCheckedList.size() >= 10) {
                ToastUtil.showLongToast(String.format(getString(R.string.match_add_limit_alert), "10"));
                return;
            }
            if (model.isChecked) {
                // Removal is by id because an item from the intent is a different object from the
                // loaded product with the same id.
                for (int i = 0; i < mCheckedList.size(); ++i) {
                    if (mCheckedList.get(i).id == model.id) {
                        mCheckedList.remove(i);
                        break;
                    }
                }
            } else {
                mCheckedList.add(model);
            }
            model.isChecked = !model.isChecked;
            mAdapter.notifyDataSetChanged();
            // OK stays enabled while anything is checked, or whenever the screen opened with
            // earlier picks, even if all of those are later deselected.
            setViewState(binding.tvOk, mHistoryCount > 0 || mCheckedList.size() > 0);
        });

        binding.recyclerView.setAdapter(mAdapter);
    }

    /**
     * Number of products passed in through the intent; set once in initData and never changed.
     */
    private int mHistoryCount;

    @Override
    protected void initData() {
        // Defaults are type 1 (core API) and fabric type id 0 when the extras are absent.
        mType = getIntent().getIntExtra(ARG_DATA_TYPE, 1);
        fabricTypeId = getIntent().getIntExtra("id_extra", 0);
        ArrayList<ProductBean> list = getIntent().getParcelableArrayListExtra("intent_list_extra");
        if (list != null && list.size() > 0) {
            mCheckedList.addAll(list);
            mHistoryCount = mCheckedList.size();
        }
        setViewState(binding.tvOk, mHistoryCount > 0);

        getProduct(true);
    }

    public void getProduct(boolean showLoading) {
        // showLoading is true only on the first load; refresh and reload pass false.
        LoadingDialog.show(this, showLoading);
        if (mType == 2) {
            UserModel userModel = getUserModel();
            // Without a Fueldepot URL no request is made; the dialog and refresh are closed and
            // the list is left as it was.
            if (userModel != null && !TextUtils.isEmpty(userModel.Fueldepot)) {
                CoreRetrofit.updateIndependentDataUrl(userModel.Fueldepot);
                // Page 1 with size 10000 fetches the whole list in one request.
                CoreRetrofit.getIndependentAPI().getProduct(fabricTypeId, 1, 10000).enqueue(mCoreCallBack);
            } else {
                LoadingDialog.close();
                binding.refreshLayout.finishRefresh();
            }
        } else {
            CoreRetrofit.getCoreAPI().getProduct(fabricTypeId, 1, 10000).enqueue(mCoreCallBack);
        }
    }

    private CoreCallBack<ProductResult> mCoreCallBack = new CoreCallBack<ProductResult>() {
        @Override
        protected void onSuccess(ProductResult data) {
            List<ProductBean> list = new ArrayList<>();
            int totalCount = 0;
            if (data != null) {
                if (data.products != null && data.products.size() > 0) {
                    list.addAll(data.products);
                }
                if (data.pagination != null) {
                    totalCount = data.pagination.totalCount;
                }
            }
            // The loaded products are new objects, so checked flags are restored by matching ids
            // against mCheckedList.
            if (mCheckedList.size() > 0 && list.size() > 0) {
                for (ProductBean product : mCheckedList) {
                    for (ProductBean bean : list) {
                        if (product.id == bean.id) {
                            bean.isChecked = true;
                        }
                    }
                }
            }

            // index records the server order and is what the tvOk sort uses.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).index = i;
            }

            mList.clear();
            mList.addAll(list);

            // A search term still in the box is reapplied to the fresh data.
            String searchValue = binding.searchView.getSearchValue();
            if (!TextUtils.isEmpty(searchValue)) {
                mAdapter.setNewData(getListBySearch(searchValue));
            } else {
                mAdapter.setNewData(list);
            }
            // Refresh ends normally while the shown count is at most totalCount, e.g. 30 of 30; a
            // larger count ends it with no more data.
            if (mAdapter.getItemCount() <= totalCount) {
                binding.refreshLayout.finishRefresh();
            } else {
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }

            // The empty layout is set when nothing is shown, or when the adapter already reports
            // one empty view.
            if (mAdapter.getItemCount() == 0 ||
                    mAdapter.getEmptyViewCount() == 1) {
                mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
            }
            LoadingDialog.close();
        }

        @Override
        protected void onError(int code, String error) {
            binding.refreshLayout.finishRefresh(false);
            binding.refreshLayout.finishLoadMore(false);

            // On failure the list is emptied and the error layout shown; its tv_reload retries
            // without the loading dialog.
            mAdapter.setNewData(null);
            mAdapter.setEmptyView(R.layout.layout_list_error,
                    (ViewGroup) binding.recyclerView.getParent());
            View contentView = mAdapter.getEmptyView();
            TextView tvReload = contentView.findViewById(R.id.tv_reload);
            tvReload.setOnClickListener(v -> getProduct(false));
            ToastUtil.showShortToast(error);
        }
    };

}
