/*
 * Callback that receives a whole list of checked values of type T.
 */
package com.dorvirio.aidyeing.listener;

import java.util.List;

public interface OnListCheckedListener<T> {
    public void onListCheckedListener(List<T> value);
}
