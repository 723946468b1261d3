/*
 * Data holder for one document entry. It holds the title, body text, cover data, type and
 * sub-type, hit count, sort order, creator id, name and avatar, a top flag and the creation time.
 * It also carries color and colors values that the sample record does not list. toString joins
 * every field into one string.
 */
package com.dorvirio.aidyeing.model;

import com.dorvirio.aidyeing.model.qc.ContentItemModel;

import java.util.List;

public class DocumentModel {
    /**
     * Id : 10
     * Title : 标题
     * Context : 详情
     * Cover : {}
     * CoverImage : 封面
     * DocumentTypeName : 类型
     * DocumentTypeId : 10
     * DocumentSubTypeName : 子类型
     * HitCount : 1001
     * Sort : 1
     * Creater : 20
     * IsTop : true
     * CreateDate : 2019-06-10 14:25:12
     */
    public int color;//固定颜色

    public List<Integer> colors;//变色颜色

    public int Id;
    /**
     * Title starts as an empty string, so it is non-null unless something assigns null. Every
     * other String field starts null.
     */
    public String Title = "";
    public String Context;
    public ContentItemModel Cover;
    public List<String> CoverImage;
    public String DocumentTypeName;
    public int DocumentTypeId;
    public String DocumentSubTypeName;
    /**
     * HitCount and Sort default to 0 when they are not set.
     */
    public int HitCount;
    public int Sort;
    public String Creater;
    public String CreaterName;
    public String CreaterAvatar;
    /**
     * Defaults to false when it is not set.
     */
    public boolean IsTop;
    public String CreateDate;

    @Override
    public String toString() {
        return "DocumentModel{" +
                "color=" + color +
                ", colors=" + colors +
                ", Id=" + Id +
                ", Title='" + Title + '\'' +
                ", Context='" + Context + '\'' +
                ", Cover=" + Cover +
                ", CoverImage='" + CoverImage + '\'' +
                ", DocumentTypeName='" + DocumentTypeName + '\'' +
                ", DocumentTypeId=" + DocumentTypeId +
                ", DocumentSubTypeName='" + DocumentSubTypeName + '\'' +
                ", HitCount=" + HitCount +
                ", Sort=" + Sort +
                ", Creater='" + Creater + '\'' +
                ", CreaterName='" + CreaterName + '\'' +
                ", CreaterAvatar='" + CreaterAvatar + '\'' +
                ", IsTop=" + IsTop +
                ", CreateDate='" + CreateDate + '\'' +
                '}';
    }
}
