/*
 * One popup option with an index, a title and a checked flag; the constructor leaves the flag
 * false.
 */
package com.dorvirio.aidyeing.model;

public class NormalPopWindowModel {
    public int index;
    public String title;
    public boolean isChecked;

    public NormalPopWindowModel(int index, String title) {
        this.index = index;
        this.title = title;
    }
}
