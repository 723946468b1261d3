/*
 * Holds one user's profile: id, name, phone, email, signature, a URL, the enterprise id and name,
 * an admin flag, a creation date and a token. Every field is public and each has a matching getter
 * and setter that simply reads or assigns it, so callers may use either route. toString lists all
 * eleven fields, Token included.
 */
package com.dorvirio.aidyeing.model.login;

import java.util.Date;

public class UserModel {
    public String Id;
    public String Name;
    public String Phone;
    public String Email;
    public String Signature;
    public String Url;
    /**
     * A primitive int, so an unset enterprise id reads as 0 rather than null.
     */
    public int EnterpriseId;
    public String EnterpriseName;
    public boolean IsAdmin;//是否是高级用户
    /**
     * Kept by reference: getCreateDate and setCreateDate hand over the same mutable Date object
     * without copying it.
     */
    public Date CreateDate;
    public String Token;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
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

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public int getEnterpriseId() {
        return EnterpriseId;
    }

    public void setEnterpriseId(int enterpriseId) {
        EnterpriseId = enterpriseId;
    }

    public String getEnterpriseName() {
        return EnterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        EnterpriseName = enterpriseName;
    }

    /**
     * The boolean accessors follow the is/set bean pattern, so bean tools see the property as
     * admin, not IsAdmin.
     */
    public boolean isAdmin() {
        return IsAdmin;
    }

    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    @Override
    public String toString() {
        return "UserModel{" +
                "Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                ", Signature='" + Signature + '\'' +
                ", Url='" + Url + '\'' +
                ", EnterpriseId=" + EnterpriseId +
                ", EnterpriseName='" + EnterpriseName + '\'' +
                ", IsAdmin=" + IsAdmin +
                ", CreateDate=" + CreateDate +
                ", Token='" + Token + '\'' +
                '}';
    }
}
