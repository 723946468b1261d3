/*
 * Holds one colour-matching configuration record: its id, the R, G and B components, a name, a
 * dyeing factory id and name, a fabric name, a creation date string and a count. Instances travel
 * between Android components as a Parcel: writeToParcel writes the ten fields in a fixed sequence,
 * and the protected constructor, reached through CREATOR, reads them back in that same sequence.
 * No public constructor is declared, so code outside this package and its subclasses can only
 * build one through CREATOR.
 */
package com.dorvirio.aidyeing.model.qc.analysis;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @desc 配色分析实体类
 */
public class AnalysisConfigModel implements Parcelable {
    // Id : 配色编号
    // R,G,B : RGB颜色
    // Name : 名称
    // DyeingFactory : 染厂名称
    // FabricName : 布种名称
    public int Id, R, G, B;
    public String Name, FabricName, CreateDate;
    public int DyeingFactoryId;
    public String DyeingFactory;
    public int infoCount;

    /**
     * Reads Id, R, G, B, Name, DyeingFactoryId, DyeingFactory, FabricName, CreateDate and
     * infoCount in exactly the order writeToParcel writes them; swapping or inserting a read on
     * one side only shifts every later field into the wrong slot.
     */
    protected AnalysisConfigModel(Parcel in) {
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

    public static final Creator<AnalysisConfigModel> CREATOR = new Creator<AnalysisConfigModel>() {
        @Override
        public AnalysisConfigModel createFromParcel(Parcel in) {
            return new AnalysisConfigModel(in);
        }

        @Override
        public AnalysisConfigModel[] newArray(int size) {
            return new AnalysisConfigModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must stay identical to the reads in the Parcel constructor, including
        // placing DyeingFactoryId between Name and DyeingFactory rather than in declaration order.
        dest.writeInt(Id);
        dest.writeInt(R);
        dest.writeInt(G);
        dest.writeInt(B);
        dest.writeString(Name);
        dest.writeInt(DyeingFactoryId);
        dest.writeString(DyeingFactory);
        dest.writeString(FabricName);
        dest.writeString(CreateDate);
        dest.writeInt(infoCount);
    }

    @Override
    public String toString() {
        return "AnalysisConfigModel{" +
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
