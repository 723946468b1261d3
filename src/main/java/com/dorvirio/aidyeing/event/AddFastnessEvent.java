/*
 * Bundles a SparseArray of FastnessTypeItem lists with an int key, so both travel as one mutable
 * object.
 */
package com.dorvirio.aidyeing.event;

import android.util.SparseArray;

import com.dorvirio.aidyeing.model.device.FastnessTypeItem;

import java.util.ArrayList;

public class AddFastnessEvent {
    private SparseArray<ArrayList<FastnessTypeItem>> mSparseArray;
    private int key;

    public AddFastnessEvent(SparseArray<ArrayList<FastnessTypeItem>> sparseArray, int key) {
        mSparseArray = sparseArray;
        this.key = key;
    }

    public SparseArray<ArrayList<FastnessTypeItem>> getSparseArray() {
        // A null array is replaced by a new empty one on each call and never stored, so edits made
        // to it are lost.
        return mSparseArray == null ? new SparseArray<>() : mSparseArray;
    }

    public void setSparseArray(SparseArray<ArrayList<FastnessTypeItem>> sparseArray) {
        mSparseArray = sparseArray;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }
}
