/*
 * Pairs an Android resource id with a display name for one popup menu entry.
 */
package com.dorvirio.aidyeing.model;

public class MenuPopupModel {
    public int resId;
    public String name;

    public MenuPopupModel(int resId_, String name_) {
        this.resId = resId_;
        this.name = name_;
    }
}
