/*
 * Holds the full detail of one colour-library entry: code, Lab and RGB models, fabric, library,
 * factory id, illuminant names, order number and remark, plus four separate lists of
 * DyestuffsModel. toString prints every field, nesting each model and list through its own
 * toString.
 */
package com.dorvirio.aidyeing.model.colorlibrary;

import com.dorvirio.aidyeing.model.Base;
import com.dorvirio.aidyeing.model.qc.RgbModel;
import com.dorvirio.aidyeing.model.qc.analysis.LabModel;

import java.util.List;

public class ColorLibraryInfoModel {

    public int Id;
    public String Code;
    public LabModel Lab;
    public RgbModel RGB;
    public String FabricName;

    public String library;

    public int DyeingFactoryId;
    public List<Base> IlluminantNames;
    /**
     * The four tab lists are independent and each may be null until filled; every DyestuffsModel
     * in them carries its own list of inner entries pairing Fuel and concentration strings.
     */
    public List<DyestuffsModel> tabList1;
    public List<DyestuffsModel> tabList2;
    public List<DyestuffsModel> tabList3;
    public List<DyestuffsModel> tabList4;
    public String OrderNumber;
    public String remark;

    @Override
    public String toString() {
        return "ColorLibraryInfoModel{" +
                "Id=" + Id +
                ", Code='" + Code + '\'' +
                ", Lab=" + Lab +
                ", RGB=" + RGB +
                ", FabricName='" + FabricName + '\'' +
                ", library='" + library + '\'' +
                ", DyeingFactoryId=" + DyeingFactoryId +
                ", IlluminantNames=" + IlluminantNames +
                ", tabList1=" + tabList1 +
                ", tabList2=" + tabList2 +
                ", tabList3=" + tabList3 +
                ", tabList4=" + tabList4 +
                ", OrderNumber='" + OrderNumber + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
