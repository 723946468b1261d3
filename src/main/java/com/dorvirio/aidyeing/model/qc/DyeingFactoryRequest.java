package com.dorvirio.aidyeing.model.qc;

/**
 * Body of a new dye factory; UpdateDyeingFactoryRequest adds the Id for an edit.
 */
public class DyeingFactoryRequest {
    public String Name;
    public String Contact;
    public String Phone;

    @Override
    public String toString() {
        return "DyeingFactoryRequest{" +
                "Name='" + Name + '\'' +
                ", Contact='" + Contact + '\'' +
                ", Phone='" + Phone + '\'' +
                '}';
    }
}
