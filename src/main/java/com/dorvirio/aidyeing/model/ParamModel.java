package com.dorvirio.aidyeing.model;

public class ParamModel {


    /**
     * Name : 光源名称
     * IlluminantIds : 0,3
     * IlluminantNames : D65,U30
     * DEType : 1
     * DETypeName : CIE1931
     * DE : 0.3
     * WarningDE : 1
     * DL_Max : 1
     * DL_Min : 0.5
     * DC_Max : 2
     * DC_Min : 1.5
     * DH_Max : 2.1
     * DH_Min : 1.5
     * Da_Max : 2.2
     * Da_Min : 1.5
     * Db_Max : 2.3
     * Db_Min : 1.5
     */

    public String Name;
    /**
     * IlluminantIds and IlluminantNames are comma lists, paired by position in the sample: 0,3
     * with D65,U30.
     */
    public String IlluminantIds;
    public String IlluminantNames;
    public int DEType;
    public String DETypeName;
    /**
     * Tolerances are kept as strings, such as DE "0.3".
     */
    public String DE;
    public String WarningDE;
    public String DL_Max;
    public String DL_Min;
    public String DC_Max;
    public String DC_Min;
    public String DH_Max;
    public String DH_Min;
    public String Da_Max;
    public String Da_Min;
    public String Db_Max;
    public String Db_Min;

}
