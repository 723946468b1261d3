/*
 * Describes one tab with its index, checked state, title, description and isShowDesc flag, all
 * five set together by the only constructor.
 */
package com.dorvirio.aidyeing.model.beans;

public class TabIndicatorBean {

    public int index;

    public boolean isChecked;

    public String title;

    public String desc;

    public boolean isShowDesc;

    public TabIndicatorBean(int index, boolean isChecked, String title, String desc, boolean isShowDesc) {
        this.index = index;
        this.isChecked = isChecked;
        this.title = title;
        this.desc = desc;
        this.isShowDesc = isShowDesc;
    }
}
