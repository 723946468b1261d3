/*
 * Plain data holder for one banner entry: public fields that callers read and assign directly,
 * with toString as its only behavior.
 */
package com.dorvirio.aidyeing.model.dao;

public class BannerModel {

    public int Id;
    public String Name;
    public int BannerPosition;
    public String Url;
    public int Sort;
    public int BannerType;
    public int BanFunction;
    public int DocumentID;
    public String Link;
    public int category;

    /**
     * The text lists every field except category, so two banners that differ only in category
     * print the same.
     */
    @Override
    public String toString() {
        return "BannerModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", BannerPosition=" + BannerPosition +
                ", Url='" + Url + '\'' +
                ", Sort=" + Sort +
                ", BannerType=" + BannerType +
                ", BanFunction=" + BanFunction +
                ", DocumentID=" + DocumentID +
                ", Link='" + Link + '\'' +
                '}';
    }
}
