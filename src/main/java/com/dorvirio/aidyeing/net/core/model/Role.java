/*
 * Plain holder for a role's id, name and an all-authority flag, with a toString for logging; it
 * has no Parcel support.
 */
package com.dorvirio.aidyeing.net.core.model;

public class Role {
    public int Id;
    public String Name;
    public boolean IsAllAuthority;

    @Override
    public String toString() {
        return "Role{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", IsAllAuthority=" + IsAllAuthority +
                '}';
    }
}
