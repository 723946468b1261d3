package com.dorvirio.aidyeing.model.login;

/**
 * Password reset body: the account, the user's Id, the new password and the verification code.
 */
public class EditPasswordRequest {
    public String Account;
    public String Id;
    public String Password;
    public String Code;
}
