/*
 * Shows one enterprise's details, its member list and, for admins, its join applications, and
 * sends member, application and enterprise changes to the REST API. initData picks the enterprise
 * id from the launching intent, loads the details and the first member page, and builds the
 * overflow menu. The menu entry takes its text from label, which initView sets along with
 * userModel, the click handlers, the dialogs and both adapters, so initView has to run before
 * initData builds the menu. Each network call shows LoadingDialog and updates the views in its
 * callback, and member and application edits reload their list afterwards. Member paging state
 * lives in mPageIndex and isRefreshing, which resetRefreshState restores before any reload from
 * page one.
 */
package com.dorvirio.aidyeing.ui.personal.enterprise;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.MyEnterpriseAdapter;
import com.dorvirio.aidyeing.adapter.PendingApplyAdapter;
import com.dorvirio.aidyeing.databinding.ActivityEnterpriseManageBinding;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.model.dao.UserModel;
import com.dorvirio.aidyeing.model.login.AddNameRequest;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.model.login.EnterpriseModel;
import com.dorvirio.aidyeing.model.login.UpdateApplyRequest;
import com.dorvirio.aidyeing.model.login.UserbyEntityseModel;
import com.dorvirio.aidyeing.net.BaseCallBack;
import com.dorvirio.aidyeing.net.RetrofitManager;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.ConfirmCancelDialog;
import com.dorvirio.aidyeing.weight.dialog.LoadingDialog;
import com.dorvirio.aidyeing.weight.dialog.SaveDialog;
import com.dorvirio.aidyeing.weight.view.MenuPopupWindow;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 企业管理
 */
public class EnterpriseManageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Confirms removing a member. show(position) stores the row position, which comes back as the
     * OK listener's data and as getPosition() in deleteApply(String).
     */
    private ConfirmCancelDialog mConfirmCancelDialog;
    /**
     * Edits a member's remark. Its callback receives the entered text and the row position set
     * through setPosition.
     */
    private SaveDialog mRemarkDialog;
    /**
     * Id of the enterprise shown. It comes from the ApplyModel extra when present, else from the
     * id extra, else it is -1.
     */
    private int mEnterpriseId;
    /**
     * Last member page requested. getGetUserByEnterprise pre-increments it, so 0 makes the next
     * request ask for page 1. A failed request decrements it, so a retry asks for the same page
     * again.
     */
    private int mPageIndex;
    private PendingApplyAdapter mPendingApplyAdapter;
    /**
     * Latest details from getEnterpriseById, passed to CompleteEnterpriseInfoActivity. It stays
     * null until that call succeeds with a model.
     */
    private EnterpriseModel mEnterpriseModel;
    /**
     * Application that launched this screen, if any. Its Type and Status decide whether pending
     * applications load and whether the menu shows.
     */
    private ApplyModel mApplyModel;
    private ConfirmCancelDialog mDeleteEnterpriseDialog;
    /**
     * True when the next member response replaces the list (refresh), false when it is appended
     * (load more).
     */
    private boolean isRefreshing = true;
    /**
     * Row view whose delete was tapped. It is kept so deleteApply(String) can close its swipe menu
     * and remove the row after the server confirms.
     */
    private View mView;
    private MenuPopupWindow popupWindow;
    /**
     * Text of the single menu entry: dissolve for admins, exit for everyone else.
     */
    private String label;
    private UserModel userModel;

    /**
     * Opens the screen for the enterprise of an application. initData prefers this extra over the
     * plain id.
     */
    public static void startActivity(Activity activity, ApplyModel model) {
        Intent intent = new Intent(activity, EnterpriseManageActivity.class);
        intent.putExtra("model_extra", model);
        activity.startActivity(intent);
    }

    /**
     * Opens the screen for an enterprise id alone. Without an ApplyModel, the Type-based steps in
     * getEnterpriseById are skipped.
     */
    public static void startActivity(Activity activity, int id) {
        Intent intent = new Intent(activity, EnterpriseManageActivity.class);
        intent.putExtra("id_extra", id);
        activity.startActivity(intent);
    }

    private ActivityEnterpriseManageBinding binding;

    @Override
    protected void setLayoutView() {
        binding = ActivityEnterpriseManageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        // Admins get the applications tab and the dissolve label. Everyone else, including when no
        // user is stored, gets an invisible tab that keeps its space and the exit label.
        userModel = getUserModel();
        if (userModel != null && userModel.IsAdmin) {
            binding.llTab2.setVisibility(View.VISIBLE);
            label = getString(R.string.ep_dissolve);
        } else {
            binding.llTab2.setVisibility(View.INVISIBLE);
            label = getString(R.string.ep_exit);
        }

        binding.back.setOnClickListener(v -> finish());
        binding.llCompleteInfo.setOnClickListener(this);
        binding.tvCompleteInfo.setOnClickListener(this);
        binding.llTab1.setOnClickListener(this);
        binding.llTab2.setOnClickListener(this);
        binding.menu.setOnClickListener(this);
        initDialog();
        // initMyEnterpriseList reads userModel to set the adapter's admin flag, so userModel is
        // assigned above first.
        initMyEnterpriseList();
        initApplyList();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_complete_info:
            case R.id.tv_complete_info:
                // mEnterpriseModel is still null here if the details request has not yet
                // succeeded.
                CompleteEnterpriseInfoActivity.startActivityForResult(this, mEnterpriseId,
                        mEnterpriseModel);
                break;
            // Switching to members resets paging and reloads page one without the loading dialog.
            case R.id.ll_tab1:
                binding.tvTab1.setTextColor(getResources().getColor(R.color.colorTheme));
                binding.ivIndicator1.setVisibility(View.VISIBLE);
                binding.ivIndicator2.setVisibility(View.GONE);
                binding.tvTab2.setTextColor(getResources().getColor(R.color.a6ffffff));
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.recyclerView2.setVisibility(View.GONE);
                resetRefreshState();
                getGetUserByEnterprise(false);
                break;
            // The applications tab hides the member refresh layout and reloads all applications in
            // one request.
            case R.id.ll_tab2:
                binding.tvTab1.setTextColor(getResources().getColor(R.color.a6ffffff));
                binding.ivIndicator1.setVisibility(View.GONE);
                binding.ivIndicator2.setVisibility(View.VISIBLE);
                binding.tvTab2.setTextColor(getResources().getColor(R.color.colorTheme));
                binding.refreshLayout.setVisibility(View.GONE);
                binding.recyclerView2.setVisibility(View.VISIBLE);
                getPendingApply(false);
                break;
            case R.id.menu:
                // The menu opens anchored to the top bar. Its single entry dissolves or exits,
                // depending on admin status.
                popupWindow.show(binding.top);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any returning activity that reports 803 reloads the
        // details.
        if (resultCode == 803) {
            // 企业信息修改后刷新
            getEnterpriseById();
        }
    }

    private void initDialog() {
        mDeleteEnterpriseDialog = new ConfirmCancelDialog(this);
        mDeleteEnterpriseDialog.setContent(getString(R.string.ep_1));
        // Dissolving deletes the whole enterprise by mEnterpriseId. The dialog is dismissed at
        // once while the request runs.
        mDeleteEnterpriseDialog.setOkClickListener(v -> {
            deleteEnterprise(mEnterpriseId);
            mDeleteEnterpriseDialog.dismiss();
        });

        mConfirmCancelDialog = new ConfirmCancelDialog(EnterpriseManageActivity.this);
        // data is the position handed to show(position). The member at that row is removed by its
        // Id.
        mConfirmCancelDialog.setOkClickListener(data -> {
            UserbyEntityseModel model = myEnterpriseAdapter.getItem((Integer) data);
            if (model != null) {
                deleteApply(model.Id);
            }
            mConfirmCancelDialog.dismiss();
        });

        // An empty remark shows a toast and leaves the dialog open. Otherwise the dialog closes
        // and the text is posted as the name, with the member's Id as Updater.
        mRemarkDialog = new SaveDialog(this, (data, position) -> {
            if (TextUtils.isEmpty(data)) {
                ToastUtil.showShortToast(getString(R.string.my_enter_remark));
                return;
            }
            mRemarkDialog.dismiss();
            UserbyEntityseModel model = myEnterpriseAdapter.getItem(position);
            postUserByEnterprise(data, model.Id);
        });
    }

    @Override
    protected void initData() {
        // Example: an ApplyModel whose EnterpriseId is 12 gives 12. With neither extra the id is
        // -1, and that value is still sent to the API.
        mApplyModel = getIntent().getParcelableExtra("model_extra");
        if (mApplyModel != null) {
            mEnterpriseId = mApplyModel.EnterpriseId;
        } else {
            mEnterpriseId = getIntent().getIntExtra("id_extra", -1);
        }
        // Details and the first member page are requested together. The first member load shows
        // the loading dialog.
        getEnterpriseById();
        getGetUserByEnterprise(true);
        List<MenuPopupModel> maps = new ArrayList<>();
        maps.add(new MenuPopupModel(R.mipmap.exit, label));
        // Admins are asked to confirm before dissolving. Others leave at once through
        // deleteApply(), with no confirmation.
        popupWindow = new MenuPopupWindow(this, maps, model -> {
            if (userModel != null && userModel.IsAdmin) {
                mDeleteEnterpriseDialog.show();
            } else {
                deleteApply();
            }
        });
    }


    /**
     * Fetches the enterprise details. With no name it shows layout1; otherwise it shows layout2
     * with the name and, for admins, the creator, phone, email, invitation code and complete-info
     * entry. For non-admins the contact fields are INVISIBLE (they keep their space), while the
     * code and complete-info entry are GONE. The dialog closes on any success, with or without a
     * model, and an error only shows a toast.
     */
    public void getEnterpriseById() {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().getEnterpriseById(mEnterpriseId).enqueue(
                new BaseCallBack<EnterpriseModel>() {
                    @Override
                    protected void onSuccess(EnterpriseModel model, String message, int totalCount) {
                        if (model != null) {
                            mEnterpriseModel = model;
                            if (TextUtils.isEmpty(model.Name)) {
                                binding.layout1.setVisibility(View.VISIBLE);
                                binding.layout2.setVisibility(View.GONE);
                            } else {
                                binding.tvCompanyName.setText(model.Name);
                                if (userModel != null && userModel.IsAdmin) {
                                    // A missing Corporation shows as blank text.
                                    binding.tvCreator.setText(TextUtils.isEmpty(model.Corporation) ? "" : model.Corporation);
                                    binding.tvPhone.setText(model.Phone);
                                    binding.tvEmail.setText(model.Email);
                                    binding.llCompleteInfo.setVisibility(View.VISIBLE);
                                    binding.tvCreator.setVisibility(View.VISIBLE);
                                    binding.tvPhone.setVisibility(View.VISIBLE);
                                    binding.tvEmail.setVisibility(View.VISIBLE);
                                    binding.tvCode.setVisibility(View.VISIBLE);
                                    // A tab character separates the label and the code.
                                    binding.tvCode.setText(getResources().getString(R.string.my_invitation_code)
                                            + "\t" + model.Code);
                                } else {
                                    binding.llCompleteInfo.setVisibility(View.GONE);
                                    binding.tvCreator.setVisibility(View.INVISIBLE);
                                    binding.tvPhone.setVisibility(View.INVISIBLE);
                                    binding.tvEmail.setVisibility(View.INVISIBLE);
                                    binding.tvCode.setVisibility(View.GONE);

                                }
                                binding.layout1.setVisibility(View.GONE);
                                binding.layout2.setVisibility(View.VISIBLE);
                            }
                            // Type "1" also loads the pending applications. Type "2" with Status 1,
                            // or an admin, reveals the menu that holds the exit/dissolve action.
                            if (mApplyModel != null) {
                                if ("1".equals(mApplyModel.Type)) {
                                    getPendingApply(false);
                                }
                                if ("2".equals(mApplyModel.Type) && mApplyModel.Status == 1) {
                                    binding.menu.setVisibility(View.VISIBLE);
                                }
                            }
                            if (userModel != null && userModel.IsAdmin) {
                                binding.menu.setVisibility(View.VISIBLE);
                            }
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        ToastUtil.showLongToast(msg);
                    }
                });
    }

    /**
     * Leaves the enterprise as the current user by sending the user's own Id, or an empty string
     * when no user is stored. On success it dismisses the menu, shows a toast and finishes the
     * screen.
     */
    public void deleteApply() {
        LoadingDialog.show(this);
        String id = "";
        if (userModel != null) {
            id = userModel.Id;
        }
        // The language flag here is lowercase "chinese", while deleteApply(String) and putApply
        // send "Chinese".
        RetrofitManager.getRestApi().deleteApply(id, isChinese ? "chinese" : "En").enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean model, String message, int totalCount) {
                LoadingDialog.close();
                popupWindow.dismiss();
                ToastUtil.showShortToast(getString(R.string.my_exit_team_success));
                finish();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });

    }


    /**
     * Dissolves the enterprise with the given id. On success it dismisses the menu, shows a toast
     * and finishes the screen. An error only shows a toast.
     */
    public void deleteEnterprise(int id) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteEnterprise(id, isChinese ? "chinese" : "En").enqueue(new BaseCallBack<Boolean>() {
            @Override
            protected void onSuccess(Boolean result, String message, int totalCount) {
                LoadingDialog.close();
                popupWindow.dismiss();
                ToastUtil.showShortToast(getString(R.string.team_delete_successful));
                finish();
            }

            @Override
            protected void onError(int errorCode, String msg) {
                ToastUtil.showShortToast(msg);
            }
        });

    }

    /**
     * Saves a member's remark: Name carries the text and Updater carries the member's Id. On
     * success any server message is shown and the member list reloads from page one with the
     * loading dialog.
     */
    public void postUserByEnterprise(String name, String id) {
        LoadingDialog.show(this);
        AddNameRequest addNameRequest = new AddNameRequest();
        addNameRequest.Name = name;
        addNameRequest.Updater = id;
        RetrofitManager.getRestApi().postUserByEnterprise(addNameRequest).enqueue(
                new BaseCallBack<Integer>() {
                    @Override
                    protected void onSuccess(Integer result, String message, int totalCount) {
                        LoadingDialog.close();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showShortToast(message);
                        }
                        resetRefreshState();
                        getGetUserByEnterprise(true);
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    private MyEnterpriseAdapter myEnterpriseAdapter;

    private void initMyEnterpriseList() {
        // Lets load-more fire even when one page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Pull-to-refresh restarts from page one and replaces the list. Load-more keeps mPageIndex
        // and appends the next page.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            resetRefreshState();
            getGetUserByEnterprise(false);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isRefreshing = false;
            getGetUserByEnterprise(false);
        });

        setRecycleView(binding.recyclerView);
        myEnterpriseAdapter = new MyEnterpriseAdapter();
        if (userModel != null) {
            // When no user is stored, the admin flag is not set on the adapter.
            myEnterpriseAdapter.setAdmin(userModel.IsAdmin);
        }
        myEnterpriseAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            UserbyEntityseModel model = myEnterpriseAdapter.getItem(position);
            switch (view.getId()) {
                // The remark dialog opens prefilled with the member's current name. The position
                // is stored first so the save callback knows the row.
                case R.id.ll_remark:
                    mRemarkDialog.setPosition(position);
                    mRemarkDialog.show(model.Name);
                    break;
                case R.id.tv_delete:
                    // Only admins may remove members, and an admin cannot remove themselves. Both
                    // cases show a toast and stop before the dialog opens.
                    if (!userModel.IsAdmin) {
                        Toast.makeText(this, getResources().getString(R.string.ep4), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (userModel.Id.equals(model.Id)) {
                        Toast.makeText(this, getResources().getString(R.string.ep5), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The confirm dialog carries the position, and mView lets the success callback
                    // close the swiped row.
                    mView = view;
                    mConfirmCancelDialog.setContent(String.format(getString(R.string.my_remove_your_team), model.Name));
                    mConfirmCancelDialog.show(position);
                    break;
            }
        });
        binding.recyclerView.setAdapter(myEnterpriseAdapter);
    }

    /**
     * Requests the next member page of 100 using the pre-incremented mPageIndex. On success,
     * refresh mode replaces the list and load-more appends to it; the item count is then compared
     * with totalCount to end with or without more data. Example: with totalCount 150, a refresh
     * gives 100 rows and leaves more data. Load-more then appends 50, and since 150 is not below
     * 150, it ends with no more data.
     */
    public void getGetUserByEnterprise(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        Map<String, Object> params = new HashMap<>();
        params.put("Id", mEnterpriseId);
        params.put("PageInde", ++mPageIndex);
        params.put("PageSize", 100);
        RetrofitManager.getRestApi().getGetUserByEnterprise(params).enqueue(
                new BaseCallBack<List<UserbyEntityseModel>>() {
                    @Override
                    protected void onSuccess(List<UserbyEntityseModel> data, String message, int totalCount) {
                        if (isRefreshing) {
                            myEnterpriseAdapter.setNewData(data);
                            if (myEnterpriseAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishRefresh();
                            } else {
                                binding.refreshLayout.finishRefreshWithNoMoreData();
                            }
                        } else {
                            myEnterpriseAdapter.addData(data);
                            if (myEnterpriseAdapter.getItemCount() < totalCount) {
                                binding.refreshLayout.finishLoadMore();
                            } else {
                                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }
                        // The empty layout is set when the adapter has no items or already reports
                        // one empty view.
                        if (myEnterpriseAdapter.getItemCount() == 0 ||
                                myEnterpriseAdapter.getEmptyViewCount() == 1) {
                            myEnterpriseAdapter.setEmptyView(R.layout.layout_list_empty,
                                    (ViewGroup) binding.recyclerView.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // Undoes the pre-increment so the failed page is requested again. Both
                        // refresh and load-more are ended as failed, because either may be
                        // running.
                        mPageIndex--;
                        binding.refreshLayout.finishRefresh(false);
                        binding.refreshLayout.finishLoadMore(false);
                        // Code 411 swaps in the error layout, whose reload button restarts from
                        // page one. Other errors show the empty layout only when no rows are
                        // loaded.
                        if (errorCode == 411) {
                            myEnterpriseAdapter.setEmptyView(R.layout.layout_list_error,
                                    (ViewGroup) binding.recyclerView.getParent());
                            myEnterpriseAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> {
                                resetRefreshState();
                                getGetUserByEnterprise(false);
                            });
                        } else if (myEnterpriseAdapter.getItemCount() == 0) {
                            myEnterpriseAdapter.setEmptyView(R.layout.layout_list_empty,
                                    (ViewGroup) binding.recyclerView.getParent());
                        }
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Call this before any reload that should replace the list. The next request then asks for
     * page 1, and its result replaces the adapter data.
     */
    private void resetRefreshState() {
        mPageIndex = 0;
        isRefreshing = true;
    }

    /**
     * 移除团队成员
     */
    public void deleteApply(String id) {
        // On success the swiped row is closed and the row at the dialog's stored position is
        // removed. The whole list is then reloaded from page one with the loading dialog. An error
        // only shows a toast.
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().deleteApply(id, isChinese ? "Chinese" : "En").enqueue(
                new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean model, String message, int totalCount) {
                        LoadingDialog.close();
                        ToastUtil.showShortToast(getString(R.string.match_del_success));
                        if (mView != null) {
                            if (mView.getParent() instanceof SwipeMenuLayout) {
                                ((SwipeMenuLayout) mView.getParent()).quickClose();
                            }
                            myEnterpriseAdapter.remove(mConfirmCancelDialog.getPosition());
                        }
                        resetRefreshState();
                        getGetUserByEnterprise(true);
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }


    private void initApplyList() {

        setRecycleView(binding.recyclerView2);
        mPendingApplyAdapter = new PendingApplyAdapter();
        // Any child click on an application row sends an update: tv_pass sets Status 1, tv_delete
        // sets 2, and any other child view sends 0. mark carries the language flag.
        mPendingApplyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ApplyModel item = (ApplyModel) adapter.getItem(position);
            UpdateApplyRequest updateApplyRequest = new UpdateApplyRequest();
            updateApplyRequest.Id = item.Id;
            switch (view.getId()) {
                case R.id.tv_pass:
                    updateApplyRequest.Status = 1;
                    break;
                case R.id.tv_delete:
                    updateApplyRequest.Status = 2;
                    break;
                default:
                    updateApplyRequest.Status = 0;
                    break;
            }
            updateApplyRequest.mark = isChinese ? "Chinese" : "En";
            putApply(updateApplyRequest);
        });
        binding.recyclerView2.setAdapter(mPendingApplyAdapter);
    }

    /**
     * Loads all applications in one request (page 1, size 10000) and replaces the list. The badge
     * counts entries with Status 0. Example: statuses 0, 1 and 0 show 2, while no Status 0 entries
     * hide the badge and set it to 0. A null list leaves the old data and badge in place.
     */
    public void getPendingApply(boolean isShowLoading) {
        LoadingDialog.show(this, isShowLoading);
        Map<String, Object> params = new HashMap<>();
        params.put("EnterpriseId", mEnterpriseId);
        params.put("PageIndex", 1);
        params.put("PageSize", 10000);
        RetrofitManager.getRestApi().getApply(params).enqueue(
                new BaseCallBack<List<ApplyModel>>() {
                    @Override
                    protected void onSuccess(List<ApplyModel> data, String message, int totalCount) {
                        if (data != null) {
                            mPendingApplyAdapter.setNewData(data);

                            int count = 0;
                            for (ApplyModel applyModel : data) {
                                if (applyModel.Status == 0) {
                                    count++;
                                }
                            }
                            if (count > 0) {
                                binding.tvCount.setText(String.valueOf(count));
                                binding.tvCount.setVisibility(View.VISIBLE);
                            } else {
                                binding.tvCount.setText(String.valueOf(0));
                                binding.tvCount.setVisibility(View.GONE);
                            }
                        }
                        if (mPendingApplyAdapter.getItemCount() == 0 ||
                                mPendingApplyAdapter.getEmptyViewCount() == 1) {
                            mPendingApplyAdapter.setEmptyView(R.layout.layout_list_empty,
                                    (ViewGroup) binding.recyclerView2.getParent());
                        }
                        LoadingDialog.close();
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        // Clears the list so that the error layout shows in its place. Its reload
                        // button repeats this request.
                        mPendingApplyAdapter.setNewData(null);
                        // 占位显示错误
                        mPendingApplyAdapter.setEmptyView(R.layout.layout_list_error,
                                (ViewGroup) binding.recyclerView2.getParent());
                        mPendingApplyAdapter.getEmptyView().findViewById(R.id.tv_reload).setOnClickListener(v -> getPendingApply(false));
                        ToastUtil.showShortToast(msg);
                    }
                });
    }

    /**
     * Sends the approve or reject update. On success the applications reload with the loading
     * dialog, which also recounts the badge. An error only shows a toast.
     */
    public void putApply(UpdateApplyRequest updateApplyRequest) {
        LoadingDialog.show(this);
        RetrofitManager.getRestApi().putApply(updateApplyRequest).enqueue(
                new BaseCallBack<Boolean>() {
                    @Override
                    protected void onSuccess(Boolean data, String message, int totalCount) {
                        LoadingDialog.close();
                        getPendingApply(true);
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        ToastUtil.showShortToast(msg);
                    }
                });
    }
}
