/*
 * Holds one enterprise record: its id, name, corporation, phone, email, business licence number
 * and link, status and a code. It is Parcelable, with writeToParcel and the Parcel constructor
 * walking the same order, and it has plain getters and setters over the public fields.
 */
package com.dorvirio.aidyeing.model.login;

import android.os.Parcel;
import android.os.Parcelable;

public class EnterpriseModel implements Parcelable {

    public int Id;
    public String Name;
    public String Corporation;
    public String Phone;
    public String Email;
    public String BusinessLicenseNo;
    public String BusinessLicenseUrl;
    public int Status;
    public String Code;

    /**
     * Used only through CREATOR. It reads Id, then five strings, then Status, then Code, matching
     * writeToParcel; the two ints sit at different positions, so moving one line without the other
     * corrupts every field after it.
     */
    protected EnterpriseModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Corporation = in.readString();
        Phone = in.readString();
        Email = in.readString();
        BusinessLicenseNo = in.readString();
        BusinessLicenseUrl = in.readString();
        Status = in.readInt();
        Code = in.readString();
    }

    /**
     * Android uses this factory to recreate EnterpriseModel objects and arrays from a Parcel.
     */
    public static final Creator<EnterpriseModel> CREATOR = new Creator<EnterpriseModel>() {
        @Override
        public EnterpriseModel createFromParcel(Parcel in) {
            return new EnterpriseModel(in);
        }

        @Override
        public EnterpriseModel[] newArray(int size) {
            return new EnterpriseModel[size];
        }
    };

    /**
     * Debug text of all nine fields, including Phone and Email.
     */
    @Override
    public String toString() {
        return "EnterpriseModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Corporation='" + Corporation + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                ", BusinessLicenseNo='" + BusinessLicenseNo + '\'' +
                ", BusinessLicenseUrl='" + BusinessLicenseUrl + '\'' +
                ", Status=" + Status +
                ", Code='" + Code + '\'' +
                '}';
    }

    /**
     * The getters and setters read and write the public fields directly, with no checks.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getBusinessLicenseNo() {
        return BusinessLicenseNo;
    }

    public void setBusinessLicenseNo(String businessLicenseNo) {
        BusinessLicenseNo = businessLicenseNo;
    }

    public String getBusinessLicenseUrl() {
        return BusinessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        BusinessLicenseUrl = businessLicenseUrl;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    /**
     * Returns 0 because nothing here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel order is Id, Name, Corporation, Phone, Email, BusinessLicenseNo, BusinessLicenseUrl,
     * Status, Code, and the Parcel constructor must follow it exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Corporation);
        dest.writeString(Phone);
        dest.writeString(Email);
        dest.writeString(BusinessLicenseNo);
        dest.writeString(BusinessLicenseUrl);
        dest.writeInt(Status);
        dest.writeString(Code);
    }
}
