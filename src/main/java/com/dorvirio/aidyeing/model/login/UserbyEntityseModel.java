package com.dorvirio.aidyeing.model.login;

/**
 * A member of an enterprise: user Id, the name shown (the remark when one is set) and avatar URL.
 */
public class UserbyEntityseModel {
    public String Id;
    public String Name;
    public String Url;
}
