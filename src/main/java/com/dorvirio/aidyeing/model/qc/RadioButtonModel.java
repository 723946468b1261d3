/*
 * Parcelable entry for a selectable list item with an id, name, contact, phone and checked flag.
 * Two constructors take the same three values in different orders, and the no-argument one leaves
 * every field at its default. Contact and Phone are set only through the fields or the setters.
 * The parcel pair writes and reads Id, Name, Contact, Phone and isChecked in one fixed order.
 */
package com.dorvirio.aidyeing.model.qc;

import android.os.Parcel;
import android.os.Parcelable;

public class RadioButtonModel implements Parcelable {
    public int Id;
    public String Name;
    public String Contact;
    public String Phone;
    public boolean isChecked;

    /**
     * Flag-first order, otherwise the same as the id-first constructor below; Contact and Phone
     * stay null.
     */
    public RadioButtonModel(boolean isChecked, int id, String name) {
        this.isChecked = isChecked;
        Id = id;
        Name = name;
    }

    public RadioButtonModel(int id, String name, boolean isChecked) {
        Id = id;
        Name = name;
        this.isChecked = isChecked;
    }

    public RadioButtonModel() {
    }

    /**
     * Must read in the same order that writeToParcel writes: Id, Name, Contact, Phone, then the
     * flag byte.
     */
    protected RadioButtonModel(Parcel in) {
        Id = in.readInt();
        Name = in.readString();
        Contact = in.readString();
        Phone = in.readString();
        isChecked = in.readByte() != 0;
    }

    public static final Creator<RadioButtonModel> CREATOR = new Creator<RadioButtonModel>() {
        @Override
        public RadioButtonModel createFromParcel(Parcel in) {
            return new RadioButtonModel(in);
        }

        @Override
        public RadioButtonModel[] newArray(int size) {
            return new RadioButtonModel[size];
        }
    };

    @Override
    public String toString() {
        // Prints id, name, contact and phone, but not isChecked.
        return "DyeingFactoryModel{" +
                "id=" + Id +
                ", Name='" + Name + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }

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

    public String getContact() {
        return Contact;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(Name);
        dest.writeString(Contact);
        dest.writeString(Phone);
        dest.writeByte((byte) (isChecked ? 1 : 0));
    }
}
