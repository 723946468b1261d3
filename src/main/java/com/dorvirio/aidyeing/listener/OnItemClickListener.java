/*
 * Callback that receives the position of the clicked item in a list.
 */
package com.dorvirio.aidyeing.listener;

public interface OnItemClickListener {
    void onClickListener(int position);
}
