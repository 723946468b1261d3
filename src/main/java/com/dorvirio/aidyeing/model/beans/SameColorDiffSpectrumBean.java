package com.dorvirio.aidyeing.model.beans;

import java.util.List;

/**
 * The best formula of one fabric seen under each illuminant of the plan.
 */
public class SameColorDiffSpectrumBean {
    public int fabricTypeId;
    public String fabric;
    public List<SameColorDiffSpectrumItemBean> spectrumList;
}
