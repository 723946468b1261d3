/*
 * Lists illuminants by name with a radio image that follows each item's isChecked flag. This
 * adapter has no selection logic of its own, so callers set the flags and refresh the list.
 */
package com.dorvirio.aidyeing.adapter.qc;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;

public class IlluminantAdapter extends BaseQuickAdapter<IlluminantInfoModel, BaseViewHolder> {

    public IlluminantAdapter() {
        super(R.layout.item_illuminant);
    }

    @Override
    protected void convert(BaseViewHolder helper, IlluminantInfoModel item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setBackgroundRes(R.id.iv_check, item.isChecked ? R.mipmap.radiobutton_checked : R.mipmap.radiobutton_normal);
    }
}
