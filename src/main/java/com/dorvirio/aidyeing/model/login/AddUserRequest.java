package com.dorvirio.aidyeing.model.login;

/**
 * Registration body: the account as Name, and it again as Phone or Email.
 */
public class AddUserRequest {
    public String Name;
    public String Phone;
    public String Email;
    public String Password;
}
