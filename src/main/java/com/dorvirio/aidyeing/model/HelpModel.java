/*
 * Holds a title and a description, with an optional int resource id.
 */
package com.dorvirio.aidyeing.model;

public class HelpModel {

    public String title;
    public String desc;
    public int resid;

    public HelpModel(String title, String desc, int resid) {
        this.title = title;
        this.desc = desc;
        this.resid = resid;
    }

    /**
     * Leaves resid at 0, which is what callers of this constructor get.
     */
    public HelpModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }
}
