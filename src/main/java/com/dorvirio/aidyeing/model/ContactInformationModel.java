/*
 * Public-field contact record made up of an int Id and five strings; only Name can be set through
 * the constructor.
 */
package com.dorvirio.aidyeing.model;

public class ContactInformationModel {
    public int Id;
    public String Name;
    public String Phone;
    public String Address;
    public String ServiceType;
    public String City;

    /**
     * Every field except Name keeps its default here (Id 0, other strings null), and toString
     * prints those null strings as "null".
     */
    public ContactInformationModel(String name) {
        Name = name;
    }

    @Override
    public String toString() {
        return "ContactInformationModel{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Phone='" + Phone + '\'' +
                ", Address='" + Address + '\'' +
                ", ServiceType='" + ServiceType + '\'' +
                ", City='" + City + '\'' +
                '}';
    }
}
