/*
 * Flat, Parcelable view of one fastness entry: fabric, fastness type, level and standard appear as
 * separate id and name fields rather than nested objects, with nested childrens of the same class.
 * convert builds one from a Fastness node, bean2bean copies part of an existing one, and the
 * Parcel constructor and writeToParcel move all nineteen fields in one fixed order. equals and
 * hashCode use only id.
 */
package com.dorvirio.aidyeing.net.core.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.List;

public class FastnessTypeModel implements Parcelable {

    public boolean isChecked;
    public int id;
    public int fabricId;
    public String fabricName;
    public String fabricNameEn;
    public String concentrationUnit;
    public int fastnessId;
    public String fastnessName;
    public String fastnessNameEn;
    public int fastnessLevelId;
    public String fastnessLevelName;
    public String fastnessLevelNameEn;
    public int parentId;
    /**
     * Children of the same type; the parcel code writes and reads them recursively with this
     * class's CREATOR.
     */
    public List<FastnessTypeModel> childrens;
    public int standardId;
    public String standardName;
    public String standardNameEn;
    public String version;
    public int sort;

    protected FastnessTypeModel(Parcel in) {
        this.isChecked = in.readByte() != 0;
        this.id = in.readInt();
        this.fabricId = in.readInt();
        this.fabricName = in.readString();
        this.fabricNameEn = in.readString();
        this.concentrationUnit = in.readString();
        this.fastnessId = in.readInt();
        this.fastnessName = in.readString();
        this.fastnessNameEn = in.readString();
        this.fastnessLevelId = in.readInt();
        this.fastnessLevelName = in.readString();
        this.fastnessLevelNameEn = in.readString();
        this.parentId = in.readInt();
        // Recursive read: each child is built with this same constructor, so nested levels unpack
        // depth-first before standardId is read. The list sits between parentId and standardId on
        // both sides.
        this.childrens = in.createTypedArrayList(CREATOR);
        this.standardId = in.readInt();
        this.standardName = in.readString();
        this.standardNameEn = in.readString();
        this.version = in.readString();
        this.sort = in.readInt();
    }

    public static final Creator<FastnessTypeModel> CREATOR = new Creator<FastnessTypeModel>() {
        @Override
        public FastnessTypeModel createFromParcel(Parcel in) {
            return new FastnessTypeModel(in);
        }

        @Override
        public FastnessTypeModel[] newArray(int size) {
            return new FastnessTypeModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isChecked ? 1 : 0));
        dest.writeInt(id);
        dest.writeInt(fabricId);
        dest.writeString(fabricName);
        dest.writeString(fabricNameEn);
        dest.writeString(concentrationUnit);
        dest.writeInt(fastnessId);
        dest.writeString(fastnessName);
        dest.writeString(fastnessNameEn);
        dest.writeInt(fastnessLevelId);
        dest.writeString(fastnessLevelName);
        dest.writeString(fastnessLevelNameEn);
        dest.writeInt(parentId);
        // writeTypedList calls writeToParcel on each child, so the whole subtree goes into the
        // parcel; a null list writes -1 and reads back as null.
        dest.writeTypedList(childrens);
        dest.writeInt(standardId);
        dest.writeString(standardName);
        dest.writeString(standardNameEn);
        dest.writeString(version);
        dest.writeInt(sort);
    }

    /**
     * Copies a subset of the fields into a new instance.
     */
    public static FastnessTypeModel bean2bean(FastnessTypeModel checkedBean) {
        // Fields left out here (fabricName, fabricNameEn, concentrationUnit, fastnessId,
        // fastnessLevelName, fastnessLevelNameEn, parentId, standardNameEn) stay null or 0 in the
        // result.
        FastnessTypeModel result = new FastnessTypeModel();

        result.isChecked = checkedBean.isChecked;
        result.id = checkedBean.id;
        result.fastnessName = checkedBean.fastnessName;
        result.fastnessNameEn = checkedBean.fastnessNameEn;
        result.fastnessLevelId = checkedBean.fastnessLevelId;
        result.sort = checkedBean.sort;
        result.fabricId = checkedBean.fabricId;
        // Assigns the same list object, so the copy and the source share children; adding to or
        // removing from one list shows in the other.
        result.childrens = checkedBean.childrens;
        result.standardId = checkedBean.standardId;
        result.standardName = checkedBean.standardName;
        result.version = checkedBean.version;

        return result;

    }

    /**
     * Flattens one Fastness into a new model. model must be non-null because model.id is read
     * first, while each nested object is checked for null and, when null, leaves its fields at 0
     * or null. childrens is not copied, so the result's list stays null.
     */
    public static FastnessTypeModel convert(Fastness model) {
        FastnessTypeModel result = new FastnessTypeModel();
        result.id = model.id;

        if (model.fabricType != null) {
            result.fabricId = model.fabricType.id;
            result.fabricName = model.fabricType.name;
            result.fabricNameEn = model.fabricType.nameEn;
            // concentrationUnit comes from the fabric type bean, not from the Fastness itself.
            result.concentrationUnit = model.fabricType.concentrationUnit;
        }

        if (model.fastnessType != null) {
            result.fastnessId = model.fastnessType.id;
            // When version is non-empty it is appended to both names after a space: name "Washing"
            // with version "B" gives "Washing B", while a null or "" version leaves the names
            // unchanged.
            if (!TextUtils.isEmpty(model.version)) {
                result.fastnessName = model.fastnessType.name + " " + model.version;
                result.fastnessNameEn = model.fastnessType.nameEn + " " + model.version;
            } else {
                result.fastnessName = model.fastnessType.name;
                result.fastnessNameEn = model.fastnessType.nameEn;
            }
        }

        if (model.fastnessLevelType != null) {
            result.fastnessLevelId = model.fastnessLevelType.id;
            result.fastnessLevelName = model.fastnessLevelType.name;
            result.fastnessLevelNameEn = model.fastnessLevelType.nameEn;
        }


        result.parentId = model.parentId;

        if (model.fastnessStandard != null) {
            result.standardId = model.fastnessStandard.id;
            result.standardName = model.fastnessStandard.name;
            result.standardNameEn = model.fastnessStandard.nameEn;
        }


        result.sort = model.sort;
        // version is stored raw even when it was also folded into the names above, and even when
        // fastnessType was null.
        result.version = model.version;

        return result;

    }

    /**
     * Used by convert and bean2bean, which fill fields one by one.
     */
    public FastnessTypeModel() {
    }

    public FastnessTypeModel(int id, String fastnessName, String fastnessNameEn, boolean isChecked) {
        this.id = id;
        this.fastnessName = fastnessName;
        this.fastnessNameEn = fastnessNameEn;
        this.isChecked = isChecked;
    }

    /**
     * Same as the four-argument constructor plus fastnessLevelId; all other fields keep their
     * defaults.
     */
    public FastnessTypeModel(int id, String fastnessName, String fastnessNameEn, boolean isChecked, int fastnessLevelId) {
        this.id = id;
        this.fastnessName = fastnessName;
        this.fastnessNameEn = fastnessNameEn;
        this.isChecked = isChecked;
        this.fastnessLevelId = fastnessLevelId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FastnessTypeModel)) return false;

        FastnessTypeModel that = (FastnessTypeModel) o;

        // Identity is id alone: two models with id 7 are equal even if their names, children or
        // isChecked differ, and hashCode returns 7 for both.
        return id == that.id;

    }

    @Override
    public int hashCode() {
        return id;
    }

    @Override
    public String toString() {
        return "FastnessTypeModel{" +
                "isChecked=" + isChecked +
                ", id=" + id +
                ", fabricId=" + fabricId +
                ", fabricName='" + fabricName + '\'' +
                ", fabricNameEn='" + fabricNameEn + '\'' +
                ", concentrationUnit='" + concentrationUnit + '\'' +
                ", fastnessId=" + fastnessId +
                ", fastnessName='" + fastnessName + '\'' +
                ", fastnessNameEn='" + fastnessNameEn + '\'' +
                ", fastnessLevelId=" + fastnessLevelId +
                ", fastnessLevelName='" + fastnessLevelName + '\'' +
                ", fastnessLevelNameEn='" + fastnessLevelNameEn + '\'' +
                ", parentId=" + parentId +
                ", childrens=" + childrens +
                ", standardId=" + standardId +
                ", standardName='" + standardName + '\'' +
                ", standardNameEn='" + standardNameEn + '\'' +
                ", version='" + version + '\'' +
                ", sort=" + sort +
                '}';
    }
}
