/*
 * Distinguishes quality control of a sample from quality control of a large sample.
 */
package com.dorvirio.aidyeing.model.enums;

public enum QCType {
    SAMPLE_QC, LARGE_SAMPLE_QC
}
