/*
 * Binds editable value rows and copies each edit back into the bound item's value field, so the
 * data list holds what the user typed. isChecked reports whether any item is checked.
 * getReflectanceData builds a fresh list of 35 items without touching the adapter's data.
 */
package com.dorvirio.aidyeing.adapter.matchcolor;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.beans.Point31ItemBean;

import java.util.ArrayList;
import java.util.List;

public class Point31Adapter extends BaseQuickAdapter<Point31ItemBean, BaseViewHolder> {

    public Point31Adapter() {
        super(R.layout.item_point31);
    }

    @Override
    protected void convert(BaseViewHolder helper, final Point31ItemBean item) {
        EditText etValue = helper.getView(R.id.et_value);
        // The watcher from this view's previous bind must be removed before setText; otherwise it
        // would write the new text into the item the view showed before.
        if (etValue.getTag() instanceof TextWatcher) etValue.removeTextChangedListener((TextWatcher) etValue.getTag());
        etValue.setText(item.value);
        etValue.setHint(item.hint);

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                item.value = editable.toString();
            }
        };
        etValue.addTextChangedListener(watcher);
        // The tag holds the current watcher so the next bind of this recycled view can find and
        // remove it.
        etValue.setTag(watcher);
        etValue.setBackgroundResource(R.drawable.shape_color_000_h32_r2);
    }

    public boolean isChecked() {
        boolean isSelected = false;
        for (int i = 0; i < getData().size(); i++) {
            if (getItem(i).isChecked) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public List<Point31ItemBean> getReflectanceData() {
        List<Point31ItemBean> data = new ArrayList<>();
        for (int i = 0; i < 35; i++) {
            // Labels run from 360 in steps of 10: index 0 gives "360" and index 34 gives "700".
            data.add(new Point31ItemBean(i, String.valueOf(360 + i * 10)));
        }
        return data;
    }

}
