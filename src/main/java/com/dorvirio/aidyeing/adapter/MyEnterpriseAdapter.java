/*
 * Renders enterprise members with a circular avatar, a name and a swipe menu. Taps on the delete
 * button, the row and the remark area go to the child-click listener, and swiping is allowed only
 * while isAdmin is true.
 */
package com.dorvirio.aidyeing.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.login.UserbyEntityseModel;
import com.dorvirio.aidyeing.weight.view.SwipeMenuLayout;

public class MyEnterpriseAdapter extends BaseQuickAdapter<UserbyEntityseModel, BaseViewHolder> {
    public boolean isAdmin;

    public MyEnterpriseAdapter() {
        super(R.layout.item_my_enterprise);
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserbyEntityseModel item) {
        helper.addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_item)
                .addOnClickListener(R.id.ll_remark);

        // Glide loads item.Url cropped to a circle, with icon_def shown until the image arrives.
        Glide.with(mContext)
                .load(item.Url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.mipmap.icon_def)
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.Name);

        // The null check lets layouts without a swipeMenu view still bind. isAdmin is read at bind
        // time, so rows only change after setAdmin once they are rebound.
        SwipeMenuLayout swipe = helper.getView(R.id.swipeMenu);
        if (swipe != null)
            swipe.setSwipeEnable(isAdmin);
    }
}
