package com.dorvirio.aidyeing.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.model.colorlibrary.DyestuffsInnerModel;

/**
 * Binds editable dyestuff rows, each with a name and a concentration. Each row writes its edits
 * straight back into its DyestuffsInnerModel through TextWatchers. Each watcher is stored in the
 * EditText's tag, so it can be removed the next time that view is bound. count is the row total
 * given at construction and is used only to hide the divider under the last row.
 */
public class DyestuffItemAdapter extends BaseQuickAdapter<DyestuffsInnerModel, BaseViewHolder> {
    private int count;

    public DyestuffItemAdapter(int count) {
        super(R.layout.item_dyestuff);
        this.count = count;
    }

    @Override
    protected void convert(BaseViewHolder helper, DyestuffsInnerModel item) {
        helper.addOnClickListener(R.id.ll_del);

        EditText et_dyestuff_name = helper.getView(R.id.et_dyestuff_name);
        // The old watcher is removed before setText. Otherwise the new text would fire the watcher
        // of the row this recycled view showed before and overwrite that model's Fuel.
        et_dyestuff_name.removeTextChangedListener((TextWatcher) et_dyestuff_name.getTag(R.id.et_dyestuff_name));
        et_dyestuff_name.setText(item.Fuel);

        EditText et_conc = helper.getView(R.id.et_conc);
        et_conc.removeTextChangedListener((TextWatcher) et_conc.getTag(R.id.et_conc));
        et_conc.setText(item.concentration);

        helper.setGone(R.id.ll_del, !item.isGoneDel);
        // Hides the divider when this row's position equals count - 1. For example, with count 3
        // only position 2 has no line.
        helper.setGone(R.id.line, helper.getLayoutPosition() != (count - 1));

        TextWatcher nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.Fuel = s.toString();
            }
        };
        et_dyestuff_name.addTextChangedListener(nameWatcher);
        // The watcher is stored under the view's own id, so the next bind can find it and remove
        // it.
        et_dyestuff_name.setTag(R.id.et_dyestuff_name, nameWatcher);
        TextWatcher concWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the raw text of each edit unparsed. An empty field leaves an empty string
                // in the model.
                item.concentration = s.toString();
            }
        };
        et_conc.addTextChangedListener(concWatcher);
        et_conc.setTag(R.id.et_conc, concWatcher);
    }
}
