/*
 * User update body; unlike the other request bodies here, its Id is a String, not an int.
 */
package com.dorvirio.aidyeing.model.login;

public class UpdateUserRequest {
    public String Id;
    public String Url;
    public String Email;
    public String Name;
    public String Password;
    public String Phone;
    public String Signature;

}
