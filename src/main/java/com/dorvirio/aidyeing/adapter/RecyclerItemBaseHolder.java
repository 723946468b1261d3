/*
 * A RecyclerView holder that can keep the adapter that binds it, set through
 * setRecyclerBaseAdapter.
 */
package com.dorvirio.aidyeing.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemBaseHolder extends RecyclerView.ViewHolder {
    /**
     * Package-private and null until the setter is called.
     */
    RecyclerView.Adapter recyclerBaseAdapter;
    public RecyclerItemBaseHolder(View itemView) {
        super(itemView);
    }

    public void setRecyclerBaseAdapter(RecyclerView.Adapter recyclerBaseAdapter) {
        this.recyclerBaseAdapter = recyclerBaseAdapter;
    }
}
