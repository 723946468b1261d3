/*
 * Carries the name, contact and business licence fields, with no id or status.
 */
package com.dorvirio.aidyeing.model.login;

/**
 * 该实体类用于创建企业
 */
public class EnterpriseRequest {
    public String Name;
    public String Corporation;
    public String Phone;
    public String Email;
    public String BusinessLicenseNo;
    public String BusinessLicenseUrl;

}
