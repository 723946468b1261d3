/*
 * Parcelable holder for a feasibility plan's details, so it can be passed between Android
 * components. It holds illuminants, fabric and standard entries, fastness plans, EP and its tags,
 * type, groups, product selection, fuel products and creation time. The Parcel constructor reads
 * in the order writeToParcel writes, not the declaration order: Type and ProductSelect come before
 * Group, and eps comes after Fuel. Both methods must change together. The nested Base, Plan,
 * GroupModel, ProductBean and Tag values travel through their own CREATORs, so those types must
 * stay Parcelable.
 */
package com.dorvirio.aidyeing.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dorvirio.aidyeing.net.core.model.ProductBean;
import com.dorvirio.aidyeing.net.core.model.Tag;

import java.util.List;

public class FeasiblePlanInfoModel implements Parcelable {
    public List<Base> IlluminantNames;
    public Base FabricName;
    public Base Standrad;
    public List<Plan> Fastness;
    public int EP;
    public List<Tag> eps;
    public int Type;
    public List<GroupModel> Group;
    public int ProductSelect;
    public List<ProductBean> Fuel;
    public String CreateDate;

    public FeasiblePlanInfoModel() {
    }

    protected FeasiblePlanInfoModel(Parcel in) {
        // createTypedArrayList rebuilds a list written by writeTypedList, so a null list reads
        // back as null.
        IlluminantNames = in.createTypedArrayList(Base.CREATOR);
        // readParcelable uses the class loader that loaded Base to find Base's CREATOR.
        FabricName = in.readParcelable(Base.class.getClassLoader());
        Standrad = in.readParcelable(Base.class.getClassLoader());
        Fastness = in.createTypedArrayList(Plan.CREATOR);
        EP = in.readInt();
        Type = in.readInt();
        ProductSelect = in.readInt();
        Group = in.createTypedArrayList(GroupModel.CREATOR);
        Fuel = in.createTypedArrayList(ProductBean.CREATOR);
        eps = in.createTypedArrayList(Tag.CREATOR);
        CreateDate = in.readString();
    }

    public static final Creator<FeasiblePlanInfoModel> CREATOR = new Creator<FeasiblePlanInfoModel>() {
        @Override
        public FeasiblePlanInfoModel createFromParcel(Parcel in) {
            return new FeasiblePlanInfoModel(in);
        }

        @Override
        public FeasiblePlanInfoModel[] newArray(int size) {
            return new FeasiblePlanInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(IlluminantNames);
        // writeParcelable records the class name before the object, so a null FabricName or
        // Standrad is written and reads back as null.
        dest.writeParcelable(FabricName, flags);
        dest.writeParcelable(Standrad, flags);
        dest.writeTypedList(Fastness);
        dest.writeInt(EP);
        dest.writeInt(Type);
        dest.writeInt(ProductSelect);
        dest.writeTypedList(Group);
        dest.writeTypedList(Fuel);
        dest.writeTypedList(eps);
        // CreateDate is written last, so it must also be read last.
        dest.writeString(CreateDate);
    }

    @Override
    public String toString() {
        return "FeasiblePlanInfoModel{" +
                "IlluminantNames=" + IlluminantNames +
                ", FabricName=" + FabricName +
                ", Standrad=" + Standrad +
                ", Fastness=" + Fastness +
                ", EP=" + EP +
                ", Type=" + Type +
                ", ProductSelect=" + ProductSelect +
                ", Group=" + Group +
                ", Fuel=" + Fuel +
                ", eps=" + eps +
                ", CreateDate='" + CreateDate + '\'' +
                '}';
    }
}
