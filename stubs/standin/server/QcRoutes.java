/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import com.dorvirio.aidyeing.model.dao.ColorsBean;
import com.dorvirio.aidyeing.model.device.LabRgbModel;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveBean;
import com.dorvirio.aidyeing.net.core.model.IlluminantWaveResult;
import com.dorvirio.aidyeing.utils.ArgusUtils;
import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.dorvirio.aidyeing.utils.SpectrumUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * QC: lab-dip and bulk missions, their reports (ProductController), tolerance schemes
 * (ProductControllerConfig), the colour server's quality-control and the optimisation of a bulk
 * report. Records are JSON objects under the app's keys; "Scope" (the enterprise, or the user when
 * in none) is kept on them and left out of answers.
 */
public class QcRoutes {
    private static final String[] RANGES = {"DL", "Da", "Db", "DC", "DH"};
    private static final String[][] WORDS = {{"较浅", "较深", "lighter", "darker"}, {"较红", "较绿", "redder", "greener"},
            {"较黄", "较蓝", "yellower", "bluer"}, {"较饱和", "欠饱和", "more saturated", "less saturated"}};
    private final StandInServer server;
    /** Newest first. */
    public final List<JsonObject> missions = new ArrayList<>();
    public final List<JsonObject> reports = new ArrayList<>();
    public final List<JsonObject> schemes = new ArrayList<>();
    private int nextId = 1;

    QcRoutes(StandInServer server) {
        this.server = server;
        server.app("GET", "Mission", this::missionList);
        server.app("POST", "Mission", r -> {
            team(r);
            JsonObject m = r.json().getAsJsonObject();
            stamp(m, r);
            add(missions, m);
            return true;
        });
        server.app("DELETE", "Mission", r -> {
            JsonObject m = find(missions, r);
            synchronized (this) {
                missions.remove(m);
                reports.removeIf(p -> num(p, "MissionId") == num(m, "Id"));
            }
            return true;
        });
        server.app("POST", "ProductController", r -> {
            JsonObject p = r.json().getAsJsonObject();
            byId(missions, (int) num(p, "MissionId"), scope(r));
            stamp(p, r);
            add(reports, p);
            return true;
        });
        server.app("GET", "ProductController", r -> r.param("Id") != null ? detail(find(reports, r))
                : r.page(reportList(r, r.intParam("MissionId", 0))));
        server.app("GET", "Analysis", r -> r.param("MissID") != null ? r.page(reportList(r, r.intParam("MissID", 0)))
                : server.analysis.analyses(r));
        server.app("DELETE", "ProductController", r -> {
            JsonObject p = find(reports, r);
            synchronized (this) {
                reports.remove(p);
            }
            return true;
        });
        server.app("GET", "ProductControllerConfig", this::schemeList);
        server.app("POST", "ProductControllerConfig", r -> {
            JsonObject s = r.json().getAsJsonObject();
            s.remove("Id");
            stamp(s, r);
            add(schemes, s);
            defaultScheme(s);
            return (int) num(s, "Id");
        });
        server.app("PUT", "ProductControllerConfig", r -> {
            JsonObject in = r.json().getAsJsonObject();
            JsonObject s = byId(schemes, (int) num(in, "Id"), scope(r));
            synchronized (this) {
                in.entrySet().forEach(e -> s.add(e.getKey(), e.getValue()));
            }
            defaultScheme(s);
            return true;
        });
        server.app("DELETE", "ProductControllerConfig", r -> {
            JsonObject s = find(schemes, r);
            synchronized (this) {
                schemes.remove(s);
            }
            return true;
        });
        server.app("POST", "GoodsOptimization", this::goodsOptimization);
        server.core("POST", "calculate/quality-control", this::qualityControl);
    }

    // ---- records -------------------------------------------------------------------------------

    /** Whose records a request sees: the caller's enterprise, or the caller alone when in none. */
    String scope(StandInServer.Request r) {
        JsonObject user = server.account.caller(r);
        return num(user, "EnterpriseId") > 0 ? "e" + str(user, "EnterpriseId") : "u" + str(user, "Id");
    }

    /** Missions belong to a team: 402 for a caller in no enterprise. */
    private void team(StandInServer.Request r) {
        if (num(server.account.caller(r), "EnterpriseId") <= 0) {
            throw new StandInServer.Failure(402, "not in an enterprise");
        }
    }

    private void stamp(JsonObject o, StandInServer.Request r) {
        o.addProperty("Scope", scope(r));
        o.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("CreaterName", str(server.account.caller(r), "Name"));
    }

    private synchronized void add(List<JsonObject> list, JsonObject o) {
        o.addProperty("Id", nextId++);
        list.add(0, o);
    }

    private JsonObject find(List<JsonObject> list, StandInServer.Request r) {
        return byId(list, r.intParam("Id", 0), scope(r));
    }

    private synchronized JsonObject byId(List<JsonObject> list, int id, String scope) {
        for (JsonObject o : list) {
            if (num(o, "Id") == id && scope.equals(str(o, "Scope"))) {
                return o;
            }
        }
        throw new StandInServer.Failure(404, "no record " + id);
    }

    private synchronized List<JsonObject> mine(List<JsonObject> list, StandInServer.Request r) {
        String scope = scope(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list) {
            if (scope.equals(str(o, "Scope"))) {
                out.add(o);
            }
        }
        return out;
    }

    private static JsonObject out(JsonObject o) {
        JsonObject c = o.deepCopy();
        c.remove("Scope");
        return c;
    }

    // ---- missions and reports ------------------------------------------------------------------

    private Object missionList(StandInServer.Request r) {
        team(r);
        Date from = date(r.param("BeginDate")), to = date(r.param("EndDate"));
        String name = r.param("Name"), factory = r.param("DyeingFactory");
        boolean withReports = r.param("Isfilter") != null || r.param("Check_Re") != null || r.param("IsShow") != null;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : mine(missions, r)) {
            Date created = date(str(m, "CreateDate"));
            if (num(m, "Type") == r.intParam("Type", (int) num(m, "Type"))
                    && (name == null || str(m, "Name").contains(name))
                    && (factory == null || factory.equals(str(m, "DyeingFactory")))
                    && (from == null || !created.before(from)) && (to == null || !created.after(to))) {
                JsonObject o = missionOut(m, r);
                if (!withReports || num(o, "ProductCollersCount") > 0) {
                    list.add(o);
                }
            }
        }
        return r.page(list);
    }

    /** A mission with its newest report's colour, its three newest reports and the counts. */
    private JsonObject missionOut(JsonObject m, StandInServer.Request r) {
        JsonObject o = out(m);
        List<JsonObject> list = reportList(r, (int) num(m, "Id"));
        JsonArray newest = new JsonArray();
        int batches = 0;
        for (JsonObject p : list) {
            batches += num(p, "infoCount");
            if (newest.size() < 3) {
                newest.add(p);
            }
        }
        o.add("ProductCollers", newest);
        o.addProperty("ProductCollersCount", list.size());
        o.addProperty("infoCount", batches);
        if (!list.isEmpty() && list.get(0).has("RGB")) {
            o.add("RGB", list.get(0).get("RGB"));
        }
        return o;
    }

    /** A mission's reports in the list form (ProductControllerModel), newest first. */
    private List<JsonObject> reportList(StandInServer.Request r, int missionId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : mine(reports, r)) {
            if (num(p, "MissionId") == missionId) {
                JsonObject o = new JsonObject();
                copy(p, o, "Id", "No", "L", "Reflectivity", "refllow", "CreaterName", "CreateDate");
                copy(p, o, "A", "B");
                o.add("a", o.remove("A"));
                o.add("b", o.remove("B"));
                if (p.has("Rgb")) {
                    o.add("RGB", p.get("Rgb"));
                }
                o.addProperty("infoCount", batchNames(p).size());
                list.add(o);
            }
        }
        return list;
    }

    private static Set<String> batchNames(JsonObject report) {
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement b : arr(report, "Batchs")) {
            names.add(str(b.getAsJsonObject(), "Name"));
        }
        return names;
    }

    /** ProductControllerInfoModel: the saved report under the keys the detail screen reads. */
    private JsonObject detail(JsonObject p) {
        JsonObject o = new JsonObject();
        copy(p, o, "Id", "ColorNo", "L", "deviceName", "MissionId", "CreaterName", "CreateDate");
        copy(p, o, "A", "B");
        o.add("a", o.remove("A"));
        o.add("b", o.remove("B"));
        o.addProperty("C", str(p, "C"));
        o.addProperty("H", str(p, "H"));
        if (p.has("Rgb")) {
            JsonObject rgb = p.getAsJsonObject("Rgb");
            o.add("RGB_R", rgb.get("R"));
            o.add("RGB_G", rgb.get("G"));
            o.add("RGB_B", rgb.get("B"));
        }
        synchronized (this) {
            for (JsonObject m : missions) {
                if (num(m, "Id") == num(p, "MissionId")) {
                    copy(m, o, "IlluminantNames", "DETypeName", "DE");
                }
            }
        }
        o.add("Batchs", arr(p, "Batchs"));
        return o;
    }

    // ---- schemes -------------------------------------------------------------------------------

    private Object schemeList(StandInServer.Request r) {
        if (r.param("Id") != null) {
            return schemeOut(find(schemes, r));
        }
        String name = r.param("Name");
        Date from = date(r.param("BeginTime")), to = date(r.param("EndTime"));
        if (to != null && r.param("EndTime").length() <= 10) {
            to = new Date(to.getTime() + 86_399_000L);
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : mine(schemes, r)) {
            Date created = date(str(s, "CreateDate"));
            if ((name == null || str(s, "Name").contains(name))
                    && (from == null || !created.before(from)) && (to == null || !created.after(to))) {
                list.add(schemeOut(s));
            }
        }
        return r.page(list);
    }

    private static JsonObject schemeOut(JsonObject s) {
        JsonObject o = out(s);
        o.addProperty("CreateDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(date(str(s, "CreateDate"))));
        return o;
    }

    /** One default scheme per scope: a scheme saved as default takes the flag from the others. */
    private synchronized void defaultScheme(JsonObject s) {
        if (s.has("IsDefault") && s.get("IsDefault").getAsBoolean()) {
            for (JsonObject o : schemes) {
                if (o != s && str(o, "Scope").equals(str(s, "Scope"))) {
                    o.addProperty("IsDefault", false);
                }
            }
        }
    }

    // ---- colour differences --------------------------------------------------------------------

    /** An illuminant's 31-band weights, from the catalogue. */
    private IlluminantWaveResult waves(int id) {
        CatalogueRoutes.Illuminant il = server.catalogue.illuminant(id);
        IlluminantWaveResult w = new IlluminantWaveResult();
        w.x0 = il.white[0];
        w.y0 = il.white[1];
        w.z0 = il.white[2];
        w.waves = new ArrayList<>();
        for (int i = 0; i < 31; i++) {
            IlluminantWaveBean b = new IlluminantWaveBean();
            b.x = il.waves[0][i];
            b.y = il.waves[1][i];
            b.z = il.waves[2][i];
            w.waves.add(b);
        }
        return w;
    }

    /** Reflectance fractions at 400..700 nm from percent values up to 700 nm, longer ones starting at refllow. */
    private static float[] fractions(JsonArray spectrums, int refllow) {
        int skip = spectrums.size() <= 31 ? 0 : refllow > 0 && refllow < 400 ? (400 - refllow) / 10 : spectrums.size() - 31;
        if (spectrums.size() < skip + 31) {
            throw new StandInServer.Failure(400, "31 reflectance values from 400 nm are needed");
        }
        float[] f = new float[31];
        for (int i = 0; i < 31; i++) {
            f[i] = spectrums.get(skip + i).getAsFloat() / 100f;
        }
        return f;
    }

    /**
     * The standard's colour under the primary illuminant, and per batch its colour, differences
     * and colour strength (wgt) under the primary, plus its colour, differences and metamerism
     * index under each further illuminant (mps).
     */
    private Object qualityControl(StandInServer.Request r) {
        JsonObject in = r.json().getAsJsonObject();
        int refllow = (int) num(in, "refllow");
        float[] std = fractions(arr(in, "spectrums"), refllow);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : arr(in, "illuminantIds")) {
            ids.add(e.getAsInt());
        }
        if (ids.isEmpty()) {
            ids.add(0);
        }
        List<LabRgbModel> stdLabs = new ArrayList<>();
        for (int id : ids) {
            stdLabs.add(LabRgbUtil.xyz2LabRgb(std, waves(id)));
        }
        JsonObject out = colour(stdLabs.get(0));
        JsonArray batchs = new JsonArray();
        for (JsonElement e : arr(in, "batchs")) {
            JsonObject b = e.getAsJsonObject();
            float[] sample = fractions(arr(b, "spectrums"), refllow);
            double[] primary = null;
            JsonObject batch = null;
            JsonArray mps = new JsonArray();
            for (int i = 0; i < ids.size(); i++) {
                LabRgbModel lab = LabRgbUtil.xyz2LabRgb(sample, waves(ids.get(i)));
                double[] d = diff(lab, stdLabs.get(i));
                JsonObject o = colour(lab);
                o.add("deInfos", deInfos(d));
                if (i == 0) {
                    primary = d;
                    batch = o;
                    batch.addProperty("key", str(b, "key"));
                    batch.addProperty("mpId", ids.get(0));
                    batch.addProperty("mpName", server.catalogue.illuminant(ids.get(0)).name);
                    batch.addProperty("wgt", round(100 * kOverS(sample) / kOverS(std)));
                } else {
                    o.addProperty("id", ids.get(i));
                    o.addProperty("name", server.catalogue.illuminant(ids.get(i)).name);
                    o.addProperty("mi", round(Math.sqrt(sq(d[0] - primary[0]) + sq(d[1] - primary[1]) + sq(d[2] - primary[2]))));
                    mps.add(o);
                }
            }
            batch.add("mps", mps);
            batchs.add(batch);
        }
        out.add("batchs", batchs);
        return out;
    }

    /** Σ K/S over the bands, K/S = (1 − R)² / 2R. */
    private static double kOverS(float[] r) {
        double sum = 0;
        for (float v : r) {
            double f = Math.max(0.001, Math.min(1, v));
            sum += (1 - f) * (1 - f) / (2 * f);
        }
        return sum;
    }

    private static JsonObject colour(LabRgbModel m) {
        JsonObject o = new JsonObject();
        JsonObject lab = new JsonObject(), lch = new JsonObject(), rgb = new JsonObject();
        lab.addProperty("l", m.L);
        lab.addProperty("a", m.a);
        lab.addProperty("b", m.b);
        lch.addProperty("l", m.L);
        lch.addProperty("c", round(Math.hypot(m.a, m.b)));
        lch.addProperty("h", round((Math.toDegrees(Math.atan2(m.b, m.a)) + 360) % 360));
        rgb.addProperty("r", m.red);
        rgb.addProperty("g", m.green);
        rgb.addProperty("b", m.blue);
        o.add("lab", lab);
        o.add("lch", lch);
        o.add("rgb", rgb);
        return o;
    }

    /**
     * Sample minus standard: dL, da, db, dC, dH (signed by the hue turn), dE*ab, CMC(2:1) and
     * CMC(1:1), both weighted on the standard.
     */
    static double[] diff(LabRgbModel sample, LabRgbModel std) {
        double dL = sample.L - std.L, da = sample.a - std.a, db = sample.b - std.b;
        double dC = Math.hypot(sample.a, sample.b) - Math.hypot(std.a, std.b);
        double dH = Math.signum(std.a * sample.b - std.b * sample.a) * Math.sqrt(Math.max(0, da * da + db * db - dC * dC));
        ColorsBean s = bean(sample), t = bean(std);
        return new double[]{dL, da, db, dC, dH, Math.sqrt(dL * dL + da * da + db * db),
                SpectrumUtil.calculateBatchInfo(s, t, 2, 1).CMCDE, SpectrumUtil.calculateBatchInfo(s, t, 1, 1).CMCDE};
    }

    private static ColorsBean bean(LabRgbModel m) {
        ColorsBean b = new ColorsBean();
        b.colors_l = m.L;
        b.colors_a = m.a;
        b.colors_b = m.b;
        return b;
    }

    /** [0] dE*ab, [1] CMC(2:1), [2] CMC(1:1); each with the raw differences and their words. */
    static JsonArray deInfos(double[] d) {
        JsonArray list = new JsonArray();
        String[] keys = {"dL", "dA", "dB", "dC", "dH"};
        for (int t = 0; t < 3; t++) {
            JsonObject o = new JsonObject();
            o.addProperty("dEType", t);
            o.addProperty("dE", round(d[5 + t]));
            for (int k = 0; k < 5; k++) {
                double v = round(d[k]);
                String[] w = k < 4 ? WORDS[k] : new String[]{"", "", "", ""};
                o.addProperty(keys[k], v);
                o.addProperty(keys[k] + "Str", v > 0 ? w[0] : v < 0 ? w[1] : "");
                o.addProperty(keys[k] + "StrEn", v > 0 ? w[2] : v < 0 ? w[3] : "");
            }
            list.add(o);
        }
        return list;
    }

    // ---- optimisation --------------------------------------------------------------------------

    /**
     * GoodsOptimization: the posted rows of one bulk report, [0] the standard. Its
     * primary-illuminant rows are the batches.
     */
    private Object goodsOptimization(StandInServer.Request r) {
        JsonObject in = r.json().getAsJsonObject();
        JsonObject mission = missionOut(byId(missions, (int) num(in, "MissionId"), scope(r)), r);
        JsonArray rows = arr(in, "productControllerInfos");
        JsonObject std = rows.size() > 0 ? rows.get(0).getAsJsonObject() : new JsonObject();
        String primary = str(std, "IlluminantName");
        List<JsonObject> batchs = new ArrayList<>();
        for (int i = 1; i < rows.size(); i++) {
            JsonObject row = rows.get(i).getAsJsonObject();
            if (primary.isEmpty()) {
                primary = str(row, "IlluminantName");
            }
            if (primary.equals(str(row, "IlluminantName"))) {
                batchs.add(batchRow(row));
            }
        }
        return optimise(mission, batchs, str(std, "Name"));
    }

    /** A posted row (flat L/A/B/C/H or nested Lab/Lch) in the BatchInfoModel shape. */
    private static JsonObject batchRow(JsonObject row) {
        JsonObject o = new JsonObject();
        copy(row, o, "Name", "IlluminantId", "IlluminantName", "DL", "Da", "Db", "DC", "DH", "DE",
                "DL_Str", "Da_Str", "Db_Str", "DC_Str", "DH_Str", "Grade", "Conclusion");
        o.addProperty("CMCDE", num(row, row.has("CMC_DE") ? "CMC_DE" : "CMCDE"));
        JsonObject lab = row.has("Lab") ? row.getAsJsonObject("Lab") : row;
        JsonObject lch = row.has("Lch") ? row.getAsJsonObject("Lch") : row;
        JsonObject l = new JsonObject(), c = new JsonObject();
        l.addProperty("L", num(lab, "L"));
        l.addProperty("a", num(lab, lab.has("A") ? "A" : "a"));
        l.addProperty("b", num(lab, lab.has("B") ? "B" : "b"));
        c.addProperty("L", num(lab, "L"));
        c.addProperty("C", num(lch, "C"));
        c.addProperty("H", num(lch, "H"));
        o.add("Lab", l);
        o.add("Lch", c);
        return o;
    }

    /**
     * OptimizationModel for a mission's primary rows: PlanAs are the current standard and, when
     * it lets more batches pass, the batch centroid as a new one (as offsets); PlanBs are the wider
     * tolerances below 2.0 that each let more batches pass.
     */
    JsonObject optimise(JsonObject mission, List<JsonObject> batchs, String stdName) {
        JsonObject o = new JsonObject();
        copy(mission, o, "Name", "DyeingFactory", "DyeingFactoryId", "FabricName", "IlluminantNames", "DETypeName",
                "DEType", "DE", "WarningDE");
        for (String k : RANGES) {
            o.addProperty(k, num(mission, k + "_Min") + "," + num(mission, k + "_Max"));
        }
        if (mission.has("RGB")) {
            copy(mission.getAsJsonObject("RGB"), o, "R", "G", "B");
        }
        List<LabRgbModel[]> pairs = new ArrayList<>();
        double[] centre = new double[3];
        JsonArray rows = new JsonArray();
        for (JsonObject b : batchs) {
            JsonObject lab = b.getAsJsonObject("Lab");
            LabRgbModel sample = lab(num(lab, "L"), num(lab, "a"), num(lab, "b"));
            pairs.add(new LabRgbModel[]{sample, lab(sample.L - num(b, "DL"), sample.a - num(b, "Da"), sample.b - num(b, "Db"))});
            centre[0] += num(b, "DL") / batchs.size();
            centre[1] += num(b, "Da") / batchs.size();
            centre[2] += num(b, "Db") / batchs.size();
            rows.add(b);
        }
        o.add("Batchs", rows);
        o.add("ProductControllerDate", new JsonArray());
        double de = num(mission, "DE");
        JsonArray planAs = new JsonArray(), planBs = new JsonArray();
        double rate = passRate(mission, pairs, new double[3], de);
        planAs.add(planA(stdName, new double[5], de, rate));
        double centred = passRate(mission, pairs, centre, de);
        if (centred > rate) {
            LabRgbModel std = pairs.get(0)[1];
            planAs.add(planA(stdName, diff(lab(std.L + centre[0], std.a + centre[1], std.b + centre[2]), std), de, centred));
        }
        double best = rate;
        for (double tol = round(de + 0.1); tol < 2.0 && best < 1; tol = round(tol + 0.1)) {
            double p = passRate(mission, pairs, new double[3], tol);
            if (p > best) {
                best = p;
                JsonObject b = new JsonObject();
                b.addProperty("DE", tol);
                b.addProperty("CMCDE", tol);
                b.addProperty("PassRate", p);
                planBs.add(b);
            }
        }
        o.add("PlanAs", planAs);
        o.add("PlanBs", planBs);
        return o;
    }

    private static JsonObject planA(String name, double[] d, double de, double rate) {
        JsonObject p = new JsonObject();
        p.addProperty("Name", name);
        String[] keys = {"L", "a", "b"}, deltas = {"DL", "da", "db", "dC", "dH"};
        for (int i = 0; i < 5; i++) {
            if (i < 3) {
                p.addProperty(keys[i], round(d[i]));
            }
            p.addProperty(deltas[i], round(d[i]));
        }
        p.addProperty("DE", de);
        p.addProperty("CMCDE", de);
        p.addProperty("PassRate", rate);
        return p;
    }

    /**
     * Share of batches that pass against the standard moved by offset (dL, da, db): every set
     * range holds and dE (CMC(2:1) for DEType 1) is within tol, as the QC screens judge them.
     */
    private static double passRate(JsonObject mission, List<LabRgbModel[]> pairs, double[] offset, double tol) {
        if (pairs.isEmpty()) {
            return 0;
        }
        int pass = 0;
        for (LabRgbModel[] p : pairs) {
            double[] d = diff(p[0], lab(p[1].L + offset[0], p[1].a + offset[1], p[1].b + offset[2]));
            boolean ok = true;
            for (int k = 0; k < 5; k++) {
                ok &= ArgusUtils.validateValue(num(mission, RANGES[k] + "_Min"), num(mission, RANGES[k] + "_Max"), d[k]);
            }
            double v = num(mission, "DEType") == 1 ? d[6] : d[5];
            if (ok && ArgusUtils.formatDouble(v) <= ArgusUtils.formatDouble(tol)) {
                pass++;
            }
        }
        return (double) pass / pairs.size();
    }

    static LabRgbModel lab(double l, double a, double b) {
        LabRgbModel m = new LabRgbModel();
        m.L = l;
        m.a = a;
        m.b = b;
        return m;
    }

    // ---- helpers -------------------------------------------------------------------------------

    static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String k : keys) {
            if (from.has(k) && !from.get(k).isJsonNull()) {
                to.add(k, from.get(k));
            }
        }
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsDouble();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static int intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double sq(double v) {
        return v * v;
    }

    /** Dates as the app sends them ("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd"); null when unset. */
    static Date date(String s) {
        if (s == null || s.isEmpty()) {
            return null;
        }
        String t = s.trim().replace('/', '-').replace('.', '-').replace('T', ' ');
        try {
            return new SimpleDateFormat(t.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(t);
        } catch (ParseException e) {
            throw new StandInServer.Failure(400, "bad date " + s);
        }
    }
}
