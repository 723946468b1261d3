/*
 * Holds one process-wide map from int keys to lists of FastnessTypeModel. Callers can replace it,
 * read it directly, or take a copy whose lists can be edited without touching the stored ones.
 */
package com.dorvirio.aidyeing.ui.matchcolor;

import android.util.SparseArray;

import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;

import java.util.ArrayList;

public class SingletonFastness {
    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray = new SparseArray<>();

    /**
     * The holder class is initialized, and the single instance created, only when getInstance
     * first reads it.
     */
    private static class SingletonHolder {
        private static final SingletonFastness sInstance = new SingletonFastness();
    }

    public static SingletonFastness getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * Builds a new map with new lists for every key, but the FastnessTypeModel items are the same
     * objects. A key with a null or empty list gets an empty list.
     */
    public SparseArray<ArrayList<FastnessTypeModel>> getNewSparseArray() {
        SparseArray<ArrayList<FastnessTypeModel>> sparseArray = new SparseArray<>();
        if (mSparseArray != null && mSparseArray.size() > 0) {
            for (int i = 0; i < mSparseArray.size(); i++) {
                int key = mSparseArray.keyAt(i);
                ArrayList<FastnessTypeModel> list = new ArrayList<>();
                ArrayList<FastnessTypeModel> mList = mSparseArray.get(key);
                if (mList != null && mList.size() > 0) {
                    for (int j = 0; j < mList.size(); j++) {
                        FastnessTypeModel item = mList.get(j);
                        list.add(item);
                    }
                }
                sparseArray.put(key, list);
            }
        }
        return sparseArray;
    }

    /**
     * A null argument is stored as an empty map, so getSparseArray never returns null after this
     * call.
     */
    public void setSparseArray(SparseArray<ArrayList<FastnessTypeModel>> sparseArray) {
        if (sparseArray == null) {
            sparseArray = new SparseArray<>();
        }
        mSparseArray = sparseArray;
    }

    /**
     * This returns the stored map itself, so changes through it affect every later reader.
     */
    public SparseArray<ArrayList<FastnessTypeModel>> getSparseArray() {
        return mSparseArray;
    }
}
