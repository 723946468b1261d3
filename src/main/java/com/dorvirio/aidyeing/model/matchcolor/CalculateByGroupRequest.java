package com.dorvirio.aidyeing.model.matchcolor;

import java.util.List;
import java.util.Map;

/**
 * Request for grouped color calculation. Unset int fields stay 0 and isSustainable stays false, so
 * they are always sent with those values.
 */
public class CalculateByGroupRequest {
    public int equipmentId;
    public List<Double> spectrums;     //40点数据
    public List<Integer> illuminantIds;
    public int fabricTypeId;       //棉涤氨
    public int epLevel;                //浓度
    public int colorTypeOrderBy;       //色彩 
    public String colorName;           //色彩子项 冷灰/纯冷/深 等等   和colorTypeOrderBy二选
    public List<String> sortOrder;     //当冷灰传2个， 要传进来两个 排序列表
    public int count;
    public boolean isSustainable;      //循环/标准
    //色牢度 传给后端的 数据格式是这样 value
    public List<Integer> fastnessOrderBy;      //色多牢度权重
    /**
     * Fastness ids map to their limits. A null map and an empty map are different values.
     */
    public Map<Integer, Double> fastnessLimit;     //色牢度权重  {2: 3.5, 3: 1.5, 7: 2.6}
    public List<Group> groups;
}
