/*
 * Login payload of account, password and code; only Account and Code have accessors, so Password
 * is set through the field.
 */
package com.dorvirio.aidyeing.model.login;

public class LoginRequest {

    public String Account;
    public String Password;
    public String Code;

    public String getAccount() {
        return Account;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }
}
