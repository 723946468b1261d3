/*
 * Lists files by full path; each path and the current keyword pass through
 * ViewUtils.formatSpannableString to build the row text.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.utils.ViewUtils;

import java.io.File;

public class QtxAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    private String keyword;

    public QtxAdapter() {
        super(R.layout.item_qtx);
    }

    /**
     * Applies only to rows bound after it is set, because no refresh happens here.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected void convert(BaseViewHolder helper, final File item) {
        helper.setText(R.id.tv_name, ViewUtils.formatSpannableString(item.getPath(), keyword));
    }
}
