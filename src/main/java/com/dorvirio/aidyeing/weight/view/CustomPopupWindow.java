/*
 * Drop-down picker that lists fabric types in a RecyclerView and reports the tapped one. The
 * caller supplies data through setNewData after construction, and show toggles the window below an
 * anchor view. A tap hands the adapter item to the listener and then dismisses. With a null
 * listener, taps do nothing and the window stays open.
 */
package com.dorvirio.aidyeing.weight.view;

import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.util.CustomPopupAdapter;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.net.core.model.FabricTypeBean;

import java.util.List;

public class CustomPopupWindow extends PopupWindow implements View.OnKeyListener {

    private CustomPopupAdapter mAdapter;

    public CustomPopupWindow(Context context, boolean isChineseLang, OnItemCheckListener listener) {
        //设置显示的视图
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(
                R.layout.menu_popup_window, null);
        contentView.setBackgroundColor(context.getResources().getColor(R.color.second_background));
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        // The language flag is only passed on to the adapter, which decides how items are
        // labelled.
        mAdapter = new CustomPopupAdapter(isChineseLang);
        mAdapter.openLoadAnimation();
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (listener != null) {
                listener.onCheckedListener(mAdapter.getItem(position));
                dismiss();
            }
        });
        setContentView(contentView);
        //设置宽和高
        int menuWidth = (int) (21 * ArgusApp.DP10);
        // Fixed width of 21 DP10 units; the height follows the list.
        setWidth(menuWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        setFocusable(true);
        setOutsideTouchable(true);
        // 更新popupWindow的大小信息
        update();

    }

    public void setNewData(List<FabricTypeBean> lst) {
        mAdapter.setNewData(lst);
    }

    //显示在指定控件下面
    public void show(View view) {
        // Calling show while the window is open closes it instead, so one button can both open and
        // close it.
        if (!isShowing()) {
            showAsDropDown(view, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes the back key after dismissing; other keys are left to other handlers.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }
}
