/*
 * Four product selection modes, with ordinals following declaration order from 0 to 3.
 */
package com.dorvirio.aidyeing.model.enums;

public enum ProductType {
    /**
     * 最佳配组
     */
    PRODUCT_BEST_GROUP,

    /**
     * 最小色差
     */
    PRODUCT_DE_MIN,
    /**
     * 最小同色异谱
     */
    PRODUCT_MI_MIN,

    PRODUCT_FASTNESS_BEST
}
