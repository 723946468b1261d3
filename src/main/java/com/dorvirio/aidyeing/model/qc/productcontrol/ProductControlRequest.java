/*
 * Request for production control that carries one 31-point list, a list of indexed batch items
 * each with its own 31-point list, and illuminant ids.
 */
package com.dorvirio.aidyeing.model.qc.productcontrol;

import java.util.List;

public class ProductControlRequest {
    public List<Double> qtx31Point;      //用first列表第一个的 31点数据
    public List<BItem> batchItems;       //second第一项的 index次序，31点数据
    public List<Integer> illuminantIds;  //作为光源id

    @Override
    public String toString() {
        return "ProductControlRequest{" +
                "qtx31Point=" + qtx31Point +
                ", batchItems=" + batchItems +
                ", illuminantIds=" + illuminantIds +
                '}';
    }
}
