/*
 * Request data carrying an Id with new Name, Contact and Phone values; its only behavior is a
 * toString listing all four.
 */
package com.dorvirio.aidyeing.model.qc;

public class UpdateDyeingFactoryRequest {
    public int Id;
    public String Name;
    public String Contact;
    public String Phone;

    @Override
    public String toString() {
        return "UpdateDyeingFactoryRequest{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }
}
