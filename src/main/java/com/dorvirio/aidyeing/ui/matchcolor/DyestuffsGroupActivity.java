/*
 * Lists the user's dyestuff combinations page by page from the server, with search,
 * pull-to-refresh and load-more, and lets rows be deleted after a confirmation or opened in
 * DyestuffsGroupDetailActivity. When started with IS_PARAM_SETTING, rows can also be checked. The
 * checked list starts from the intent and is returned under RESULT_LIST_EXTRA with result code
 * 806. New groups are made through DyestuffsGroupDialog, which is filled with fabric types fetched
 * from the system API and then from the user's independent API. A created group is fetched by id
 * and opened in the detail screen, and a result code of 808 from that screen reloads the list from
 * page one.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.DyestuffsGroupAdapter;
import com.dorvirio.aidyeing.databinding.ActivityCustomDyestuffsGroupBinding;
import com.dorvirio.aidyeing.model.AddProductRequset;
import com.dorvirio.aidyeing.model.GroupModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.net.core.CoreCallBack;
import com.dorvirio.aidyeing.net.core.CoreRetrofit;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;
import com.dorvirio.aidyeing.net.core.model.FabricTypeResult;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.DyestuffsGroupDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DyestuffsGroupActivity extends BaseActivity {

    private DyestuffsGroupAdapter mAdapter;
    private ConfirmCancelDialog mDeleteDialog;
    private DyestuffsGroupDialog mProductDialog;


    /**
     * The delete button last tapped, kept so that after a successful delete its SwipeMenuLayout
     * parent can be closed.
     */
    private View mView;
    private boolean isParamSett;
    private int mType;//类型
    /**
     * Set only in initData to the size of the incoming selection. Once the screen opens with a
     * selection, the OK button stays enabled even after every row is unchecked.
     */
    private int mCheckedCount;//检查的数量
    /**
     * Page last requested. getGroupList increments it before each call, resetRefreshState sets it
     * to 0 so the next call asks for page 1, and onError steps it back so a failed page is asked
     * for again.
     */
    private int mPageIndex;

    /**
     * Checked groups across all pages, matched by Id rather than by object, since entries that
     * arrive through the intent are different instances from the adapter's rows.
     */
    private ArrayList<GroupModel> mCheckedList = new ArrayList<>();
    private List<FabricTypeBean> mFabricTypeList = new ArrayList<>();
    private int fabricId = -1;
    private ActivityCustomDyestuffsGroupBinding binding;
    public static final String IS_PARAM_SETTING = "is_param_setting";
    public static final String RESULT_LIST_EXTRA = "result_list_extra";

    @Override
    protected void setLayoutView() {
        binding = ActivityCustomDyestuffsGroupBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // A new search starts again from page 1, replacing the list and showing the loading
        // dialog.
        binding.searchView.setEditorActionListener(result -> {
            resetRefreshState();
            getGroupList(true);
        });
        binding.titleView.setRightListener(position -> {
            mProductDialog.clear();
            mProductDialog.show();
        });
        binding.tvOk.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra(RESULT_LIST_EXTRA, mCheckedList);
            // Callers read the selection under RESULT_LIST_EXTRA when the result code is 806.
            setResult(806, intent);
            finish();
        });

        // The fabric-type callbacks pass their lists to this dialog, so it has to exist before
        // those responses arrive.
        mProductDialog = new DyestuffsGroupDialog(this, isChinese);
        mProductDialog.setGroupListener(model -> postGroup((AddProductRequset) model));

        mDeleteDialog = new ConfirmCancelDialog(this);
        mDeleteDialog.setContent(getString(R.string.match_are_you_sure_delete_combi));
        // The dialog keeps the position it was shown with, and the OK handler looks up that row in
        // the adapter.
        mDeleteDialog.setOkClickListener(position -> {
            GroupModel item = mAdapter.getItem(position);
            if (item != null) {
                deleteGroupById(item.Id);
            }
            mDeleteDialog.dismiss();
        });
    }

    @Override
    protected void initData() {
        // mType and fabricId reach the server only in param-setting mode; otherwise the request
        // sends empty values instead.
        mType = getIntent().getIntExtra("arg_param1", -1);
        fabricId = getIntent().getIntExtra("id_extra", -1);
        getSystemFabricTypes();
        // This local shadows the field and is copied into it, so the field stays the list that
        // onSuccess and the OK button use.
        ArrayList<GroupModel> mCheckedList = getIntent().getParcelableArrayListExtra("intent_list_extra");
        if (mCheckedList != null && mCheckedList.size() > 0) {
            this.mCheckedList.addAll(mCheckedList);
            mCheckedCount = this.mCheckedList.size();
            setViewState(binding.tvOk, true);
        } else {
            setViewState(binding.tvOk, false);
        }
        isParamSett = getIntent().getBooleanExtra(IS_PARAM_SETTING, false);
        if (isParamSett) {
            binding.tvAlert.setVisibility(View.VISIBLE);
            binding.llBottom.setVisibility(View.VISIBLE);
        } else {
            binding.tvAlert.setVisibility(View.GONE);
            binding.llBottom.setVisibility(View.GONE);
        }
        initAdapter();
        getGroupList(true);
    }

    private void initAdapter() {
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            resetRefreshState();
            getGroupList(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more keeps the page counter and sets isRef to false, so the next page is
            // appended rather than replacing the list.
            isRef = false;
            getGroupList(false);
        });
        setRecycleView(binding.recyclerView);
        mAdapter = new DyestuffsGroupAdapter(isChinese);
        mAdapter.setFlag(isParamSett);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            GroupModel item = mAdapter.getItem(position);
            if (isParamSett) {
                switch (view.getId()) {
                    case R.id.leftView:
                        if (item.isChecked) {
                            // Unchecking removes only the first entry with the same Id; checking
                            // adds the adapter's own object.
                            for (int i = 0; i < mCheckedList.size(); i++) {
                                if (mCheckedList.get(i).Id == item.Id) {
                                    mCheckedList.remove(i);
                                    break;
                                }
                            }
                        } else {
                            mCheckedList.add(item);
                        }
                        item.isChecked = !item.isChecked;
                        mAdapter.notifyDataSetChanged();

                        // The button is enabled while anything is checked now or anything was
                        // passed in at start.
                        if (mCheckedCount > 0 || mCheckedList.size() > 0) {
                            setViewState(binding.tvOk, true);
                        } else {
                            setViewState(binding.tvOk, false);
                        }
                        break;
                    case R.id.rightView:
                        DyestuffsGroupDetailActivity.startActivityForResult(this, item, false);
                        break;
                    case R.id.tv_delete:
                        mView = view;
                        mDeleteDialog.show(position);
                        break;
                }
            } else {
                switch (view.getId()) {
                    case R.id.ll_item:
                        DyestuffsGroupDetailActivity.startActivityForResult(this, item, false);
                        break;
                    case R.id.tv_delete:
                        mView = view;
                        mDeleteDialog.show(position);
                        break;
                }
            }
        });
        binding.recyclerView.setAdapter(mAdapter);
    }

    public void getGroupList(boolean showDialog) {
        LoadingDialog.show(this, showDialog);
        mPageIndex++;
        Map<String, Object> map = new HashMap<>();
        // Check is 1 in param-setting mode and an empty string otherwise; FtId follows the same
        // rule with fabricId.
        map.put("Check", isParamSett ? 1 : "");
        if (isParamSett) {
            map.put("Type", mType);
        }
        map.put("FtId", isParamSett ? fabricId : "");

        map.put("Title", binding.searchView.getSearchValue());

        map.put("PageIndex", mPageIndex);
        // With PageSize 10 and a count of 23, pages 1 and 2 leave 20 rows, which is below 23, so
        // more loading stays allowed; page 3 brings 23 rows and sets the no-more state.
        map.put("PageSize", 10);
        RetrofitManager.getRestApi().getGroupList(map).enqueue(new BaseCallBack<List<GroupModel>>() {
            @Override
            protected void onSuccess(List<GroupModel> data, String message, int count) {

                // Rows from the server arrive unchecked, so each page is marked again by comparing
                // Ids with mCheckedList.
                if (mCheckedList.size() > 0 && data != null) {
                    for (GroupModel checked : mCheckedList) {
                        for (GroupModel item : data) {
                            if (checked.Id == item.Id) {
                                item.isChecked = true;
                            }
                        }
                    }
                }

                if (isRef) {
                    mAdapter.setNewData(data);
                    // The no-more state is set once the adapter holds at least the total count
                    // reported by the server, and cleared again by a reload that has more pages.
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishRefresh();
                        binding.refreshLayout.setNoMoreData(false);
                    } else {
                        binding.refreshLayout.finishRefreshWithNoMoreData();
                    }
                } else {
                    mAdapter.addData(data);
                    if (mAdapter.getItemCount() < count) {
                        binding.refreshLayout.finishLoadMore();
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }

                // The empty layout is set when there are no rows, or when the adapter already
                // reports one empty view.
                if (mAdapter.getItemCount() == 0 || mAdapter.getEmptyViewCount() == 1) {
                    mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                }
                LoadingDialog.close();

            }

            @Override
            protected void onError(int code, final String msg) {
                mPageIndex--;
                binding.refreshLayout.finishRefresh(false);
                binding.refreshLayout.finishLoadMore(false);
                // Code 411 shows the error layout, whose reload button restarts from page 1; other
                // errors show the empty layout only if the list is still empty.
                if (code == 411) {
                    mAdapter.setEmptyView(R.layout.layout_list_error, (ViewGroup) binding.recyclerView.getParent());
                    TextView tvReload = mAdapter.getEmptyView().findViewById(R.id.tv_reload);
                    tvReload.setOnClickListener(v -> {
                        resetRefreshState();
                        getGroupList(false);
                    });

                } else {
                    if (mAdapter.getItemCount() == 0) {
                        mAdapter.setEmptyView(R.layout.layout_list_empty, (ViewGroup) binding.recyclerView.getParent());
                    }
                }

                ToastUtil.showShortToast(msg);
            }
        });
    }

    /**
     * True when the next response should replace the list, false when it should be appended.
     */
    private boolean isRef = true;

    private void resetRefreshState() {
        mPageIndex = 0;
        isRef = true;
    }

    //system
    private void getSystemFabricTypes() {
        // Page 1 with size 1000 asks for the whole system list in one call. The independent list
        // is requested only after this call succeeds, and whether or not it returned any types.
        CoreRetrofit.getCoreAPI().getFabricType(1, 1000)
                .enqueue(new CoreCallBack<FabricTypeResult>() {
                    @Override
                    protected void onSuccess(FabricTypeResult result) {
                        if (result != null && result.fabricTypes != null && result.fabricTypes.size() > 0) {
                            mFabricTypeList.addAll(result.fabricTypes);
                            mProductDialog.setSystemFabricList(result.fabricTypes);
                        }
                        getIndependentFabricTypes();
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    //independent
    private void getIndependentFabricTypes() {
        UserModel user = getUserModel();
        // Without a user or a Fueldepot value, no independent fabric types are requested.
        if (user == null || TextUtils.isEmpty(user.Fueldepot)) {
            return;
        }
        // Fueldepot is passed to CoreRetrofit before getIndependentAPI() is called, so the request
        // made just after sees it.
        CoreRetrofit.updateIndependentDataUrl(user.Fueldepot);
        CoreRetrofit.getIndependentAPI().getFabricType(1, 1000)
                .enqueue(new CoreCallBack<FabricTypeResult>() {
                    @Override
                    protected void onSuccess(FabricTypeResult result) {
                        if (result != null && result.fabricTypes != null && result.fabricTypes.size() > 0) {
                            mProductDialog.setIndependentFabricList(result.fabricTypes);
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int code, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * The server answers with the new group's id. The full group is then fetched and opened with
     * isRefresh true, so the detail screen later returns 808 and this list reloads.
     */
    public void postGroup(AddProductRequset addProductRequset) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().postGroup(addProductRequset).enqueue(new BaseCallBack<Integer>() {
            @Override
            protected void onSuccess(Integer data, String message, int count) {
                mProductDialog.dismiss();
                getGroupById(data);
            }

            @Override
            protected void onError(int code, final String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    public void getGroupById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getGroupById(id).enqueue(new BaseCallBack<GroupModel>() {
            @Override
            protected void onSuccess(GroupModel data, String message, int count) {
                LoadingDialog.close();
                if (data != null) {
                    DyestuffsGroupDetailActivity.startActivityForResult(DyestuffsGroupActivity.this, data, true);
                }
            }

            @Override
            protected void onError(int code, final String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 808 is set by the detail screen's finishActivity when its isRefresh flag is true.
        if (resultCode == 808) {
            resetRefreshState();
            getGroupList(false);
        }
    }

    public void deleteGroupById(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteGroupById(id).enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean data, String message, int count) {
                ToastUtil.showShortToast(getString(R.string.match_del_success));
                // Walking backwards lets every entry with this Id be removed without skipping the
                // element that moves into a freed index.
                for (int i = mCheckedList.size() - 1; i >= 0; i--) {
                    if (mCheckedList.get(i).Id == id) {
                        mCheckedList.remove(i);
                    }
                }
                if (mView != null) {
                    if (mView.getParent() instanceof SwipeMenuLayout) {
                        ((SwipeMenuLayout) mView.getParent()).quickClose();
                    }
                    // The removed row is the one at the position the confirmation dialog was shown
                    // for.
                    mAdapter.remove(mDeleteDialog.getPosition());
                    mAdapter.notifyItemRemoved(mDeleteDialog.getPosition());
                }
                LoadingDialog.close();
            }

            @Override
            protected void onError(int code, final String msg) {
                ToastUtil.showShortToast(msg);
            }
        });
    }

}
