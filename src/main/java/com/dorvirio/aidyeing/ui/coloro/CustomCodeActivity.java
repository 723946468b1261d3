/*
 * Shows a measured color beside a list of colors and lets the user pick one to see its L, a, b
 * values, swatch and code. startActivity passes the list and the measured LabRgbModel as
 * Parcelable extras. initView sets up a three-column grid and a dial button. initData reads the
 * extras, puts the measured color at the front, arranges the nine colors around it and shows the
 * center one. setCustomCode fills the selected-color panel at start and on each grid click.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColorRecommendAdapter;
import com.dorvirio.aidyeing.databinding.ActivityCustomCodeBinding;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ColorsUtil;
import com.dorvirio.aidyeing.weight.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CustomCodeActivity extends BaseActivity {
    private ActivityCustomCodeBinding binding;
    public static final String COLORS_BEAN_LIST_EXTRA = "colors_bean_list_extra";
    public static final String LAB_RGB_MODEL_EXTRA = "lab_rgb_model_extra";
    private ColorRecommendAdapter mAdapter;

    /**
     * initData reads both extras back under these same keys, the list with
     * getParcelableArrayListExtra and the model with getParcelableExtra.
     */
    public static void startActivity(Activity activity, ArrayList<ColorsBean> colorsBeanList, LabRgbModel deviceColorModel) {
        Intent intent = new Intent(activity, CustomCodeActivity.class);
        intent.putParcelableArrayListExtra(COLORS_BEAN_LIST_EXTRA, colorsBeanList);
        intent.putExtra(LAB_RGB_MODEL_EXTRA, deviceColorModel);
        activity.startActivity(intent);
    }


    @Override
    protected void setLayoutView() {
        binding = ActivityCustomCodeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_call_phone).setOnClickListener(view -> {

            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + "400-0000-000");
            intent.setData(data);
            startActivity(intent);
        });

        binding.recyclerView.setHasFixedSize(true);
        // Three columns turn the nine arranged colors into a 3x3 grid whose center cell is
        // position 4.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        binding.recyclerView.addItemDecoration(new SpacesItemDecoration(0));

        mAdapter = new ColorRecommendAdapter();
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {

        List<ColorsBean> colorsBeanList = getIntent().getParcelableArrayListExtra(COLORS_BEAN_LIST_EXTRA);
        LabRgbModel deviceColorModel = getIntent().getParcelableExtra(LAB_RGB_MODEL_EXTRA);

        // A missing or empty list leaves both the measured swatch and the grid blank.
        if (colorsBeanList != null && colorsBeanList.size() > 0) {
            if (deviceColorModel != null) {

                binding.tvColorL.setText("L:" + ArgusUtils.formatNumber(deviceColorModel.L));
                binding.tvColorA.setText("a:" + ArgusUtils.formatNumber(deviceColorModel.a));
                binding.tvColorB.setText("b:" + ArgusUtils.formatNumber(deviceColorModel.b));
                GradientDrawable drawable = ArgusUtils.getDrawable(this, deviceColorModel.red, deviceColorModel.green, deviceColorModel.blue);
                if (drawable != null) {
                    binding.ivColoro.setBackground(drawable);
                }
                // The measured color is wrapped as a ColorsBean with a code from
                // ColorsUtil.getCustomCode and inserted at index 0, which shifts the received
                // colors to indices 1 and up.
                ColorsBean colorsBean = new ColorsBean();
                colorsBean.colors_l = deviceColorModel.L;
                colorsBean.colors_a = deviceColorModel.a;
                colorsBean.colors_b = deviceColorModel.b;
                colorsBean.red = deviceColorModel.red;
                colorsBean.green = deviceColorModel.green;
                colorsBean.blue = deviceColorModel.blue;
                colorsBean.colors_no = ColorsUtil.getCustomCode(deviceColorModel);
                colorsBeanList.add(0, colorsBean);

            }

            // The grid is filled only when exactly nine colors are present, for example eight
            // received plus the measured one; with any other count the grid and the selected-color
            // panel stay empty.
            if (colorsBeanList.size() == 9) {
                // Source indices 1, 2, 3 fill the top row, 8, 0, 4 the middle row and 7, 6, 5 the
                // bottom row, so index 0 sits in the center and 1 to 8 run clockwise around it
                // from the top-left.
                List<ColorsBean> rankColorsBeanList = new ArrayList<>();
                rankColorsBeanList.add(colorsBeanList.get(1));//第一列
                rankColorsBeanList.add(colorsBeanList.get(2));
                rankColorsBeanList.add(colorsBeanList.get(3));
                rankColorsBeanList.add(colorsBeanList.get(8));
                rankColorsBeanList.add(colorsBeanList.get(0));  //0第五列(默认选中)
                rankColorsBeanList.add(colorsBeanList.get(4));
                rankColorsBeanList.add(colorsBeanList.get(7));//第三列
                rankColorsBeanList.add(colorsBeanList.get(6));
                rankColorsBeanList.add(colorsBeanList.get(5));
                // Position 4 is the center cell holding source index 0, so it starts checked.
                rankColorsBeanList.get(4).isChecked = true;
                mAdapter.setNewData(rankColorsBeanList);
                mAdapter.setOnItemClickListener((adapter, view, position) -> {
                    mAdapter.refresh(position);
                    // Grid positions index rankColorsBeanList, not the source list, so the clicked
                    // cell's bean is looked up here.
                    setCustomCode(rankColorsBeanList.get(position));
                });
                // This is the same bean as rankColorsBeanList position 4, so the panel matches the
                // cell marked checked.
                setCustomCode(colorsBeanList.get(0));
            }
        }

    }

    /**
     * Fills the selected-color panel with the bean's L, a, b values, swatch and code; colors_no
     * must be non-null, since it is trimmed before display.
     */
    private void setCustomCode(ColorsBean bean) {


        binding.tvCheckedColorL.setText("L:" + ArgusUtils.formatNumber(bean.colors_l));
        binding.tvCheckedColorA.setText("a:" + ArgusUtils.formatNumber(bean.colors_a));
        binding.tvCheckedColorB.setText("b:" + ArgusUtils.formatNumber(bean.colors_b));
        GradientDrawable drawable = ArgusUtils.getDrawable(this, bean.red, bean.green, bean.blue);
        if (drawable != null) {
            binding.ivCheckedColor.setBackground(drawable);
        }
        binding.tvCheckedColorNo.setText(bean.colors_no.trim());
    }

}
