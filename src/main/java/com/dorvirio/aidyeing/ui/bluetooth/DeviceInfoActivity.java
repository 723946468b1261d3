/*
 * Shows the instrument's device information as a list of label and value rows. startActivity puts
 * the DeviceInfo object into the intent as an extra. initData reads it back, pairs each field with
 * a label taken by position from a string array, and hands the list to BaseQAdapter, which binds
 * each pair into an item_device_info row.
 */
package com.dorvirio.aidyeing.ui.bluetooth;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.bluetooth.Instrument;
import com.dorvirio.aidyeing.databinding.ActivityDeviceInfoBinding;
import com.dorvirio.aidyeing.model.qc.SimpleListItemBean;
import com.dorvirio.aidyeing.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class DeviceInfoActivity extends BaseActivity {

    private ActivityDeviceInfoBinding binding;
    /**
     * Rebuilt in initData from the intent extra; it stays empty when no info was passed.
     */
    private List<SimpleListItemBean> mList;

    /**
     * 启动方法
     */
    public static void startActivity(Context context, Instrument.DeviceInfo info) {
        // The key "arg_param1" must match the one that initData reads with getSerializableExtra,
        // which is why the info is stored as a Serializable extra.
        Intent intent = new Intent(context, DeviceInfoActivity.class);
        intent.putExtra("arg_param1", info);
        context.startActivity(intent);
    }

    @Override
    protected void setLayoutView() {
        binding = ActivityDeviceInfoBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    /**
     * All setup happens in initData.
     */
    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        Instrument.DeviceInfo deviceInfo = (Instrument.DeviceInfo) intent.getSerializableExtra("arg_param1");
        mList = new ArrayList<>();
        if (deviceInfo != null) {

            // The labels are matched to fields by index, so the array needs at least eleven
            // entries, in the same order as the fields below.
            String[] strings = getResources().getStringArray(R.array.string_array_device_info);
            mList.add(new SimpleListItemBean(strings[0], deviceInfo.reserved));
            mList.add(new SimpleListItemBean(strings[1], deviceInfo.opticalStructure));
            mList.add(new SimpleListItemBean(strings[2], deviceInfo.hardwareVersion));
            mList.add(new SimpleListItemBean(strings[3], deviceInfo.softwareVersion));
            mList.add(new SimpleListItemBean(strings[4], deviceInfo.whiteBoardInternalNumber));
            mList.add(new SimpleListItemBean(strings[5], deviceInfo.whiteBoardExternalNumber));
            // Numeric fields are turned into text by appending an empty string, because each row
            // holds a string value.
            mList.add(new SimpleListItemBean(strings[6], deviceInfo.capacity + ""));
            mList.add(new SimpleListItemBean(strings[7], deviceInfo.standardCount + ""));
            mList.add(new SimpleListItemBean(strings[8], deviceInfo.sampleCount + ""));
            mList.add(new SimpleListItemBean(strings[9], deviceInfo.SN));
            mList.add(new SimpleListItemBean(strings[10], deviceInfo.instrumentMode));
        }

        // The recycler view and adapter are set up even when no info was passed; the list is then
        // empty.
        setRecycleView(binding.recyclerView);
        // A new adapter is created on each call and given the whole list at once.
        BaseQAdapter adapter = new BaseQAdapter();
        binding.recyclerView.setAdapter(adapter);
        adapter.addData(mList);
    }

    /**
     * Each row is inflated from item_device_info and gets its label and value from one
     * SimpleListItemBean.
     */
    public static class BaseQAdapter extends BaseQuickAdapter<SimpleListItemBean, BaseViewHolder> {

        public BaseQAdapter() {
            super(R.layout.item_device_info);
        }

        @Override
        protected void convert(BaseViewHolder helper, SimpleListItemBean item) {
            // name goes into the R.id.name view and value into the R.id.value view of the row.
            helper.setText(R.id.name, item.name);
            helper.setText(R.id.value, item.value);
        }
    }
}
