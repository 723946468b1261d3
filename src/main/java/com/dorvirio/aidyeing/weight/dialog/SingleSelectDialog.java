/*
 * Shows a bottom-anchored single-choice list of ListItemBean rows through ItemSingleAdapter. Rows
 * come from either setNewData overload, and setCheckedItem preselects rows by id. A row click
 * clears the other checked rows and toggles the clicked one, recording it as the last selection.
 * Confirm passes that last selection to the listener without dismissing, while the close area
 * dismisses. Confirm reports mLastSelectModel, which is null until a row is clicked, and
 * setCheckedItem does not change it.
 */
package com.dorvirio.aidyeing.weight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ItemSingleAdapter;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.ListItemBean;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectDialog {
    private Dialog mDialog;
    private TextView tv_title;
    private View mView;
    private View mRootView;
    /**
     * Called on confirm with the last clicked row, which may be null.
     */
    private OnItemCheckListener<ListItemBean> mListener;
    private ItemSingleAdapter mAdapter;
    private ListItemBean mLastSelectModel;

    public SingleSelectDialog(Context context, String title) {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_select, null);
        tv_title = mView.findViewById(R.id.tv_title);
        setTitle(title);
        // The lambda reads mDialog at click time, so it works even though mDialog is assigned
        // later in this constructor.
        mView.findViewById(R.id.ll_close).setOnClickListener(v -> mDialog.dismiss());
        mView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (mListener != null)
                mListener.onCheckedListener(mLastSelectModel);
        });
        // Must run after mView is inflated, because it looks up the RecyclerView inside it.
        initRecyclerView();
        mDialog = new Dialog(context, R.style.dialog_layout_bottom);
        mDialog.getWindow().setContentView(mView);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        mDialog.getWindow().setLayout(width, height);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
        mDialog.setCancelable(true);
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = mView.findViewById(R.id.recyclerView);
        BaseActivity.setRecycleView(recyclerView);
        mAdapter = new ItemSingleAdapter();
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // clear any other checked item before toggling the clicked one
            int count = 0;
            // Counts checked rows other than the clicked one. If only the clicked row is checked,
            // the count stays 0 and the toggle below unchecks it, so a second click on a row
            // deselects it.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                if (mAdapter.getItem(i).isChecked && position != i)
                    count++;
            }
            // Clearing the rows is handed to the adapter's resetItem before the toggle.
            if (count >= 1) reset();
            ListItemBean item = mAdapter.getItem(position);
            // The row is recorded even when this click turns it off, so confirm can report an
            // unchecked row.
            mLastSelectModel = item;
            item.isChecked = !item.isChecked;
            // Redraws every row, because the reset may have changed rows other than the clicked
            // one.
            mAdapter.notifyDataSetChanged();
        });
    }

    public void setOnItemCheckedListener(OnItemCheckListener<ListItemBean> listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title))
            tv_title.setText(title);
    }


    public void reset() {
        mAdapter.resetItem();
        mAdapter.notifyDataSetChanged();
    }

    public void setNewData(List<ListItemBean> data) {
        mAdapter.setNewData(data);
    }

    public List<ListItemBean> getData() {
        return mAdapter.getData();
    }


    public void showDialog() {
        mDialog.show();
    }

    public void showDialog(View view) {
        this.mRootView = view;
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
    }

    public boolean isShowing() {
        // mDialog is assigned in the constructor, so this method has no null check.
        return mDialog.isShowing();
    }

    /**
     * A caller-owned tag stored with the dialog and returned by getPosition.
     */
    private int position;

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return this.position;
    }

    /**
     * Checks each row whose id equals id and unchecks all others. Duplicate ids leave several rows
     * checked.
     */
    public void setCheckedItem(int id) {
        for (ListItemBean bean : getData()) {
            bean.isChecked = bean.id == id;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Wraps each string in a ListItemBean with i + 1, so ("Red", "Blue") gives 1 and 2. A null or
     * empty call leaves the current data unchanged.
     */
    public void setNewData(String... strs) {
        if (strs != null && strs.length > 0) {
            ArrayList<ListItemBean> list = new ArrayList<>();
            for (int i = 0; i < strs.length; i++) {
                list.add(new ListItemBean(strs[i], i + 1, false));
            }
            mAdapter.setNewData(list);
        }
    }
}
