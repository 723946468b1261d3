/*
 * Enterprise update body: the same fields as EnterpriseRequest, plus an Id.
 */
package com.dorvirio.aidyeing.model.login;

public class UpdateEnterpriseRequest {
    public int Id;
    public String Name;
    public String Corporation;
    public String Phone;
    public String Email;
    public String BusinessLicenseNo;
    public String BusinessLicenseUrl;
}
