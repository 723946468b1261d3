/*
 * Plain public-field holder: two int ids and four free-text strings, with no logic.
 */
package com.dorvirio.aidyeing.model;

public class DemandRequest {
    public int EnterpriseId;
    public String Fabric;
    public int MenuId;
    public String FunctionOrHandle;
    public String TechnologyOrStructure;
    public String Remark;
}
