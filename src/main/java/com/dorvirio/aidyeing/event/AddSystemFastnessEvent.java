/*
 * Event object holding fastness-type lists in a SparseArray, plus an int key. A null array passed
 * to the constructor shows up as an empty array from getSparseArray.
 */
package com.dorvirio.aidyeing.event;

import android.util.SparseArray;

import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;

import java.util.ArrayList;

/**
 * 添加系统牢度
 */
public class AddSystemFastnessEvent {

    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray;
    private int key;


    public AddSystemFastnessEvent(SparseArray<ArrayList<FastnessTypeModel>> sparseArray, int key) {
        this.mSparseArray = sparseArray;
        this.key = key;
    }

    public SparseArray<ArrayList<FastnessTypeModel>> getSparseArray() {
        // The fallback array is created fresh on every call and never kept, so changes to it do
        // not persist.
        return mSparseArray == null ? new SparseArray<ArrayList<FastnessTypeModel>>() : mSparseArray;
    }

    public int getKey() {
        return key;
    }
}
