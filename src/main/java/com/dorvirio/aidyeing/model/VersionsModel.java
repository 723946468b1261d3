/*
 * Holds one version record as public fields, with separate English fields for name and content,
 * and toString prints every field.
 */
package com.dorvirio.aidyeing.model;

public class VersionsModel {

    public int Id;
    public String Name;
    public String NameEn;
    public String Image;
    public String Content;
    public String ContentEn;
    public String Version;
    public int Force;
    public String UpdateDate;

    @Override
    public String toString() {
        // Text fields print wrapped in single quotes while Id and Force do not, and any unset
        // string prints as null.
        return "VersionsModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", NameEn='" + NameEn + '\'' +
                ", Image='" + Image + '\'' +
                ", Content='" + Content + '\'' +
                ", ContentEn='" + ContentEn + '\'' +
                ", Version='" + Version + '\'' +
                ", Force=" + Force +
                ", UpdateDate='" + UpdateDate + '\'' +
                '}';
    }
}
