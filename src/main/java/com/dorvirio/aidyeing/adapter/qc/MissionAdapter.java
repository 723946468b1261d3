/*
 * Renders mission cards that each carry an expandable list of product-colour entries, opened and
 * closed from a report header. convert binds the card fields, then attaches a header click handler
 * that flips the arrow tag between NORMAL_DOWN and NORMAL_UP, builds a fresh
 * ProductControllerModelAdapter over the item's ProductCollers and shows or hides the child area.
 * The expanded state lives on the item as reportState (0 collapsed, 1 expanded), not on the view,
 * so the end of convert replays the click to restore it. Child taps open the tolerance detail
 * screen or pass the entry id to the listener.
 */
package com.dorvirio.aidyeing.adapter.qc;

import android.app.Activity;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.enums.QCType;
import com.dorvirio.aidyeing.model.qc.MissionModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.ProductControllerModel;
import com.dorvirio.aidyeing.ui.BaseActivity;
import com.dorvirio.aidyeing.ui.qc.ToleranceDetailActivity;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.ViewUtils;
import com.dorvirio.aidyeing.weight.view.RecycleViewDivider;

public class MissionAdapter extends BaseQuickAdapter<MissionModel, BaseViewHolder> {
    private static final String NORMAL_DOWN = "NORMAL_DOWN";
    private static final String NORMAL_UP = "NORMAL_UP";
    /**
     * Replaced with a new instance on every header click, so it refers to the most recently
     * expanded card's child list.
     */
    private ProductControllerModelAdapter mAdapter;
    private QCType mType;
    /**
     * Receives the Id of a child entry when its delete view is tapped; while it is null, delete
     * taps do nothing.
     */
    private com.dorvirio.aidyeing.listener.OnItemClickListener mClickListener;
    private boolean mFlag;

    public MissionAdapter(QCType type) {
        super(R.layout.item_mission);
        this.mType = type;
    }

    public boolean isFlag() {
        return mFlag;
    }

    public void setFlag(boolean flag) {
        mFlag = flag;
    }

    public void setItemChildClickListener(com.dorvirio.aidyeing.listener.OnItemClickListener listener) {
        this.mClickListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MissionModel item) {
        // Routes taps on these three views to the adapter's own item-child click listener set by
        // the host.
        helper.addOnClickListener(R.id.ll_more, R.id.tv_qc, R.id.tv_delete);
        helper.setGone(R.id.tv_qc, true);
        helper.setGone(R.id.tv_new, item.ProductCollersCount == 0);
        helper.setText(R.id.tv_title, mContext.getString(R.string.qc_color_) + item.Name);
        helper.setText(R.id.tv_dyeing_factory_name, item.DyeingFactory);
        helper.setText(R.id.tv_info_count, mContext.getString(R.string.qc_total_batch) + item.infoCount);
        helper.setText(R.id.tv_date, (mContext.getString(R.string.qc_create_time)) + item.CreateDate);
        helper.setText(R.id.tv_fabric_name, item.FabricName);
        helper.setGone(R.id.ll_check_report,item.ProductCollersCount > 0);
        if (item.reportState == 0) {
            helper.setGone(R.id.ll_child, false);
        } else {
            helper.setGone(R.id.ll_child, true);
        }
        RgbModel rgbModel = item.RGB;
        // The colour swatch is drawn only when an RGB value exists and either the card has entries
        // or mFlag is set; otherwise the default image is used.
        if (rgbModel != null && (item.ProductCollersCount > 0 || mFlag)) {
            helper.setImageDrawable(R.id.iv_img, ArgusUtils.getDrawable(mContext, rgbModel.R, rgbModel.G, rgbModel.B));
        } else {
            helper.setImageDrawable(R.id.iv_img, ContextCompat.getDrawable(mContext, R.mipmap.m_def));
        }

        helper.getView(R.id.ll_check_report).setOnClickListener((v) -> {
            ImageView iv_arrow = helper.getView(R.id.iv_arrow);
            if (iv_arrow.getTag().equals(NORMAL_DOWN)) {
                ViewUtils.rotateArrow(iv_arrow, false);
                iv_arrow.setTag(NORMAL_UP);
            } else if (iv_arrow.getTag().equals(NORMAL_UP)) {
                ViewUtils.rotateArrow(iv_arrow, true);
                iv_arrow.setTag(NORMAL_DOWN);
            }
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            mAdapter = new ProductControllerModelAdapter();
            mAdapter.setOnItemChildClickListener((adapter, view, pos) -> {
                if (item.ProductCollers != null && item.ProductCollers.size() > 0) {
                    // pos indexes into item.ProductCollers, the same list handed to the child
                    // adapter below, so positions line up.
                    ProductControllerModel model = item.ProductCollers.get(pos);
                    switch (view.getId()) {
                        case R.id.root:
                            // Casts mContext to Activity, so the adapter must be built with an
                            // Activity context.
                            ToleranceDetailActivity.startActivityForResult(((Activity) mContext), item, mType, model.Id);
                            break;
                        case R.id.ll_delete:
                            if (mClickListener != null) {
                                mClickListener.onClickListener(model.Id);
                            }
                            break;
                    }
                }
            });
            if (item.reportState == 0) {
                // More than three entries adds a divider with a bottom line and shows the more
                // view; three or fewer use the plain layout with it hidden.
                if (item.ProductCollersCount > 3) {
                    RecycleViewDivider divider = new RecycleViewDivider(mContext);
                    divider.setHasBottomLine(true);
                    BaseActivity.setRecycleView(recyclerView, divider);
                    helper.setGone(R.id.ll_more, true);
                } else {
                    BaseActivity.setRecycleView(recyclerView);
                    helper.setGone(R.id.ll_more, false);
                }
                helper.setGone(R.id.ll_child, true);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setNewData(item.ProductCollers);
                item.reportState = 1;
            } else {
                helper.setGone(R.id.ll_child, false);
                item.reportState = 0;
            }
        });
        // A recycled row may hold another item's arrow state and child list, so bring the arrow
        // back to collapsed and rebuild the child list for an expanded item.
        ImageView arrow = helper.getView(R.id.iv_arrow);
        if (NORMAL_UP.equals(arrow.getTag())) {
            ViewUtils.rotateArrow(arrow, true);
            arrow.setTag(NORMAL_DOWN);
        }
        // Example: an item left expanded (reportState 1) is bound here; it is reset to 0 so the
        // simulated click takes the expand branch, rotating the arrow up, rebuilding the child
        // list and setting reportState back to 1.
        if (item.reportState != 0) {
            item.reportState = 0;
            helper.getView(R.id.ll_check_report).callOnClick();
        }
    }
}
