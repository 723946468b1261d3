/*
 * Shows one page of colour cards and lets the user pick up to five of them, each marked either as
 * the standard or with a batch number from 1 to 4. Its page number and the list of picked colours
 * come from the fragment arguments; tapping a card adds it to or removes it from that list and
 * posts a ColorsCallbackEvent to the hosting activity. When the list holds one to three colours
 * and none is the standard, a dialog asks which role the new card gets. It also listens for
 * deletions and searches from the activity, hiding a card's number or outlining the searched card.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.databinding.FragmentColorsBinding;
import com.dorvirio.aidyeing.event.ColorCardEvent;
import com.dorvirio.aidyeing.event.ColorsCallbackEvent;
import com.dorvirio.aidyeing.event.ColorsSearchEvent;
import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ToastUtil;
import com.dorvirio.aidyeing.weight.dialog.SingleSelectDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds ColorsView.
 */
public class ColorsFragment extends Fragment {

    private final static String ARG_PARAM1 = "arg_page_size";

    private final static String ARG_PARAM2 = "arg_color_bean_list";

    private List<ColorsBean> mList;

    /**
     * 1-based page number, used to load this page's colours.
     */
    private int mPage;

    /**
     * Filled in initView with the page's card views, looked up by colour number; null until then
     * and again after the view is recreated.
     */
    private Map mViews;

    /**
     * Makes onResume build the page only once per created view.
     */
    private boolean isFirstLoad = true;

    private SingleSelectDialog mSingleSelectDialog;

    /**
     * Last searched colour number, kept so the outline can be drawn once the page's views exist.
     */
    private String mSearchColorNo;
    private String mStandard;
    /**
     * The card tapped last, kept so the role dialog can apply its choice to it.
     */
    private Object mItemView;
    private FragmentColorsBinding binding;

    public static ColorsFragment newInstance(int page, ArrayList<ColorsBean> list) {
        ColorsFragment fragment = new ColorsFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, page);
        args.putParcelableArrayList(ARG_PARAM2, list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mPage = getArguments().getInt(ARG_PARAM1);
            mList = getArguments().getParcelableArrayList(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        binding = FragmentColorsBinding.inflate(inflater, container, false);
        // A new view needs its cards built again, so both are reset and the next onResume calls
        // initView.
        isFirstLoad = true;
        mViews = null;

        // The check avoids registering twice when the view is recreated while the fragment lives
        // on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListener();

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstLoad) {
            initView();
            isFirstLoad = false;
        }
        // Runs on every resume so a search made while the page was not built still gets its
        // outline afterwards.
        showColorCard(mSearchColorNo);
    }

    private void initView() {
        mSingleSelectDialog = new SingleSelectDialog(getActivity(),
                getString(R.string.select_std_or_bat));

        mSingleSelectDialog.setOnItemCheckedListener(item -> {
            // Choice 1 marks the card as the standard, choice 2 as a batch; closing without a
            // checked choice also adds it as a batch.
            if (item != null && item.isChecked) {
                switch (item.position) {
                    case 1:
                        postEvent((View) mItemView, true);
                        break;
                    case 2:
                        postEvent((View) mItemView, false);
                        break;
                }
            } else {
                postEvent((View) mItemView, false);
            }
            mSingleSelectDialog.dismiss();
        });

        mSingleSelectDialog.setNewData(getActivity().getResources().getString(R.string.coloro_std_block),
                getActivity().getResources().getString(R.string.coloro_batch_block));

        // Builds this page's cards, then takes the views map used by search and delete handling.
        binding.colorsView.setAdapter(binding.colorsView.getColorByPage(mPage));
        mViews = binding.colorsView.getCurrentPageViews();
    }

    private void postEvent(View v, boolean isStandard) {
        ColorsBean colorsBean = (ColorsBean) v.getTag();
        if (colorsBean == null) {
            return;
        }
        LinearLayout ll = (LinearLayout) v;
        TextView tvNum = ll.findViewById(R.id.tv_num);
        colorsBean.isChecked = true;
        // With isStandard true the card becomes the standard only if none is picked yet;
        // otherwise, and for batches, it gets the lowest free number.
        colorsBean.index = getMark(mList, isStandard);

        mList.add(colorsBean);
        // Clearing the background first drops any search outline before the plain colour is set.
        ll.setBackground(null);
        ll.setBackgroundColor(
                Color.rgb(colorsBean.red, colorsBean.green, colorsBean.blue));
        setText(tvNum, colorsBean.index);

        // Received from ColorsActivity#setAdapterEvent
        EventBus.getDefault().post(new ColorsCallbackEvent(colorsBean));
    }

    private void initListener() {
        // Read here because setText, exists and getMark compare marks against this text.
        mStandard = getResources().getString(R.string.comm_standard);

        binding.colorsView.setOnItemCheckedListener(itemView -> {
            mItemView = itemView;
            LinearLayout ll =
                    (LinearLayout) itemView;
            ColorsBean colorsBean = (ColorsBean) ll.getTag();
            if (colorsBean == null) {
                return;
            }
            TextView tvNum = ll.findViewById(R.id.tv_num);
            // Tapping a picked card unpicks it: every entry with its colour number leaves the list
            // and its mark is hidden.
            if (colorsBean.isChecked) {
                colorsBean.isChecked = false;
                remove(colorsBean.colors_no);
                tvNum.setText("");
                tvNum.setVisibility(View.GONE);
            } else {
                // Five is the limit: one standard plus the batch marks 1 to 4.
                if (mList != null && mList.size() >= 5) {
                    ToastUtil.showShortToast(getString(R.string.color_blocks_at_most5));
                    return;
                }
                // No dialog is needed when a standard is already picked, the list is empty or it
                // holds four entries; getMark then gives the standard if missing, else the next
                // batch number. With one batch picked and no standard, the dialog opens and
                // nothing is posted yet.
                if (exists(mList) || mList.size() <= 0 || mList.size() == 4) {
                    colorsBean.isChecked = true;
                    colorsBean.index = getMark(mList, true);
                    mList.add(colorsBean);
                    ll.setBackground(null);
                    ll.setBackgroundColor(
                            Color.rgb(colorsBean.red, colorsBean.green, colorsBean.blue));
                    setText(tvNum, colorsBean.index);
                } else {
                    mSingleSelectDialog.showDialog();
                    return;
                }
            }
            // Received from {@link ColorsActivity#setAdapterEvent}
            EventBus.getDefault().post(new ColorsCallbackEvent(colorsBean));
        });
    }

    private void setText(TextView tvNum, String index) {
        // The standard's text is longer than a digit, so it uses 11 sp against 14 sp for numbers.
        if (mStandard.equals(index)) {
            tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        } else {
            tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        tvNum.setText(index);
        tvNum.setVisibility(View.VISIBLE);
    }

    /**
     * Received from {@link ColorsActivity}
     * 当将某个ColorsBean移除时，应该反映到界面上
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setColorCardViewState(ColorCardEvent messageEvent) {
        String colorNo = messageEvent.getColorNo();
        // Only this page's map is searched, so pages that do not hold the colour ignore the event.
        if (!TextUtils.isEmpty(colorNo) && mViews != null) {
            LinearLayout ll = (LinearLayout) mViews.get(colorNo);
            if (ll != null) {
                TextView tvNum = ll.findViewById(R.id.tv_num);
                tvNum.setVisibility(View.GONE);
            }
        }
    }

    /**
     * {@link ColorsActivity} 搜索匹配到某个ColorsBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setColorCardViewState(ColorsSearchEvent message) {
        if (mViews != null) {
            // The number is stored either way, so a page whose views are not built yet outlines
            // the card on its next resume.
            mSearchColorNo = message.colorNo;
            showColorCard(mSearchColorNo);
        } else {
            mSearchColorNo = message.colorNo;
        }
    }

    /**
     * {@link ColorsActivity} 搜索匹配到某个ColorsBean
     */
    public void showColorCard(String colorNo) {
        if (!TextUtils.isEmpty(colorNo)) {
            if (mViews != null) {
                LinearLayout ll = (LinearLayout) mViews.get(colorNo);
                if (ll != null) {
                    ColorsBean colorsBean = (ColorsBean) ll.getTag();
                    if (colorsBean != null) {
                        // Outlines the card in white while keeping its own colour as fill.
                        ll.setBackground(
                                ArgusUtils.getDrawable4Stroke(getActivity(), colorsBean.red,
                                        colorsBean.green, colorsBean.blue, Color.WHITE));
                    }
                }
            }
        }
    }

    /**
     * 是否包含标准色块
     */
    public boolean exists(List<ColorsBean> data) {
        for (ColorsBean bean : data) {
            // index is the receiver of equals, so every bean in the list is expected to carry a
            // mark.
            if (bean.index.equals(mStandard)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取mark
     */
    private String getMark(List<ColorsBean> data, boolean isStandard) {
        // Batch marks in the order they are handed out.
        String[] array = {"1", "2", "3", "4"};
        List<String> markList = new ArrayList<>();
        for (ColorsBean bean : data) {
            markList.add(bean.index);
        }
        // Example: marks standard, "1" and "3" with isStandard false give "2"; with the standard
        // and all four numbers taken, the result is an empty string.
        if (!markList.contains(mStandard) && isStandard) {
            return mStandard;
        }
        if (!markList.contains(array[0])) {
            return array[0];
        }
        if (!markList.contains(array[1])) {
            return array[1];
        }
        if (!markList.contains(array[2])) {
            return array[2];
        }
        if (!markList.contains(array[3])) {
            return array[3];
        }
        return "";
    }

    public void remove(String colorsNo) {
        // The iterator's remove allows deleting while looping, and every entry with that colour
        // number goes, not only the first.
        Iterator<ColorsBean> it = mList.iterator();
        while (it.hasNext()) {
            ColorsBean x = it.next();
            if (x.colors_no.equals(colorsNo)) {
                it.remove();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
