/*
 * Popup menu shown near the top right of the window, listing icon-and-name entries from the list
 * passed to the constructor. Items are bound by the inner BaseQAdapter. A tap dismisses the popup
 * before handing the chosen MenuPopupModel to the listener. show toggles the popup, and the back
 * key closes it.
 */
package com.dorvirio.aidyeing.weight.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.ArgusApp;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemCheckListener;
import com.dorvirio.aidyeing.model.MenuPopupModel;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.List;

public class MenuPopupWindow extends PopupWindow implements View.OnKeyListener {

    public MenuPopupWindow(Activity context, List<MenuPopupModel> data, OnItemCheckListener<MenuPopupModel> listener) {
        //设置显示的视图
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = inflater.inflate(
                R.layout.menu_popup_window, null);
        contentView.setBackgroundResource(R.mipmap.device_popup);
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        // The RecyclerView's layout manager and settings come from the shared BaseActivity helper.
        BaseActivity.setRecycleView(recyclerView);
        BaseQAdapter adapter = new BaseQAdapter();
        // With isFirstOnly false, the load animation plays each time an item is bound, not only on
        // its first appearance.
        adapter.isFirstOnly(false);
        adapter.openLoadAnimation();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (listener != null) {
                // Dismisses before the callback, so the listener may open another window or screen
                // with this one already gone.
                dismiss();
                listener.onCheckedListener(adapter1.getItem(position));
            }
        });
        adapter.addData(data);
        setContentView(contentView);
        //设置宽和高
        int menuWidth = (int) (11 * ArgusApp.DP10);
        // Fixed width of 11 DP10 units; the height wraps the entries.
        setWidth(menuWidth);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置点击窗口外边窗口消失
        setFocusable(true);
        setOutsideTouchable(true);
        // 更新popupWindow的大小信息
        update();
        // 设置PopupWindow的背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置PopupWindow的弹出和消失效果
        this.setAnimationStyle(R.style.popupAnimation);

    }

    /**
     * Inflates one row per model, applying the icon id as the image view's background and the name
     * as text.
     */
    public class BaseQAdapter extends BaseQuickAdapter<MenuPopupModel, BaseViewHolder> {

        public BaseQAdapter() {
            super(R.layout.item_menu_popup_window);
        }

        @Override
        protected void convert(BaseViewHolder helper, MenuPopupModel item) {
            helper.setBackgroundRes(R.id.iv_resId, item.resId);
            helper.setText(R.id.name, item.name);
        }
    }


    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Consumes the back key after dismissing; other keys pass on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss();
            return true;
        }
        return false;
    }

    /**
     * 显示在窗口右上角
     *
     * @param view
     */
    public void show(View view) {
        if (!isShowing()) {
            // Offsets are measured from the top-right corner: 1.68 DP10 from the right edge and 7
            // DP10 down from the top.
            showAtLocation(view, Gravity.TOP | Gravity.RIGHT, (int) (ArgusApp.DP10 * 1.68F), (int) (ArgusApp.DP10 * 7.0F));
        } else {
            dismiss();
        }
    }
}
