/*
 * Request body giving an application id, a status and a mark.
 */
package com.dorvirio.aidyeing.model.login;

public class UpdateApplyRequest {
    public int Id;
    public int Status;
    public String mark;
}
