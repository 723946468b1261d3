/*
 * SMS request body; the constructor always overwrites the default TemplateCode of 0.
 */
package com.dorvirio.aidyeing.model.login;

public class SendSMSRequest {

    public String Phone;
    public int TemplateCode = 0;

    public SendSMSRequest(String phone, int code) {
        Phone = phone;
        TemplateCode = code;
    }
}
