/*
 * Models one menu function. It holds an id, a name, icon and image paths, a list of content
 * blocks, a version, a creator and a creation Date. Parcelling writes the id, three strings, the
 * nested ContentItemModel list and two more strings. CreateDate is not written, so a copy rebuilt
 * through CREATOR has a null date. Each nested block writes its own ColorModel items in turn.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.List;

public class MenuModel implements Parcelable {

    /**
     * Id : 45
     * Funtion : 标准配方
     * Icon : /inventory/Channelency/Icon.jpg
     * Image : /inventory/Channelency/image.jpg
     * Version : 1.0.0
     * CreateDate : /Date(1517401528207)/
     */
    public int Id;
    public String Funtion;
    /**
     * The sample shows paths that start with a slash, and no base is added to them here.
     */
    public String Icon;
    public String Image;
    public List<ContentItemModel> Content;
    public String Version;
    public String Creater;
    /**
     * The getter and setter pass the same Date instance through with no copy, so a caller who
     * changes that object also changes this model.
     */
    public Date CreateDate;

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

    public String getImage() {
        return Image;
    }

    public void setImage(String image) {
        Image = image;
    }

    public List<ContentItemModel> getContent() {
        return Content;
    }

    public void setContent(List<ContentItemModel> content) {
        Content = content;
    }

    public String getVersion() {
        return Version;
    }

    public void setVersion(String version) {
        Version = version;
    }

    public String getCreater() {
        return Creater;
    }

    public void setCreater(String creater) {
        Creater = creater;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    @Override
    public String toString() {
        return "MenuModel{" +
                "Id=" + Id +
                ", Funtion='" + Funtion + '\'' +
                ", Icon='" + Icon + '\'' +
                ", Image='" + Image + '\'' +
                ", Content=" + Content +
                ", Version='" + Version + '\'' +
                ", Creater='" + Creater + '\'' +
                ", CreateDate=" + CreateDate +
                '}';
    }


    /**
     * Reads the Content list between Image and Version, which mirrors writeToParcel. Any change in
     * that position desynchronises Version and Creater.
     */
    protected MenuModel(Parcel in) {
        Id = in.readInt();
        Funtion = in.readString();
        Icon = in.readString();
        Image = in.readString();
        Content = in.createTypedArrayList(ContentItemModel.CREATOR);
        Version = in.readString();
        Creater = in.readString();
    }

    public static final Creator<MenuModel> CREATOR = new Creator<MenuModel>() {
        @Override
        public MenuModel createFromParcel(Parcel in) {
            return new MenuModel(in);
        }

        @Override
        public MenuModel[] newArray(int size) {
            return new MenuModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(Id);
        parcel.writeString(Funtion);
        parcel.writeString(Icon);
        parcel.writeString(Image);
        // Each ContentItemModel writes its own fields here, so the nested order must also match
        // ContentItemModel's constructor.
        parcel.writeTypedList(Content);
        parcel.writeString(Version);
        parcel.writeString(Creater);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
