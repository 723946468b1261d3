/*
 * Holds one measurement record with an id, a name, its colour in RGB, Lab and LCh, a spectrum
 * array, render and reflectance settings, and a checked flag; it is a plain holder with no Parcel
 * support.
 */
package com.dorvirio.aidyeing.net.core.model;

import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

//测量的数据
public class SpectrumQTXModel {

    public boolean isChecked;
    public String id;
    public String name;
    public Rgb rgb;
    public Lab lab;
    public Lch lch;
    public double[] spectrums;//长度为31 的解析为该格式
    public String viewing; //viewing：渲染
    public int refllow; //refllow：反射率

    @Override
    public String toString() {
        return "SpectrumQTXResult{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", rgb=" + rgb +
                ", lab=" + lab +
                ", lch=" + lch +
                ", spectrums=" + spectrums +
                ", viewing='" + viewing + '\'' +
                ", refllow='" + refllow + '\'' +
                '}';
    }
}
