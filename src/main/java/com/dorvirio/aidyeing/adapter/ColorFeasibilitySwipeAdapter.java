/*
 * Shows colour-feasibility reports as swipeable rows, each with a colour swatch, title, creator,
 * creation date and a wrapping list of fabric names. The reports live in mDataset: setNewData
 * replaces them and addData appends to them, and every bind reads its row from that list by
 * position. The inherited mItemManger tracks the open or closed swipe state of each position,
 * using the view id given by getSwipeLayoutResourceId. A tap on a row body goes to the
 * OnItemClickListener together with that row's position.
 */
package com.dorvirio.aidyeing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.dorvirio.aidyeing.R;
import com.dorvirio.aidyeing.adapter.matchcolor.ColorFeasiReportFabricAdapter;
import com.dorvirio.aidyeing.listener.OnItemClickListener;
import com.dorvirio.aidyeing.model.ColorfeasibilityModel;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.Utils;
import com.dorvirio.aidyeing.weight.swipe.SwipeLayout;
import com.dorvirio.aidyeing.weight.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ColorFeasibilitySwipeAdapter extends RecyclerSwipeAdapter<ColorFeasibilitySwipeAdapter.SimpleViewHolder> {
    /**
     * Owned by the adapter. The setters copy elements in rather than keeping the caller's
     * collection.
     */
    private List<ColorfeasibilityModel> mDataset = new ArrayList<>();

    private OnItemClickListener mListener;

    public void setItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Reads straight from mDataset, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public ColorfeasibilityModel getItem(int position) {
        return mDataset.get(position);
    }

    /**
     * Clears before copying, so passing the list's own current contents would leave it empty.
     */
    public void setNewData(Collection<ColorfeasibilityModel> data) {
        mDataset.clear();
        mDataset.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(Collection<ColorfeasibilityModel> data) {
        mDataset.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Click listeners capture the position they were bound with, so the range change rebinds every
     * row from the removed index to the end and gives those rows their new positions.
     */
    public void deleteItem(int position) {
        mDataset.remove(position);
        notifyDataSetChanged();
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDataset.size());
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the item Layout
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.item_feasi_report, parent, false);
        return new SimpleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder viewHolder, final int position) {
        // The row view is recycled, so every view below is set on each bind to avoid showing a
        // previous item's values.
        final ColorfeasibilityModel item = mDataset.get(position);

        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);

        RgbModel rgb = item.RGB;
        // With no RGB value the swatch falls back to the m_def image rather than keeping a
        // recycled row's colour.
        if (rgb != null) {
            viewHolder.imageView.setImageDrawable(ArgusUtils.getDrawable(Utils.getContext(), rgb.R, rgb.G, rgb.B));
        } else {
            viewHolder.imageView.setImageDrawable(ContextCompat.getDrawable(Utils.getContext(), R.mipmap.m_def));
        }

        viewHolder.tv_title.setText("报告名称：" + item.Title);
        viewHolder.tv_creator.setText("创建者：" + item.CreateName);
        viewHolder.tv_create_date.setText("创建时间：" + item.CreateDate);

        // 流式布局
        viewHolder.flowRecycler.setLayoutManager(getFlexLayoutManager());
        // A fresh layout manager and fabric adapter are attached on every bind, so a recycled row
        // always shows the current item's ftName list.
        ColorFeasiReportFabricAdapter fabricAdapter = new ColorFeasiReportFabricAdapter();
        viewHolder.flowRecycler.setAdapter(fabricAdapter);
        fabricAdapter.setNewData(item.ftName);

        // The lambda keeps the position from this bind. deleteItem's range notification rebinds
        // later rows so that they report their shifted positions.
        viewHolder.ll_item.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickListener(position);
            }
        });

        viewHolder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(v.getContext(), "Deleted !", Toast.LENGTH_SHORT).show();
            }
        });

        // mItemManger is member in RecyclerSwipeAdapter Class
        mItemManger.bind(viewHolder.itemView, position);

    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    /**
     * Lays the fabric names left to right and wraps them onto new lines. Vertical scrolling is
     * turned off so the nested list grows to fit its content and leaves scrolling to the outer
     * list.
     */
    private FlexboxLayoutManager getFlexLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(Utils.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Each row's SwipeLayout has the id swipe in item_feasi_report, which is the same view
        // that the view holder binds.
        return R.id.swipe;
    }

    /**
     * Looks up each child view once when the row is inflated, so binding does not repeat the
     * findViewById calls.
     */
    public static class SimpleViewHolder extends RecyclerView.ViewHolder {
        SwipeLayout swipeLayout;
        LinearLayout ll_item;
        ImageView imageView;
        TextView tv_delete;
        TextView tv_title, tv_creator, tv_create_date;
        RecyclerView flowRecycler;

        public SimpleViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.swipe);
            ll_item = itemView.findViewById(R.id.ll_item);
            tv_delete = itemView.findViewById(R.id.tv_delete);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_creator = itemView.findViewById(R.id.tv_creator);
            tv_create_date = itemView.findViewById(R.id.tv_create_date);
            imageView = itemView.findViewById(R.id.iv_img);
            flowRecycler = itemView.findViewById(R.id.flowRecycler);
        }
    }
}
