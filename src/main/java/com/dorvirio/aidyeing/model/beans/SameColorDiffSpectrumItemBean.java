package com.dorvirio.aidyeing.model.beans;

import com.dorvirio.aidyeing.model.qc.productcontrol.RgbModel;

/**
 * One illuminant row: its metamerism index (-1 = none), status (-1 while calculating) and colour.
 */
public class SameColorDiffSpectrumItemBean {
    public String lightSourceName;
    public double mi;
    public int status;
    public RgbModel rgb;
}
