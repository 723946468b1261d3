/*
 * Plain holder for one batch judgement: a name, three status codes, a conclusion text and a grade;
 * it is not Parcelable.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

/**
 * @desc 批对判色结论实体类
 */
public class ConclusionModel {
    public String name;
    public int status1, status2, status3;
    public String conclusion;
    public String grade;

    public ConclusionModel() {
        // Statuses start at -1 rather than Java's default 0, so 0 can be told apart from never
        // set.
        status1 = status2 = status3 = -1;
    }

    @Override
    public String toString() {
        // Log output uses the labels ConclusionBean and mark1 to mark3, not the class and field
        // names.
        return "ConclusionBean{" +
                "name='" + name + '\'' +
                ", mark1=" + status1 +
                ", mark2=" + status2 +
                ", mark3=" + status3 +
                ", conclusion='" + conclusion + '\'' +
                ", grade='" + grade + '\'' +
                '}';
    }
}
