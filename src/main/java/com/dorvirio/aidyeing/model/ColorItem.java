/*
 * Mutable holder for three public int fields, R, G and B, plus a Source string; toString prints
 * all four.
 */
package com.dorvirio.aidyeing.model;

public class ColorItem {

    public int R;
    public int G;
    public int B;

    public String Source;

    @Override
    public String toString() {
        return "ColorItem{" +
                "R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", Source='" + Source + '\'' +
                '}';
    }
}
