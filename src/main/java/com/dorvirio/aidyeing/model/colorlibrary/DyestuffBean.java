/*
 * Holds a dyestuff name and concentration as strings, tagged with a fabric name that the
 * one-argument constructor sets; the empty constructor leaves all three null.
 */
package com.dorvirio.aidyeing.model.colorlibrary;

public class DyestuffBean {
    public DyestuffBean(String fabricName) {
        this.fabricName = fabricName;
    }

    public DyestuffBean() {

    }

    public String Name;

    public String Concentration;
    public String fabricName;

    @Override
    public String toString() {
        return "FormulaModel{" +
                "fabricName='" + fabricName + '\'' +
                ", Name='" + Name + '\'' +
                ", Concentration='" + Concentration + '\'' +
                '}';
    }
}
