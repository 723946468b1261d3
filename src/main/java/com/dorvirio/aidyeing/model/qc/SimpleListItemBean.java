package com.dorvirio.aidyeing.model.qc;

/**
 * One label and value row of a simple list.
 */
public class SimpleListItemBean {
    public String name;
    public String value;

    public SimpleListItemBean(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
