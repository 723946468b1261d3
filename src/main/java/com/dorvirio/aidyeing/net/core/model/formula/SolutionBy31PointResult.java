/*
 * Plain holder for a solution result keyed by a string, with its colour in Lab, LCh and RGB and
 * lists of illuminants, tags and fabric types; it has no Parcel support and only adds a toString
 * for logging.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import com.dorvirio.aidyeing.net.core.model.FabricType;
import com.dorvirio.aidyeing.net.core.model.IlluminantInfoModel;
import com.dorvirio.aidyeing.net.core.model.Tag;
import com.dorvirio.aidyeing.net.core.model.qc.Lab;
import com.dorvirio.aidyeing.net.core.model.qc.Lch;
import com.dorvirio.aidyeing.net.core.model.qc.Rgb;

import java.util.List;

public class SolutionBy31PointResult {
    public String key;
    public Lab lab;
    public Lch lch;
    public Rgb rgb;
    public List<IlluminantInfoModel> illuminants;
    public List<Tag> tags;//否 误删
    public List<FabricType> fabricTypes;//否 误删

    @Override
    public String toString() {
        // Each list prints through its elements' own toString, and any null field prints as
        // "null".
        return "SolutionBy31PointResult{" +
                "key='" + key + '\'' +
                ", lab=" + lab +
                ", lch=" + lch +
                ", rgb=" + rgb +
                ", illuminants=" + illuminants +
                ", tags=" + tags +
                ", fabricTypes=" + fabricTypes +
                '}';
    }
}
