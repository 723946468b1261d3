/*
 * One batch sample for production control: its order index and its 31-point measurement list.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import java.util.List;

public class BItem {
    public int index;  //次序
    public List<Double> qtx31Point;  // 31点数据

    @Override
    public String toString() {
        return "BItem{" +
                "index=" + index +
                ", qtx31Point=" + qtx31Point +
                '}';
    }
}
