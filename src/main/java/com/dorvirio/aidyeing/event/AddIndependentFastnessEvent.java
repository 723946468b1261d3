/*
 * Event object that carries fastness-type lists grouped by an int key, together with a separate
 * int key. getSparseArray never returns null, because it substitutes a new empty SparseArray when
 * none was given.
 */
package com.dorvirio.aidyeing.event;

import android.util.SparseArray;

import com.dorvirio.aidyeing.net.core.model.FastnessTypeModel;

import java.util.ArrayList;

/**
 * 独立添加牢度
 */
public class AddIndependentFastnessEvent {

    private SparseArray<ArrayList<FastnessTypeModel>> mSparseArray;
    private int key;

    public AddIndependentFastnessEvent(SparseArray<ArrayList<FastnessTypeModel>> sparseArray, int key) {
        this.mSparseArray = sparseArray;
        this.key = key;
    }

    public SparseArray<ArrayList<FastnessTypeModel>> getSparseArray() {
        // The empty fallback is a new instance on each call and is not stored, so items added to
        // it are lost.
        return this.mSparseArray == null ? new SparseArray<ArrayList<FastnessTypeModel>>() : this.mSparseArray;
    }

    public int getKey() {
        return key;
    }
}
