/*
 * Plain fastness type record of an id and local and English names, read by
 * FastnessTypeModel.convert.
 */
package com.dorvirio.aidyeing.net.core.model;

public class FastnessType {

    public int id;
    public String name;
    public String nameEn;

    @Override
    public String toString() {
        return "FastnessType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                '}';
    }
}
