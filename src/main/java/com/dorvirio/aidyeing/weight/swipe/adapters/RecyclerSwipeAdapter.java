package com.dorvirio.aidyeing.weight.swipe.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvirio.aidyeing.weight.swipe.SwipeLayout;
import com.dorvirio.aidyeing.weight.swipe.util.Attributes;

import java.util.HashSet;
import java.util.Set;

/**
 * Adapter whose rows hold a {@link SwipeLayout}. Subclasses call {@code mItemManger.bind} in
 * onBindViewHolder so that a recycled row shows the open state of its position.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected final ItemManager mItemManger = new ItemManager();

    /**
     * Id of the SwipeLayout inside the row at this position.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }

    /**
     * Keeps the open positions and, in Single mode, closes the other rows when one opens.
     */
    public class ItemManager {
        private Attributes.Mode mMode = Attributes.Mode.Multiple;
        private final Set<Integer> mOpenPositions = new HashSet<>();
        private final Set<SwipeLayout> mShownLayouts = new HashSet<>();

        public void setMode(Attributes.Mode mode) {
            mMode = mode;
            mOpenPositions.clear();
            for (SwipeLayout layout : mShownLayouts) {
                layout.setOpen(false, false);
            }
        }

        public void bind(View view, int position) {
            SwipeLayout swipeLayout = view.findViewById(getSwipeLayoutResourceId(position));
            if (swipeLayout == null) {
                return;
            }
            mShownLayouts.add(swipeLayout);
            swipeLayout.setOpen(mOpenPositions.contains(position), false);
            swipeLayout.setOnSwipeListener((layout, isOpen) -> {
                if (!isOpen) {
                    mOpenPositions.remove(position);
                    return;
                }
                if (mMode == Attributes.Mode.Single) {
                    mOpenPositions.clear();
                    for (SwipeLayout other : mShownLayouts) {
                        if (other != layout) {
                            other.setOpen(false, false);
                        }
                    }
                }
                mOpenPositions.add(position);
            });
        }
    }
}
