/*
 * Callback that reports one boolean result, passed as ok.
 */
package com.dorvirio.aidyeing.listener;

public interface OKClickListener {
    public void onClickListener(boolean ok);
}
