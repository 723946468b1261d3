/*
 * Ranks a light source as primary, auxiliary or third, in declaration order.
 */
package com.dorvirio.aidyeing.model.enums;

public enum LightSourceType {
    //主光源
    PRIMARY_LIGHT_SOURCE,
    //辅助光源
    AUXILIARY_LIGHT_SOURCES,
    //第三光源
    THIRD_LIGHT_SOURCE
}
