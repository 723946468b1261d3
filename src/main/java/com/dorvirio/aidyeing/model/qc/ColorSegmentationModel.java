/*
 * Describes one colour segmentation setup. It holds a reference RGB colour, a name, factory and
 * fabric details, product controller names, the DE settings, tolerances for five components kept
 * as text, and the list of segments. Writing it to a Parcel writes the nested
 * ColorSegmentationInfoModel list, and each of those writes its BatchModel list, so the whole tree
 * travels in one call. In the parcel, ProductControllerDate comes right after FabricName rather
 * than in its declared position, and the constructor follows the same order.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ColorSegmentationModel implements Parcelable {

    /**
     * R : 103
     * G : 85
     * B : 119
     * Name : 深紫色切割配置1
     * DyeingFactoryId : 3
     * FabricName : 斜纹布
     * ProductControllerDate : ["标准控制器","看","标准控制器"]
     * IlluminantNames : D65,CWF2
     * DETypeName : DE*Lab
     * DEType : 1
     * WarningDE : 1
     * DE : 1.5
     * DL : 1|1.5
     * Da : 1.5|2
     * Db : 1.5|2
     * DC : 1.2|1
     * DH : 1.2|1
     * ColorSegmentationInfos : [{"index":"1","batchs":[{"index":"dh-1","name":"Batch2","lab":{"X":56.8082,"Y":55.1624,"Z":55.1624,"L":24.4803,"A":55.896,"B":40.9361,"RRK":96.829},"lch":{"L":24.4803,"C":69.2816,"H":36.2271,"X":74,"Y":87},"dL":-21.98,"dA":-11.16,"dB":-16.1,"dC":-4.54,"dH":-3.69,"dE":27.19,"cmc21dE":39.79,"mi":196.94,"batchChecked":"1"},{"index":"dh-0","name":"Batch3","lab":{"X":46.4103,"Y":48.1475,"Z":16.8195,"L":22.4186,"A":44.1054,"B":24.6542,"RRK":83.288},"lch":{"L":22.4186,"C":50.5399,"H":29.1402,"X":94,"Y":54},"dL":-20.04,"dA":-5.62,"dB":-31.59,"dC":-11.25,"dH":-23.09,"dE":47.72,"cmc21dE":60.62,"mi":65.65,"batchChecked":"1"}],"isChecked":false},{"index":"2","batchs":[{"index":"cd-1","name":"Batch4","lab":{"X":38.7098,"Y":42.2944,"Z":14.3132,"L":31.1972,"A":44.8037,"B":5.8394,"RRK":73.361},"lch":{"L":31.1972,"C":45.1817,"H":7.415,"X":87,"Y":51},"dL":-1.53,"dA":-4.89,"dB":-11.42,"dC":-2.89,"dH":-8.89,"dE":14.57,"cmc21dE":17.95,"mi":30.44,"batchChecked":"0"}],"isChecked":false},{"index":"3","batchs":[],"isChecked":false},{"index":"4","batchs":[{"index":"cd-0","name":"Batch1","lab":{"X":39.4135,"Y":44.5379,"Z":13.5231,"L":29.9553,"A":35.4658,"B":10.8731,"RRK":70.22},"lch":{"L":29.9553,"C":37.0772,"H":17.0052,"X":71,"Y":62},"dL":0.14,"dA":-4.94,"dB":1.45,"dC":-5.21,"dH":5.42,"dE":5.34,"cmc21dE":25.07,"mi":195.93,"batchChecked":"0"}],"isChecked":false}]
     */

    public int R;
    /**
     * The sample colour is R 103, G 85 and B 119. These values are plain ints, and nothing here
     * clamps them to a byte range.
     */
    public int G;
    public int B;
    public String Name;
    public int DyeingFactoryId;
    public String DyeingFactory;
    public String FabricName;
    public String IlluminantNames;
    public String DETypeName;
    public int DEType;
    public double WarningDE;
    public double DE;
    /**
     * Each tolerance is a single String, not a min and max pair of doubles as in
     * AddProductControllerConfigRequest. The sample shows two numbers joined by a pipe, such as DL
     * 1|1.5, and this class does not split them.
     */
    public String DL;
    public String Da;
    public String Db;
    public String DC;
    public String DH;
    /**
     * A list of controller names. The sample repeats one entry, so the entries need not be unique.
     */
    public List<String> ProductControllerDate;
    public List<ColorSegmentationInfoModel> ColorSegmentationInfos;

    /**
     * This protected parcel constructor is the only constructor, so instances come from CREATOR,
     * from code in this package or from a subclass.
     */
    protected ColorSegmentationModel(Parcel in) {
        R = in.readInt();
        G = in.readInt();
        B = in.readInt();
        Name = in.readString();
        DyeingFactoryId = in.readInt();
        DyeingFactory = in.readString();
        FabricName = in.readString();
        // Pairs with writeStringList in writeToParcel, so a list written as null reads back as
        // null.
        ProductControllerDate = in.createStringArrayList();
        IlluminantNames = in.readString();
        DETypeName = in.readString();
        DEType = in.readInt();
        WarningDE = in.readDouble();
        DE = in.readDouble();
        DL = in.readString();
        Da = in.readString();
        Db = in.readString();
        DC = in.readString();
        DH = in.readString();
        // Each segment is rebuilt through ColorSegmentationInfoModel.CREATOR, which in turn
        // rebuilds its batches.
        ColorSegmentationInfos = in.createTypedArrayList(ColorSegmentationInfoModel.CREATOR);
    }

    public static final Creator<ColorSegmentationModel> CREATOR = new Creator<ColorSegmentationModel>() {
        @Override
        public ColorSegmentationModel createFromParcel(Parcel in) {
            return new ColorSegmentationModel(in);
        }

        @Override
        public ColorSegmentationModel[] newArray(int size) {
            return new ColorSegmentationModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(R);
        parcel.writeInt(G);
        parcel.writeInt(B);
        parcel.writeString(Name);
        parcel.writeInt(DyeingFactoryId);
        parcel.writeString(DyeingFactory);
        parcel.writeString(FabricName);
        // Written here, between FabricName and IlluminantNames, to match the point where the
        // constructor reads it.
        parcel.writeStringList(ProductControllerDate);
        parcel.writeString(IlluminantNames);
        parcel.writeString(DETypeName);
        parcel.writeInt(DEType);
        parcel.writeDouble(WarningDE);
        parcel.writeDouble(DE);
        parcel.writeString(DL);
        parcel.writeString(Da);
        parcel.writeString(Db);
        parcel.writeString(DC);
        parcel.writeString(DH);
        parcel.writeTypedList(ColorSegmentationInfos);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
