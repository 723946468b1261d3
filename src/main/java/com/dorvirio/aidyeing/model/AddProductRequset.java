package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.net.core.model.ProductBean;

import java.util.List;

/**
 * 添加燃料
 */

public class AddProductRequset {


    /**
     * Id : 0
     * Type : 1
     * Title : 大红/U-Red H-ER-2
     * Unit : %
     * Minconcentration : 0
     * Maxconcentration : 5
     * FtId : 10
     * FtName :
     * FtNameEn :
     * Fuel : []
     */

    public int Id;
    public int Type;
    public String Title;
    public String Unit;
    /**
     * Concentration bounds are in Unit; the sample allows 0 to 5 with Unit %. Field names mirror
     * the keys above, case included.
     */
    public double Minconcentration;
    public double Maxconcentration;
    public int FtId;
    public String FtName;
    public String FtNameEn;
    public List<ProductBean> Fuel;

}
