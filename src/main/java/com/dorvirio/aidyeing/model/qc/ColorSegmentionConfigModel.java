/*
 * Summarises one saved segmentation configuration and passes it through a Parcel. It holds an id,
 * reference RGB values, a name, the factory id and name, the fabric, a creation time kept as text
 * and an info count. The parcel constructor reads ten values in exactly the order writeToParcel
 * writes them: five ints and strings mixed as declared, and the count last. toString renders all
 * ten fields.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class ColorSegmentionConfigModel implements Parcelable {
    public int Id;
    public int R;
    public int G;
    public int B;
    public String Name;
    public int DyeingFactoryId;
    public String DyeingFactory;
    public String FabricName;
    /**
     * Kept as the raw String it arrives as, so any parsing or formatting is left to callers.
     */
    public String CreateDate;
    /**
     * A stored count. Nothing in this class derives it from a list or updates it.
     */
    public int infoCount;

    /**
     * This is the only constructor, and it is protected, so outside this package instances come
     * from CREATOR or from a subclass.
     */
    protected ColorSegmentionConfigModel(Parcel in) {
        Id = in.readInt();
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
        Name = in.readString();
        DyeingFactoryId = in.readInt();
        DyeingFactory = in.readString();
        FabricName = in.readString();
        CreateDate = in.readString();
        infoCount = in.readInt();
    }

    public static final Creator<ColorSegmentionConfigModel> CREATOR = new Creator<ColorSegmentionConfigModel>() {
        @Override
        public ColorSegmentionConfigModel createFromParcel(Parcel in) {
            return new ColorSegmentionConfigModel(in);
        }

        @Override
        public ColorSegmentionConfigModel[] newArray(int size) {
            return new ColorSegmentionConfigModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Any new field must be written at the same position that the constructor reads it, or
        // every later int and String shifts.
        parcel.writeInt(Id);
        parcel.writeInt(R);
        parcel.writeInt(G);
        parcel.writeInt(B);
        parcel.writeString(Name);
        parcel.writeInt(DyeingFactoryId);
        parcel.writeString(DyeingFactory);
        parcel.writeString(FabricName);
        parcel.writeString(CreateDate);
        parcel.writeInt(infoCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ColorSegmentionConfigModel{" +
                "Id=" + Id +
                ", R=" + R +
                ", G=" + G +
                ", B=" + B +
                ", Name='" + Name + '\'' +
                ", DyeingFactoryId=" + DyeingFactoryId +
                ", DyeingFactory='" + DyeingFactory + '\'' +
                ", FabricName='" + FabricName + '\'' +
                ", CreateDate='" + CreateDate + '\'' +
                ", infoCount=" + infoCount +
                '}';
    }
}
