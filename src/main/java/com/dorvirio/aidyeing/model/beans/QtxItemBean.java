/*
 * Holds four text fields of one item and prints them in toString, with refllow left unquoted
 * unlike the other three.
 */
package com.dorvirio.aidyeing.model.beans;

public class QtxItemBean {

    public String prefix;
    public String name;
    public String spectrum;
    public String refllow;

    @Override
    public String toString() {
        return "QtxItemBean{" +
                ", prefix='" + prefix + '\'' +
                ", name='" + name + '\'' +
                ", spectrum='" + spectrum + '\'' +
                ", refllow=" + refllow +
                '}';
    }
}
