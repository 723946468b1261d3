package com.dorvirio.aidyeing.adapter.matchcolor;

import com.dorvirio.aidyeing.model.Base;

import java.util.List;

/**
 * Text helpers for fastness lists.
 */
public class AddFastnessListAdapter {

    /**
     * Names of the fastness types joined with "、"; "" for none.
     */
    public static String getFastnessType(List<Base> fastnessType) {
        StringBuilder sb = new StringBuilder();
        if (fastnessType != null) {
            for (Base base : fastnessType) {
                if (sb.length() > 0) {
                    sb.append("、");
                }
                sb.append(base.name);
            }
        }
        return sb.toString();
    }
}
