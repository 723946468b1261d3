/*
 * Describes one menu entry with a state, id, function label, icon, document type id and size, and
 * makes it Parcelable so it can travel in Intents or Bundles. writeToParcel and the Parcel
 * constructor handle the six fields in the same order: State, Id, Funtion, Icon, DocumenTypeID,
 * Size. CREATOR is the hook Android uses to call that constructor when it rebuilds entries.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class MenItemModel implements Parcelable {
    /**
     * Starts at 1 rather than 0 when the no-argument constructor is used; only the full
     * constructor, setState or unparceling changes it.
     */
    public int State = 1;   //1-6
    public int Id;
    public String Funtion;
    public String Icon;
    public int DocumenTypeID;
    public int Size;

    public MenItemModel() {
    }

    public MenItemModel(int state, int id, String funtion, String icon, int documenTypeID, int size) {
        State = state;
        Id = id;
        Funtion = funtion;
        Icon = icon;
        DocumenTypeID = documenTypeID;
        Size = size;
    }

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

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getFuntion() {
        return Funtion;
    }

    public void setFuntion(String funtion) {
        Funtion = funtion;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public int getDocumenTypeID() {
        return DocumenTypeID;
    }

    public void setDocumenTypeID(int documenTypeID) {
        DocumenTypeID = documenTypeID;
    }

    public int getSize() {
        return Size;
    }

    public void setSize(int size) {
        Size = size;
    }

    /**
     * Reads must follow writeToParcel's order exactly. Swapping two ints would silently exchange
     * values, for example Id and DocumenTypeID, and a string/int mismatch would corrupt every read
     * after it.
     */
    protected MenItemModel(Parcel in) {
        State = in.readInt();
        Id = in.readInt();
        Funtion = in.readString();
        Icon = in.readString();
        DocumenTypeID = in.readInt();
        Size = in.readInt();
    }

    public static final Creator<MenItemModel> CREATOR = new Creator<MenItemModel>() {
        @Override
        public MenItemModel createFromParcel(Parcel in) {
            return new MenItemModel(in);
        }

        @Override
        public MenItemModel[] newArray(int size) {
            // Only allocates a null-filled array of the requested size, which the framework then
            // fills.
            return new MenItemModel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parceled contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(State);
        dest.writeInt(Id);
        dest.writeString(Funtion);
        dest.writeString(Icon);
        dest.writeInt(DocumenTypeID);
        dest.writeInt(Size);
    }
}
