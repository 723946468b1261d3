/*
 * Holds one measured sample: its colour in RGB, Lab and LCh, its spectrum array, the fineness,
 * rendering and device-type settings, and the list of batches it was assembled from. It is a plain
 * field holder with no Parcel support.
 */
package com.dorvirio.aidyeing.net.core.model;

import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.Arrays;
import java.util.List;

public class SpectrumQTXListResult {
    public String id;
    public String name;
    public Rgb rgb;//rgb对象
    public Lab lab;//lab对象
    public Lch lch;//lch对象
    public double[] spectrums;//样品的光谱数据列表，单位 %；

    public int refllow; //refllow：精细度
    public String viewing; //viewing：渲染
    public int type; //type：设备型号
    public List<SpectrumQTXModel> batchs; //垂直取光混合数据批次列表。
//	 (上位机扫描数据，因为每次扫描的最后加工后是取的垂直点，最终的数据，然后拼接起来的。)

    @Override
    public String toString() {
        // Arrays.toString prints each spectrum value, for example [12.5, 13.0], or "null" when the
        // array is null; batchs prints through each element's own toString.
        return "SpectrumQTXListResult{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", rgb=" + rgb +
                ", lab=" + lab +
                ", lch=" + lch +
                ", spectrums=" + Arrays.toString(spectrums) +
                ", refllow='" + refllow + '\'' +
                ", viewing='" + viewing + '\'' +
                ", type=" + type +
                ", batchs=" + batchs +
                '}';
    }
}
