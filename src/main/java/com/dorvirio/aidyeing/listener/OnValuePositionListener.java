/*
 * Callback that receives a string value together with its int position.
 */
package com.dorvirio.aidyeing.listener;

public interface OnValuePositionListener {
    public void onValueListener(String value, int position);
}
