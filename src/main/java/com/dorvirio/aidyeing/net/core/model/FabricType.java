/*
 * Holds a fabric type's id, local and English names and its list of Formulas; toString prints the
 * list through each element's own toString.
 */
package com.dorvirio.aidyeing.net.core.model;

import com.dorvirio.aidyeing.net.core.model.formula.Formulas;

import java.util.List;

public class FabricType {

    public int id;
    public String name;
    public String nameEn;
    public List<Formulas>  formulas;

    @Override
    public String toString() {
        return "FabricType{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", formulas=" + formulas +
                '}';
    }
}
