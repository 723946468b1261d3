/*
 * Plain holder for one document record: id, title, type id, hit count, sort value, creator
 * details, a list of content items and a list of cover image strings. All fields are public and
 * get no checks or defaults beyond Java's, and toString prints every field with the string ones in
 * single quotes.
 */
package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.model.qc.ContentItemModel;

import java.util.Date;
import java.util.List;

public class DocumentInfoModel {

    public int fabricTypeId;
    public int Id;
    public String Title;
    /**
     * Both lists start as null, and toString then prints null for them instead of failing.
     */
    public List<ContentItemModel> Content;
    public List<String> CoverImage;
    public int DocumentTypeId;
    public int HitCount;
    public int Sort;
    public String Creater;
    public Date CreateDate;
    public String CreaterName;
    public String CreaterAvatar;

    @Override
    public String toString() {
        return "DocumentInfoModel{" +
                "fabricTypeId=" + fabricTypeId +
                ", Id=" + Id +
                ", Title='" + Title + '\'' +
                ", Content=" + Content +
                ", CoverImage=" + CoverImage +
                ", DocumentTypeId=" + DocumentTypeId +
                ", HitCount=" + HitCount +
                ", Sort=" + Sort +
                ", Creater='" + Creater + '\'' +
                ", CreateDate=" + CreateDate +
                ", CreaterName='" + CreaterName + '\'' +
                ", CreaterAvatar='" + CreaterAvatar + '\'' +
                '}';
    }
}
