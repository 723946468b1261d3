/*
 * Binds group cards showing a title and a summary line of fabric type, creator, system-or-own type
 * and creation date, with a radio icon for the checked group. mFlag switches on selection mode,
 * which shows the radio icon and registers the extra left and right child clicks. setItemChecked
 * keeps exactly one group checked and rebinds every row.
 */
package com.dorvirio.aidyeing.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.GroupModel;

public class DyestuffsGroupAdapter extends BaseQuickAdapter<GroupModel, BaseViewHolder> {
    /**
     * Switches selection mode on. It is read in convert, so rows change only after they are
     * rebound.
     */
    private boolean mFlag;
    private boolean isChinese;

    public void setFlag(boolean mFlag) {
        this.mFlag = mFlag;
    }

    public DyestuffsGroupAdapter(boolean isChinese) {
        super(R.layout.item_dyestuffs_group);
        this.isChinese = isChinese;
    }

    /**
     * Clears every group before checking the given position, so at most one stays checked. The
     * position must be inside the data.
     */
    public void setItemChecked(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getItem(i).isChecked = false;
        }
        getItem(position).isChecked = true;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupModel item) {
        helper.addOnClickListener(R.id.tv_delete, R.id.ll_item);
        // In selection mode the first radio view is shown, while the second is made INVISIBLE and
        // so still keeps its space. Outside selection mode both are set GONE.
        if (mFlag) {
            helper.addOnClickListener(R.id.leftView)
                    .addOnClickListener(R.id.rightView);
            helper.setGone(R.id.iv_radiobutton, true);
            helper.setVisible(R.id.iv_radiobutton2, false);
        } else {
            helper.setGone(R.id.iv_radiobutton, false);
            helper.setGone(R.id.iv_radiobutton2, false);
        }

        helper.setText(R.id.tv_name, item.Title);

        StringBuilder info = new StringBuilder();
        info.append((isChinese ? item.FtName : item.FtNameEn) + "\t\t|\t\t");
        info.append(item.CreateName + "\t\t|\t\t");
        // Type 1 is shown as the system label and any other value is shown as the own label.
        info.append((item.Type == 1 ? mContext.getResources().getString(R.string.mc_system) : mContext.getResources().getString(R.string.mc_own)) + "\t\t|\t\t");
        // Keeps only the text before the first space, so a date followed by a time shows just the
        // date part. A value made only of spaces splits into an empty array, and that is why the
        // length is checked.
        if (!TextUtils.isEmpty(item.CreateDate)) {
            String[] dates = item.CreateDate.split(" ");
            if (dates.length > 0) {
                info.append(dates[0]);
            }
        }
        helper.setText(R.id.tv_info, info.toString());
        helper.setBackgroundRes(R.id.iv_radiobutton, item.isChecked ? R.mipmap.right18 : R.mipmap.radiobutton_normal);
    }
}
