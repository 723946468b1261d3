/*
 * Holds one process-wide colour list and a one-view cache that hides its earlier view whenever a
 * new one is added; getInstance returns the single instance.
 */
package com.dorvirio.aidyeing.ui.coloro;

import android.view.View;
import android.widget.TextView;

import com.dorvirio.aidyeing.model.dao.ColorsBean;

import java.util.ArrayList;
import java.util.List;

public class SingletonColors {

    /**
     * Public and mutable, so callers can change it directly as well as through addAll, remove and
     * clear.
     */
    public ArrayList<ColorsBean> colorsList = new ArrayList<>();
    private List<TextView> mCacheColorViewList = new ArrayList<>();

    private SingletonColors() {
    }

    private void reset() {
        for (TextView view : mCacheColorViewList) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Hides every view cached so far before adding this one; hidden views are dropped from the cache.
     */
    public void addView2Cache(TextView view) {
        reset();
        mCacheColorViewList.clear();
        mCacheColorViewList.add(view);
    }

    public void addAll(List<ColorsBean> list) {
        colorsList.addAll(list);
    }

    public int size() {
        return colorsList.size();
    }

    /**
     * Only the first entry with this colour number is removed; the loop stops after it.
     */
    public void remove(String no) {
        for (int i = 0; i < colorsList.size(); i++) {
            if (colorsList.get(i).colors_no.equals(no)) {
                colorsList.remove(i);
                break;
            }
        }
    }

    public void clear() {
        colorsList.clear();
    }

    /**
     * The holder class is loaded, and the instance created, on the first call, so it is built once
     * and only when needed.
     */
    public static SingletonColors getInstance() {
        return SingletonHolder.sInstance;
    }

    private static class SingletonHolder {

        private static final SingletonColors sInstance = new SingletonColors();
    }

}
