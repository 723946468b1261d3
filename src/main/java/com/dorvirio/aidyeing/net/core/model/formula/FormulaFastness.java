/*
 * Models a fastness match result that can nest: each node has an id, names, a standard, a level, a
 * score and a list of child nodes of the same type. Parcel transport writes id, names, standard,
 * the child list and the score, and the child list is written recursively through this class's own
 * CREATOR. cloneObj copies one node's fields into a fresh object.
 */
package com.dorvirio.aidyeing.net.core.model.formula;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.FastnessLevelType;
import com.dorvirio.aidyeing.net.core.model.FastnessStandardBean;

import java.util.ArrayList;
import java.util.List;

public class FormulaFastness implements Parcelable {
    public int id;//Fastness 匹配上的id
    public String name;//日晒4~5级
    public String nameEn;//英文名称
    public FastnessStandardBean standard;//牢度标准对象
    /**
     * Starts as an empty list so callers can add children straight away; the Parcel constructor
     * replaces it with a freshly read list.
     */
    public List<FormulaFastness> children = new ArrayList<>();

    public FastnessLevelType fastnessLevel;//该匹配结果的等级。如 总信息
    public float socre;
    public String TempTypeName;

    public FormulaFastness() {
    }

    public FormulaFastness(String name, String nameEn) {
        this.name = name;
        this.nameEn = nameEn;
    }

    public FormulaFastness(String name, FastnessLevelType fastnessLevel) {
        this.name = name;
        this.fastnessLevel = fastnessLevel;
    }

    /**
     * Children are rebuilt with FormulaFastness.CREATOR, so a nested tree is read depth-first in
     * the shape writeToParcel wrote it. For example, a parent with two children reads the parent's
     * id, names and standard, then both children in full, then the parent's score.
     */
    protected FormulaFastness(Parcel in) {
        id = in.readInt();
        name = in.readString();
        nameEn = in.readString();
        standard = in.readParcelable(FastnessStandardBean.class.getClassLoader());
        children = in.createTypedArrayList(FormulaFastness.CREATOR);
        socre = in.readFloat();
    }

    public static final Creator<FormulaFastness> CREATOR = new Creator<FormulaFastness>() {
        @Override
        public FormulaFastness createFromParcel(Parcel in) {
            return new FormulaFastness(in);
        }

        @Override
        public FormulaFastness[] newArray(int size) {
            return new FormulaFastness[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(nameEn);
        dest.writeParcelable(standard, flags);
        dest.writeTypedList(children);
        dest.writeFloat(socre);
    }

    @Override
    public String toString() {
        return "FormulaFastness{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", nameEn='" + nameEn + '\'' +
                ", standard=" + standard +
                ", children=" + children +
                ", fastnessLevel=" + fastnessLevel +
                ", socre=" + socre +
                '}';
    }

    /**
     * clone 一个父对象 不clone children
     */
    public static FormulaFastness cloneObj(FormulaFastness sourceObj) {

        // The copy shares the standard, fastnessLevel and children list objects with the source,
        // so adding to obj.children also changes sourceObj.children; a null sourceObj throws
        // NullPointerException on the first field read.
        FormulaFastness obj = new FormulaFastness();
        obj.id = sourceObj.id;
        obj.name = sourceObj.name;
        obj.nameEn = sourceObj.nameEn;
        obj.standard = sourceObj.standard;
        obj.children = sourceObj.children;
        obj.fastnessLevel = sourceObj.fastnessLevel;
        obj.socre = sourceObj.socre;

        return obj;
    }
}
