/*
 * Shows a colour-difference comparison between one standard colour and the batch colours passed in
 * by the caller. The list arrives as a parcelable extra. Its first entry is taken as the standard
 * and fills the swatch, Lab text and LCh cells at the top. Every later entry becomes a numbered
 * swatch row plus one row in each of two side-by-side tables. setLayoutView runs before initView,
 * which builds both adapters that initData later fills.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.ColorCompareRightAdapter;
import com.dorvirio.aidyeing.adapter.qc.ColorCompareLeftAdapter;
import com.dorvirio.aidyeing.databinding.ActivityColorCompareBinding;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.qc.analysis.BatchInfoModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.utils.SpectrumUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 色彩色差比较
 */
public class ColorCompareActivity extends BaseActivity {

    /**
     * Intent key shared by startActivity and initData; the list stored under it must put the
     * standard first.
     */
    public final static String COLORS_BEAN_LIST_EXTRA = "colors_bean_list_extra";

    private LayoutInflater mInflater;
    private ColorCompareLeftAdapter mAdapterL;
    private ColorCompareRightAdapter mAdapterR;
    private ActivityColorCompareBinding binding;

    /**
     * Callers put the standard at index 0, because initData treats the first element as the
     * standard and everything after it as batches.
     */
    public static void startActivity(Activity activity, ArrayList<ColorsBean> colorsBeanList) {
        Intent intent = new Intent(activity, ColorCompareActivity.class);
        intent.putParcelableArrayListExtra(COLORS_BEAN_LIST_EXTRA, colorsBeanList);
        activity.startActivity(intent);
    }

    private ArrayList<ColorsBean> mList = new ArrayList<>();

    @Override
    protected void setLayoutView() {
        // Kept for inflating one item_color_compare row per batch in initData.
        mInflater = LayoutInflater.from(this);

        binding = ActivityColorCompareBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        setRecycleView(binding.recyclerViewL);

        mAdapterL = new ColorCompareLeftAdapter();
        mAdapterL.openLoadAnimation();
        // The header is inflated with the list as parent but not attached, so it gets the list's
        // layout params while the adapter decides where it goes.
        mAdapterL.addHeaderView(
                getLayoutInflater().inflate(R.layout.header_color_compare_name, binding.recyclerViewL,
                        false));

        binding.recyclerViewL.setAdapter(mAdapterL);

        setRecycleView(binding.recyclerViewR);

        mAdapterR = new ColorCompareRightAdapter();
        mAdapterR.openLoadAnimation();
        mAdapterR.addHeaderView(
                getLayoutInflater().inflate(R.layout.header_color_compare_labch, binding.recyclerViewR,
                        false));

        binding.recyclerViewR.setAdapter(mAdapterR);
    }

    @Override
    protected void initData() {
        // Null when started without the extra; the size check then skips all filling and leaves
        // both tables empty.
        mList = getIntent().getParcelableArrayListExtra(COLORS_BEAN_LIST_EXTRA);

        if (mList != null && mList.size() > 0) {
            ColorsBean standard = mList.get(0);
            if (standard != null) {
                binding.llStandardSample.setBackgroundColor(
                        Color.rgb(standard.red, standard.green, standard.blue));
                // trim() drops surrounding whitespace from the colour number before it is shown.
                binding.tvStandardSampleNo.setText(standard.colors_no.trim());

                String l = standard.colors_l + "\n";
                String a = standard.colors_a + "\n";
                String b = standard.colors_b + "\n";
                // Produces three lines, e.g. L 50.0, a 10.0, b -5.0 gives "L: 50.0\na: 10.0\nb:
                // -5.0\n".
                binding.tvStandardSampleLab.setText("L: " + l + "a: " + a + "b: " + b);

                binding.tvColorCardL.setText(standard.colors_l + "");
                binding.tvColorCardA.setText(standard.colors_a + "");
                binding.tvColorCardB.setText(standard.colors_b + "");
                binding.tvColorCardC.setText(standard.colors_c + "");
                binding.tvColorCardH.setText(standard.colors_h + "");
            }

            // From here on mList holds only batches, so index i is batch number i + 1 in both the
            // swatch rows and the tables.
            mList.remove(0);

            if (mList != null && mList.size() > 0) {
                for (int i = 0; i < mList.size(); i++) {
                    ColorsBean colorsBean = mList.get(i);
                    // Inflated with the container's layout params but attached only by the addView
                    // below, once its colour and text are set.
                    LinearLayout llBatchSample =
                            (LinearLayout) mInflater.inflate(R.layout.item_color_compare,
                                    binding.llContainer, false);
                    LinearLayout llSampleBg = llBatchSample.findViewById(R.id.ll_batch_sample_bg);
                    llSampleBg.setBackgroundColor(
                            Color.rgb(colorsBean.red, colorsBean.green, colorsBean.blue));

                    TextView tvNum = llBatchSample.findViewById(R.id.tv_num);
                    // Numbers start at 1, so the first batch after the standard shows "1".
                    tvNum.setText(String.valueOf(i + 1));

                    TextView textView = llBatchSample.findViewById(R.id.tv_batch_sample_no);
                    textView.setText(colorsBean.colors_no.trim());

                    binding.llContainer.addView(llBatchSample);
                }
            }

            // The two lists are built in one loop so they stay the same length and order. With
            // three batches, rowNumbers is "1", "2", "3", and row k of the left table lines up with row
            // k of the right table.
            List<BatchInfoModel> batchInfos = new ArrayList<>();
            List<String> rowNumbers = new ArrayList<>();
            // 将原始数据，转换为BatchInfoModel对象
            for (int i = 0; i < mList.size(); i++) {
                rowNumbers.add((i + 1) + "");
                BatchInfoModel model =
                        SpectrumUtil.calculateBatchInfo(mList.get(i), standard, 2, 1);
                batchInfos.add(model);
            }

            mAdapterL.setNewData(rowNumbers);
            mAdapterR.setNewData(batchInfos);
        }
    }
}
