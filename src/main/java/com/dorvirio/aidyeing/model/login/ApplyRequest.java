/*
 * Request body naming an enterprise by id, together with a remark.
 */
package com.dorvirio.aidyeing.model.login;

public class ApplyRequest {
    public int EnterpriseId;
    public String Remark;
}
