/*
 * Field for field the same as DetailsA; only the toString label differs, so the two cannot be used
 * in place of each other.
 */
package com.dorvirio.aidyeing.model;

public class DetailsB {

    public int R;
    public int G;
    public int B;
    public String Code;
    public String Source;

    @Override
    public String toString() {
        return "DetailsB{" +
                "R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", Code='" + Code + '\'' +
                ", Source='" + Source + '\'' +
                '}';
    }
}
