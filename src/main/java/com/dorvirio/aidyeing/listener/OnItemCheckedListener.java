/*
 * Callback that receives one checked value of the generic type T.
 */
package com.dorvirio.aidyeing.listener;

public interface OnItemCheckedListener<T> {
    public void onCheckedListener(T value);
}
