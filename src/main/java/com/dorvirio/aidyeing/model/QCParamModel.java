/*
 * Label and value pair for one QC parameter, with an optional minimum value. The two-argument
 * constructor leaves minValue null. toString labels its output ParameterBean.
 */
package com.dorvirio.aidyeing.model;

public class QCParamModel {
    public String title;
    public String minValue;
    public String value;

    public QCParamModel(String title_, String value_) {
        this.title = title_;
        this.value = value_;
    }

    public QCParamModel(String title_, String minValue_, String value_) {
        this.title = title_;
        this.minValue = minValue_;
        this.value = value_;
    }

    @Override
    public String toString() {
        return "ParameterBean{" +
                "title='" + title + '\'' +
                ", minValue='" + minValue + '\'' +
                ", value='" + value + '\'' +
                '}';
    }
}
