/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import static standin.server.QcRoutes.arr;
import static standin.server.QcRoutes.date;
import static standin.server.QcRoutes.num;
import static standin.server.QcRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Analyses of chosen bulk reports: the optimisation (POST Optimization, saved by POST Analysis)
 * and the 555 shade sorting (POST ColorSegmentation, saved by PUT). A save stores the result that
 * the caller's last computation of its kind gave, linked to that computation's mission. Records
 * keep "Scope" as QcRoutes does (the enterprise, or the user when in none).
 */
public class AnalysisRoutes {
    private static final String OPT = "Optimization", SEG = "ColorSegmentation";
    private final StandInServer server;
    /** Saved analyses and shade sortings, newest first. */
    public final List<JsonObject> analyses = new ArrayList<>();
    public final List<JsonObject> segmentations = new ArrayList<>();
    /** The last computation per caller and kind: {MissionId, Result}. */
    private final Map<String, JsonObject> computed = new HashMap<>();
    private int nextId = 1;

    AnalysisRoutes(StandInServer server) {
        this.server = server;
        server.app("POST", OPT, r -> compute(r, OPT));
        server.app("POST", "Analysis", r -> save(r, OPT, analyses));
        server.app("POST", SEG, r -> compute(r, SEG));
        server.app("PUT", SEG, r -> save(r, SEG, segmentations));
        server.app("GET", SEG, r -> saved(r, segmentations));
    }

    /** GET Analysis without MissID (QcRoutes serves that path): one saved analysis by Id, else the list. */
    public Object analyses(StandInServer.Request r) {
        return saved(r, analyses);
    }

    /** The optimisation or the shade groups of the chosen reports of one mission, from their primary rows. */
    private JsonObject compute(StandInServer.Request r, String kind) {
        JsonObject in = r.json().getAsJsonObject();
        String scope = server.qc.scope(r);
        int missionId = (int) num(in, "MissionId");
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : arr(in, "ProductControllerId")) {
            ids.add(e.getAsInt());
        }
        JsonObject mission = null;
        List<JsonObject> rows = new ArrayList<>();
        JsonArray dates = new JsonArray();
        String std = "";
        synchronized (server.qc) {
            for (JsonObject m : server.qc.missions) {
                if (num(m, "Id") == missionId && scope.equals(str(m, "Scope"))) {
                    mission = m.deepCopy();
                }
            }
            for (JsonObject p : server.qc.reports) {
                if (mission != null && num(p, "MissionId") == missionId && ids.contains((int) num(p, "Id"))) {
                    if (dates.size() == 0) {
                        std = str(p, "ColorNo");
                        if (p.has("Rgb")) {
                            mission.add("RGB", p.get("Rgb"));
                        }
                    }
                    dates.add(str(p, "CreateDate"));
                    String primary = null;
                    for (JsonElement e : arr(p, "Batchs")) {
                        JsonObject row = e.getAsJsonObject();
                        primary = primary == null ? str(row, "IlluminantName") : primary;
                        if (primary.equals(str(row, "IlluminantName")) && row.has("Lab")) {
                            JsonObject b = row.deepCopy();
                            b.remove("Reflectivity");
                            rows.add(b);
                        }
                    }
                }
            }
        }
        if (mission == null) {
            throw new StandInServer.Failure(404, "no mission " + missionId);
        }
        if (rows.isEmpty()) {
            throw new StandInServer.Failure(400, "the chosen reports hold no measured batches");
        }
        JsonObject o = server.qc.optimise(mission, rows, std);
        o.add("ProductControllerDate", dates);
        if (kind.equals(SEG)) {
            o.remove("PlanAs");
            o.remove("PlanBs");
            o.add("ColorSegmentationInfos", groups(o.remove("Batchs").getAsJsonArray(), num(o, "DE")));
        }
        JsonObject c = new JsonObject();
        c.addProperty("MissionId", missionId);
        c.add("Result", o);
        synchronized (this) {
            computed.put(str(server.account.caller(r), "Id") + kind, c);
        }
        return o;
    }

    /**
     * 555 shade sorting: each batch goes to the cell 5 + round(d / DE) of its dL, da and db (the
     * standard's cell is 555); one group per occupied cell, in cell order.
     */
    private static JsonArray groups(JsonArray rows, double de) {
        double t = de > 0 ? de : 1;
        Map<String, JsonArray> cells = new TreeMap<>();
        for (JsonElement e : rows) {
            JsonObject row = e.getAsJsonObject();
            StringBuilder cell = new StringBuilder();
            for (String k : new String[]{"DL", "Da", "Db"}) {
                cell.append(Math.max(1, Math.min(9, 5 + Math.round(num(row, k) / t))));
            }
            JsonObject b = new JsonObject();
            b.add("name", row.get("Name"));
            b.add("lab", row.get("Lab"));
            b.add("lch", row.get("Lch"));
            String[][] keys = {{"dL", "DL"}, {"dA", "Da"}, {"dB", "Db"}, {"dC", "DC"}, {"dH", "DH"}, {"dE", "DE"},
                    {"cmc21dE", "CMCDE"}, {"mi", "mi"}};
            for (String[] k : keys) {
                b.addProperty(k[0], num(row, k[1]));
            }
            cells.computeIfAbsent(cell.toString(), k -> new JsonArray()).add(b);
        }
        JsonArray groups = new JsonArray();
        for (JsonArray batchs : cells.values()) {
            JsonObject g = new JsonObject();
            g.addProperty("index", groups.size());
            g.add("batchs", batchs);
            groups.add(g);
        }
        return groups;
    }

    /** Saves the result as the screen sends it, under the mission of the caller's last computation of that result. */
    private boolean save(StandInServer.Request r, String kind, List<JsonObject> list) {
        JsonObject body = r.json().getAsJsonObject();
        JsonObject last;
        synchronized (this) {
            last = computed.remove(str(server.account.caller(r), "Id") + kind);
        }
        if (last == null || !str(body, "Name").equals(str(last.getAsJsonObject("Result"), "Name"))
                || batches(body) != batches(last.getAsJsonObject("Result"))) {
            throw new StandInServer.Failure(409, "the result does not follow a computation of this user");
        }
        body.add("MissionId", last.get("MissionId"));
        body.addProperty("Scope", server.qc.scope(r));
        body.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        body.addProperty("infoCount", batches(body));
        synchronized (this) {
            body.addProperty("Id", nextId++);
            list.add(0, body);
        }
        return true;
    }

    private static int batches(JsonObject result) {
        int n = arr(result, "Batchs").size();
        for (JsonElement g : arr(result, "ColorSegmentationInfos")) {
            n += arr(g.getAsJsonObject(), "batchs").size();
        }
        return n;
    }

    /** One saved record by Id, or the list rows filtered by name, factory id (0 or -1 = all) and creation dates. */
    private synchronized Object saved(StandInServer.Request r, List<JsonObject> list) {
        String scope = server.qc.scope(r), name = r.param("Name");
        int factory = r.intParam("DyeingFactoryId", 0);
        Date from = date(r.param("BeginDate")), to = date(r.param("EndDate"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : list) {
            if (!scope.equals(str(o, "Scope"))) {
                continue;
            }
            if (r.param("Id") != null) {
                if (num(o, "Id") == r.intParam("Id", 0)) {
                    JsonObject c = o.deepCopy();
                    c.remove("Scope");
                    return c;
                }
                continue;
            }
            Date created = date(str(o, "CreateDate"));
            if ((name == null || str(o, "Name").contains(name)) && (factory <= 0 || num(o, "DyeingFactoryId") == factory)
                    && (from == null || !created.before(from)) && (to == null || !created.after(to))) {
                JsonObject row = new JsonObject();
                for (String k : new String[]{"Id", "R", "G", "B", "Name", "DyeingFactory", "DyeingFactoryId", "FabricName",
                        "CreateDate", "infoCount"}) {
                    if (o.has(k)) {
                        row.add(k, o.get(k));
                    }
                }
                rows.add(row);
            }
        }
        if (r.param("Id") != null) {
            throw new StandInServer.Failure(404, "no record " + r.param("Id"));
        }
        return r.page(rows);
    }
}
