/*
 * Describes one fastness test result: the standard it belongs to, the test type with its two
 * names, the measured value and grade, and optional child results for nested types. convert builds
 * one from a server-side FormulaFastness record, and bean2bean makes a partial copy of an existing
 * instance.
 */
package com.dorvirio.aidyeing.model.device;

import com.dorvirio.aidyeing.net.core.model.formula.FormulaFastness;

import java.util.ArrayList;
import java.util.List;

public class FastnessInfoModel {
    public int StandardId;
    public String StandardName;
    public int TypeId;
    public String TypeName;
    public String TypeNameEn;
    public double FastnessValue;
    public String FastnessLevel;
    public String FastnessLevelEn;
    public String TempTypeName;
    /**
     * Both lists start empty rather than null, so callers can add to them without a null check.
     */
    public List<FastnessInfoModel> Children = new ArrayList<>();
    public List<String> childTypeList = new ArrayList<>();

    public FastnessInfoModel() {
    }

    public FastnessInfoModel(String typeName) {
        TypeName = typeName;
    }

    public FastnessInfoModel(String typeName, String fastnessLevel) {
        TypeName = typeName;
        FastnessLevel = fastnessLevel;
    }

    public FastnessInfoModel(String typeName, String typeNameEn, int id) {
        TypeName = typeName;
        TypeNameEn = typeNameEn;
        TypeId = id;
    }

    /**
     * Copies ids, names and grade from a FormulaFastness. When its standard or fastnessLevel is
     * null, those fields stay at 0 or null; a null item itself throws NullPointerException.
     */
    public static FastnessInfoModel convert(FormulaFastness item) {
        FastnessInfoModel model = new FastnessInfoModel();
        if (item.standard != null) {
            model.StandardId = item.standard.id;
            model.StandardName = item.standard.name;
        }
        model.TypeId = item.id;
        model.TypeName = item.name;
        model.TypeNameEn = item.nameEn;
        if (item.fastnessLevel != null) {
            model.FastnessValue = item.fastnessLevel.value;
            model.FastnessLevel = item.fastnessLevel.name;
            model.FastnessLevelEn = item.fastnessLevel.nameEn;
        }
        return model;
    }

    @Override
    public String toString() {
        return "FastnessInfoModel{" +
                "StandardId=" + StandardId +
                ", StandardName='" + StandardName + '\'' +
                ", TypeId=" + TypeId +
                ", TypeName='" + TypeName + '\'' +
                ", TypeNameEn='" + TypeNameEn + '\'' +
                ", FastnessValue=" + FastnessValue +
                ", FastnessLevel='" + FastnessLevel + '\'' +
                ", FastnessLevelEn='" + FastnessLevelEn + '\'' +
                ", Children=" + Children +
                '}';
    }

    /**
     * Copies every field except TempTypeName and childTypeList. Children is assigned by reference,
     * so the copy and dest share one list, and adding a child to either shows up in both;
     * childTypeList in the copy is a fresh empty list.
     */
    public static FastnessInfoModel bean2bean(FastnessInfoModel dest) {
        FastnessInfoModel model = new FastnessInfoModel();
        model.StandardId = dest.StandardId;
        model.StandardName = dest.StandardName;
        model.TypeId = dest.TypeId;
        model.TypeName = dest.TypeName;
        model.TypeNameEn = dest.TypeNameEn;
        model.FastnessValue = dest.FastnessValue;
        model.FastnessLevel = dest.FastnessLevel;
        model.FastnessLevelEn = dest.FastnessLevelEn;
        model.Children = dest.Children;
        return model;
    }
}
