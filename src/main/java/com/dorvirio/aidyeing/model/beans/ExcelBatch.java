/*
 * Pairs a batch name with its list of ExcelBatchItem rows; toString prints the name quoted and the
 * list as List.toString renders it.
 */
package com.dorvirio.aidyeing.model.beans;

import java.util.List;

public class ExcelBatch {

    public String batchName;

    /**
     * items
     */
    public List<ExcelBatchItem> batches;

    @Override
    public String toString() {
        return "ExcelBatch{" +
                "batchName='" + batchName + '\'' +
                ", batches=" + batches +
                '}';
    }
}
