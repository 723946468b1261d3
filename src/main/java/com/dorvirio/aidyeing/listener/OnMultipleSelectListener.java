/*
 * Generic callback that hands the whole list of selected items to the listener.
 */
package com.dorvirio.aidyeing.listener;

import java.util.List;

public interface OnMultipleSelectListener<T> {
    void onCheckedListener(List<T> t);
}
