/*
 * Describes one menu item through six public fields and can be flattened into an Android Parcel
 * and rebuilt from it. writeToParcel and the Parcel constructor handle the fields in the same
 * fixed order (State, Id, Funtion, Icon, DocumenTypeID, Size), so adding or reordering a field
 * means changing both. State starts at 1 instead of 0 unless a constructor assigns it.
 */
package com.dorvirio.aidyeing.model.dao;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("all")

public class MenItemModel implements Parcelable {

    /**
     * The initializer runs before every constructor body, so the no-arg constructor yields State
     * 1, while the other two constructors overwrite it.
     */
    public int State = 1;
    public int Id;
    public String Funtion;
    public String Icon;
    public int DocumenTypeID;
    public int Size;


    public MenItemModel() {

    }

    /**
     * Assigns each m-prefixed argument straight to its field with no checks.
     */
    public MenItemModel(int mState, int mId, String mFuntion, String mIcon, int mDocumenTypeId, int mSize) {
        this.State = mState;
        this.Id = mId;
        this.Funtion = mFuntion;
        this.Icon = mIcon;
        this.DocumenTypeID = mDocumenTypeId;
        this.Size = mSize;
    }

    /**
     * Must read in the order writeToParcel writes: two ints, two strings, two ints. Swapping the
     * Funtion and Icon reads here would silently exchange their values.
     */
    protected MenItemModel(Parcel in) {
        State = in.readInt();
        Id = in.readInt();
        Funtion = in.readString();
        Icon = in.readString();
        DocumenTypeID = in.readInt();
        Size = in.readInt();
    }

    /**
     * Android rebuilds instances through this public static field; createFromParcel delegates to
     * the Parcel constructor.
     */
    public static final Creator<MenItemModel> CREATOR = new Creator<MenItemModel>() {
        @Override
        public MenItemModel createFromParcel(Parcel in) {
            return new MenItemModel(in);
        }

        @Override
        public MenItemModel[] newArray(int size) {
            return new MenItemModel[size];
        }
    };

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getFuntion() {
        return Funtion;
    }

    public void setFuntion(String Funtion) {
        this.Funtion = Funtion;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String Icon) {
        this.Icon = Icon;
    }

    public int getDocumenTypeID() {
        return DocumenTypeID;
    }

    public void setDocumenTypeID(int DocumenTypeID) {
        this.DocumenTypeID = DocumenTypeID;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int Size) {
        this.Size = Size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Defines the layout that the Parcel constructor reads back; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(State);
        dest.writeInt(Id);
        dest.writeString(Funtion);
        dest.writeString(Icon);
        dest.writeInt(DocumenTypeID);
        dest.writeInt(Size);
    }

    /**
     * Lists all six fields, with string values wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "MenItemModel{" +
                "State=" + State +
                ", Id=" + Id +
                ", Funtion='" + Funtion + '\'' +
                ", Icon='" + Icon + '\'' +
                ", DocumenTypeID=" + DocumenTypeID +
                ", Size=" + Size +
                '}';
    }
}
