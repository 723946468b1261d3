/*
 * Holds one application record tied to an enterprise: its ids, status, remark, enterprise and
 * licence details, user name and contact fields. It is Parcelable so it can be handed between
 * Android components; writeToParcel writes three ints and then nine strings, and the Parcel
 * constructor reads them back in the same order. The getters and setters only read and write the
 * public fields.
 */
package com.dorvirio.aidyeing.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class ApplyModel implements Parcelable {
    public int Id;
    public int EnterpriseId;
    public int Status;
    public String Remark;
    public String EnterpriseName;
    public String BusinessLicenseNo;
    public String Type;
    public String UserName;
    public String Url;
    public String Corporation;
    public String Phone;
    public String Email;

    /**
     * The only constructor, used by CREATOR. Each read must match writeToParcel's order, three
     * ints and then nine strings, or every later field shifts into the wrong slot.
     */
    protected ApplyModel(Parcel in) {
        Id = in.readInt();
        EnterpriseId = in.readInt();
        Status = in.readInt();
        Remark = in.readString();
        EnterpriseName = in.readString();
        BusinessLicenseNo = in.readString();
        Type = in.readString();
        UserName = in.readString();
        Url = in.readString();
        Corporation = in.readString();
        Phone = in.readString();
        Email = in.readString();
    }

    /**
     * Android uses this factory to rebuild ApplyModel instances and arrays from a Parcel.
     */
    public static final Creator<ApplyModel> CREATOR = new Creator<ApplyModel>() {
        @Override
        public ApplyModel createFromParcel(Parcel in) {
            return new ApplyModel(in);
        }

        @Override
        public ApplyModel[] newArray(int size) {
            return new ApplyModel[size];
        }
    };

    /**
     * Debug text of all twelve fields; string fields print as null when they are unset.
     */
    @Override
    public String toString() {
        return "ApplyModel{" +
                "Id=" + Id +
                ", EnterpriseId=" + EnterpriseId +
                ", Status=" + Status +
                ", Remark='" + Remark + '\'' +
                ", EnterpriseName='" + EnterpriseName + '\'' +
                ", BusinessLicenseNo='" + BusinessLicenseNo + '\'' +
                ", Type='" + Type + '\'' +
                ", UserName='" + UserName + '\'' +
                ", Url='" + Url + '\'' +
                ", Corporation='" + Corporation + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                '}';
    }

    /**
     * The getters and setters below mirror the public fields one for one, so direct field access
     * and these methods always see the same value.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public int getStatus() {
        return Status;
    }

    /**
     * Stores any int; the code puts no range on Status values.
     */
    public void setStatus(int status) {
        Status = status;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    public String getBusinessLicenseNo() {
        return BusinessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        BusinessLicenseNo = businessLicenseNo;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getCorporation() {
        return Corporation;
    }

    public void setCorporation(String corporation) {
        Corporation = corporation;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel layout: Id, EnterpriseId, Status, then Remark through
     * Email. A new field must be added at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeInt(EnterpriseId);
        dest.writeInt(Status);
        dest.writeString(Remark);
        dest.writeString(EnterpriseName);
        dest.writeString(BusinessLicenseNo);
        dest.writeString(Type);
        dest.writeString(UserName);
        dest.writeString(Url);
        dest.writeString(Corporation);
        dest.writeString(Phone);
        dest.writeString(Email);
    }
}
