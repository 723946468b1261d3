package com.dorvirio.aidyeing.model.enums;

/**
 * 面料执行情况状态
 */
public enum FabricImplStatus {
    /**
     * Declaration order fixes ordinal(): GREEN 0, YELLOW 1, LIGHT_RED 2.
     */
    GREEN,//物料齐全
    YELLOW,//物料不齐全
    LIGHT_RED,//无此面料
}
