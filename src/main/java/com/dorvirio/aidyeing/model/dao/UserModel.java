/*
 * Holds a user's account data: a String Id and a separate Long id_, contact details, enterprise id
 * and name, an admin flag, a creation Date and a Token string. Every field is public, and the
 * accessors only read or write them, with no validation or copying. The admin flag is reachable
 * through two accessor pairs, isAdmin/setAdmin and getIsAdmin/setIsAdmin, which both act on the
 * same field.
 */
package com.dorvirio.aidyeing.model.dao;

public class UserModel {
    public String Id;
    public String Name;
    public String Phone;
    public String Email;
    public String Signature;
    public String Url;
    public int EnterpriseId;
    public String EnterpriseName;
    public String Fueldepot;

    public boolean IsAdmin;
    /**
     * The Date reference is stored and returned as is, so a caller who changes the object it gets
     * from the getter also changes this model.
     */
    public java.util.Date CreateDate;
    public String Token;
    /**
     * Separate from the String Id, and nothing here keeps the two in step; getId returns Id, not
     * this value.
     */
    public Long id_;

    /**
     * Lists every field, starting with id_, and the output includes Token and Phone.
     */
    @Override
    public String toString() {
        return "UserModel{" +
                "id_=" + id_ +
                ", Id='" + Id + '\'' +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Email='" + Email + '\'' +
                ", Signature='" + Signature + '\'' +
                ", Url='" + Url + '\'' +
                ", EnterpriseId=" + EnterpriseId +
                ", EnterpriseName='" + EnterpriseName + '\'' +
                ", Fueldepot='" + Fueldepot + '\'' +
                ", IsAdmin=" + IsAdmin +
                ", CreateDate=" + CreateDate +
                ", Token='" + Token + '\'' +
                '}';
    }

    /**
     * Leaves the strings, id_ and CreateDate null, EnterpriseId 0 and IsAdmin false.
     */
    public UserModel() {
    }

    /**
     * Takes id_ first, then the other fields in the order they are declared.
     */
    public UserModel(Long id_, String Id, String Name, String Phone, String Email, String Signature, String Url, int EnterpriseId, String EnterpriseName, String Fueldepot,
                     boolean IsAdmin, java.util.Date CreateDate, String Token) {
        this.id_ = id_;
        this.Id = Id;
        this.Name = Name;
        this.Phone = Phone;
        this.Email = Email;
        this.Signature = Signature;
        this.Url = Url;
        this.EnterpriseId = EnterpriseId;
        this.EnterpriseName = EnterpriseName;
        this.Fueldepot = Fueldepot;
        this.IsAdmin = IsAdmin;
        this.CreateDate = CreateDate;
        this.Token = Token;
    }

    public String getId() {
        return Id;
    }

    /**
     * The parameter differs from the field only in case, so the bare assignment reaches the field
     * without needing this.
     */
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
     * Reads the same IsAdmin field as getIsAdmin; setAdmin and setIsAdmin likewise both write that
     * one field.
     */
    public boolean isAdmin() {
        return IsAdmin;
    }

    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    public java.util.Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(java.util.Date createDate) {
        CreateDate = createDate;
    }

    public String getToken() {
        return Token;
    }

    public void setToken(String token) {
        Token = token;
    }

    public Long getId_() {
        return this.id_;
    }

    public void setId_(Long id_) {
        this.id_ = id_;
    }

    public boolean getIsAdmin() {
        return this.IsAdmin;
    }

    public void setIsAdmin(boolean IsAdmin) {
        this.IsAdmin = IsAdmin;
    }

    /**
     * Like the other accessors, passes Fueldepot through unchanged, and null stays null.
     */
    public String getFueldepot() {
        return this.Fueldepot;
    }

    public void setFueldepot(String Fueldepot) {
        this.Fueldepot = Fueldepot;
    }
}
