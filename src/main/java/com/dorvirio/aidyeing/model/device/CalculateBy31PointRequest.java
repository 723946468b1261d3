package com.dorvirio.aidyeing.model.device;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Feasibility of one colour on one fabric, from its 31-point spectrum (%), under the plan's
 * illuminants (primary first).
 */
public class CalculateBy31PointRequest {
    public String colorName;
    public int count;
    public int fabricTypeId;
    public List<Double> spectrums;
    public List<Integer> illuminantIds;
    public List<Integer> fastnessOrderBy;

    /**
     * The colour server's calculate-color body for this request; the server picks the dyes.
     */
    public JsonObject toJson() {
        Gson gson = new Gson();
        JsonObject params = new JsonObject();
        params.addProperty("key", colorName);
        params.add("illuminantIds", gson.toJsonTree(illuminantIds));
        params.add("spectrums", gson.toJsonTree(spectrums));
        JsonObject fabricType = new JsonObject();
        fabricType.addProperty("id", fabricTypeId);
        JsonArray fabricTypes = new JsonArray();
        fabricTypes.add(fabricType);
        params.add("fabricTypes", fabricTypes);
        params.addProperty("dEType", 0);
        params.addProperty("sortType", 0);
        params.addProperty("count", count);
        return params;
    }
}
