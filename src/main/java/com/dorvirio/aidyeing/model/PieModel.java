/*
 * Has two constructors that set different fields: one sets only no, the other percent and color.
 * Fields a constructor does not set stay at 0 or null.
 */
package com.dorvirio.aidyeing.model;

public class PieModel {

  public float percent;
  public int color;
  public String no;

  public PieModel(String no) {
    this.no = no;
  }

  public PieModel(float percent, int color) {
    this.percent = percent;
    this.color = color;
  }

  @Override
  public String toString() {
    return "PieModel{" +
        "percent=" + percent +
        ", color=" + color +
        ", no='" + no + '\'' +
        '}';
  }
}
