/*
 * Holds the summary of one colour-library entry: code, Lab and RGB models, fabric, library,
 * Creater, creation date, factory name and a float Decmc, with no methods.
 */
package com.dorvirio.aidyeing.model.colorlibrary;

import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;

public class ColorLibraryModel {

    public int Id;
    public String Code;

    public LabModel Lab;

    public RgbModel RGB;

    public String FabricName;

    public float Decmc;

    public String library;

    public String Creater;

    public String CreateDate;

    public String DyeingFactoryName;

}
