/*
 * Shows join applications with avatar, user name and remark, and turns Status into the row's
 * controls. Status 1 or 2 shows a passed or ignored label and hides the pass button, while any
 * other value hides the label and shows the button. Taps on delete and pass go to the child-click
 * listener.
 */
package com.dorvirio.aidyeing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.login.ApplyModel;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public class PendingApplyAdapter extends BaseQuickAdapter<ApplyModel, BaseViewHolder> {

    public PendingApplyAdapter() {
        super(R.layout.item_pending_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyModel item) {

        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.tv_pass);

        Glide.with(mContext)
                .load(item.Url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_def)
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.UserName);
        helper.setText(R.id.tv_remark, item.Remark);

        SwipeMenuLayout swipe = helper.getView(R.id.swipeMenu);
        // setGone(id, true) makes the view visible and false makes it gone. Each branch sets both
        // views so recycled rows match their item.
        if (item.Status == 1) {
            helper.setText(R.id.tv_apply_status, mContext.getString(R.string.passed));
            helper.setGone(R.id.tv_apply_status, true);
            helper.setGone(R.id.tv_pass, false);
        } else if (item.Status == 2) {
            helper.setText(R.id.tv_apply_status, mContext.getString(R.string.ignored));
            helper.setGone(R.id.tv_apply_status, true);
            helper.setGone(R.id.tv_pass, false);
        } else {
            helper.setGone(R.id.tv_apply_status, false);
            helper.setGone(R.id.tv_pass, true);
        }

        // Swiping is enabled only for Status 0. For example, a Status of 3 shows the pass button
        // but cannot swipe.
        swipe.setSwipeEnable(item.Status == 0);
    }
}
