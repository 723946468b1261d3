/*
 * Binds each colleague into an item_colleague row with a circular avatar and a name, and registers
 * remark and delete clicks that reach the host through the adapter's child-click listener. Call
 * setAdmin and setUserId before the data is bound, because convert reads both to decide whether a
 * row's delete action is shown.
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

public class ColleagueAdapter extends BaseQuickAdapter<UserbyEntityseModel, BaseViewHolder> {
    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    private  boolean isAdmin;

    private  String userId;
    public ColleagueAdapter() {
        super(R.layout.item_colleague);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserbyEntityseModel item) {
        helper.addOnClickListener(R.id.ll_remark).addOnClickListener(R.id.ll_delete);

        // setGone(id, true) makes the view visible and false removes it from layout, so delete
        // shows only for an admin and only on rows whose Id differs from the current userId.
        helper.setGone(R.id.ll_delete, isAdmin && !item.Id.equals(userId));

        // CircleCrop clips the loaded avatar to a circle, and icon_def is shown until the image
        // from item.Url arrives.
        Glide.with(mContext).load(item.Url).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_def)
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.Name);
    }
}
