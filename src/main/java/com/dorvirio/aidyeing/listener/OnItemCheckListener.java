/*
 * Generic callback that hands one checked item of type T to the listener.
 */
package com.dorvirio.aidyeing.listener;

public interface OnItemCheckListener<T> {
    void onCheckedListener(T t);
}
