/*
 * Holds a name and a concentration, both stored as strings, so the sample value "15.52" is kept as
 * text and never parsed.
 */
package com.dorvirio.aidyeing.model;

public class FormulaModel {

    // "Name":"活性黄X6-PD",
    // "Concentration":"15.52"
    public String Name;
    public String Concentration;

    @Override
    public String toString() {
        return "FormulaModel{" +
                "Name='" + Name + '\'' +
                ", Concentration='" + Concentration + '\'' +
                '}';
    }
}
