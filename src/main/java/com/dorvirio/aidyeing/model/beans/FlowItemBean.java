/*
 * Holds one item with a position and name; neither constructor sets id, and the two-argument
 * constructor leaves isChecked false.
 */
package com.dorvirio.aidyeing.model.beans;

public class FlowItemBean {
    public int id;

    public String name;

    public boolean isChecked;

    public int position;

    public FlowItemBean(boolean isChecked, int position, String name) {
        this.isChecked = isChecked;
        this.position = position;
        this.name = name;
    }

    public FlowItemBean(int position, String name) {
        this.position = position;
        this.name = name;
    }
}
