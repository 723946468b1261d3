/*
 * Plain page of Fastness trees plus a Pagination; each Fastness can be turned into a
 * FastnessTypeModel with convert.
 */
package com.dorvirio.aidyeing.net.core.model;

import java.util.List;

public class FastnessTypeResult {

    public List<Fastness> fastnesses;
    public Pagination pagination;

    @Override
    public String toString() {
        return "FastnessTypeResult{" +
                "fastnesses=" + fastnesses +
                ", pagination=" + pagination +
                '}';
    }
}
