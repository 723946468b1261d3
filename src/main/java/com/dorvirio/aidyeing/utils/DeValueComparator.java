/*
 * A package-private comparator for ColorsBean; Double.compare orders NaN de values last and places
 * -0.0 before 0.0.
 */
package com.dorvirio.aidyeing.utils;

import com.dorvirio.aidyeing.model.dao.ColorsBean;

import java.util.Comparator;

class DeValueComparator implements Comparator<ColorsBean> {

    @Override
    public int compare(ColorsBean lhs, ColorsBean rhs) {
        // Orders by ascending de.
        return Double.compare(lhs.de, rhs.de);
    }
}
