/*
 * Plain holder for an account's id, name, access token and Role; toString prints all four fields,
 * the access token included.
 */
package com.dorvirio.aidyeing.net.core.model;

public class AuthorityBean {

    public String id;
    public String account;
    public String accessToken;
    public Role role;

    @Override
    public String toString() {
        return "AuthorityBean{" +
                "id='" + id + '\'' +
                ", account='" + account + '\'' +
                ", accessToken='" + accessToken + '\'' +
                ", role=" + role +
                '}';
    }
}
