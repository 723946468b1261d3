/*
 * Binds team join requests with a circular avatar, the applicant's name and remark, and pass and
 * ignore buttons whose clicks reach the host through the child-click listener. The request Status
 * decides which button stays and whether it turns into a plain label. remember stores each
 * button's first text and background in its view tag, and restore puts them back, so a recycled
 * row used for a pending request shows working buttons again.
 */
package com.dorvirio.aidyeing.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.login.ApplyModel;

public class TeamApplyAdapter extends BaseQuickAdapter<ApplyModel, BaseViewHolder> {
    public TeamApplyAdapter() {
        super(R.layout.item_enterprise_apply);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApplyModel item) {
        helper.addOnClickListener(R.id.tv_ignore).addOnClickListener(R.id.tv_pass);

        Glide.with(mContext).load(item.Url).apply(RequestOptions.bitmapTransform(new CircleCrop())).placeholder(R.mipmap.icon_def)
                .into((ImageView) helper.getView(R.id.iv_icon));

        helper.setText(R.id.tv_name, item.UserName);
        helper.setText(R.id.tv_remark, item.Remark);
        // These calls must come before the status branch, because the branch overwrites text and
        // background. Taking the snapshot first means the stored values are the layout's
        // originals.
        remember(helper.getView(R.id.tv_pass));
        remember(helper.getView(R.id.tv_ignore));

        // Passed (1): the pass button becomes a plain label and ignore is hidden. Ignored (2): the
        // reverse. Any other status shows both buttons as laid out.
        if (item.Status == 1) {
            helper.setText(R.id.tv_pass, "已通过");
            helper.getView(R.id.tv_pass).setBackground(null);

            helper.setGone(R.id.tv_pass, true);
            helper.setGone(R.id.tv_ignore, false);
        } else if (item.Status == 2) {
            helper.setText(R.id.tv_ignore, "已忽略");
            helper.getView(R.id.tv_ignore).setBackground(null);

            helper.setGone(R.id.tv_ignore, true);
            helper.setGone(R.id.tv_pass, false);
        } else {
            restore(helper.getView(R.id.tv_pass));
            restore(helper.getView(R.id.tv_ignore));
            helper.setGone(R.id.tv_pass, true);
            helper.setGone(R.id.tv_ignore, true);
        }
    }

    /**
     * Saves only when the tag is empty, so later binds never replace the original snapshot with a
     * status label.
     */
    private static void remember(TextView view) {
        if (view.getTag() == null) {
            view.setTag(new Object[]{view.getText(), view.getBackground()});
        }
    }

    private static void restore(TextView view) {
        // The tag is always set here because convert calls remember on the same view just before
        // any restore.
        Object[] saved = (Object[]) view.getTag();
        view.setText((CharSequence) saved[0]);
        view.setBackground((Drawable) saved[1]);
    }
}
