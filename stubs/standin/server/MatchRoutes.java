/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import static standin.server.QcRoutes.arr;
import static standin.server.QcRoutes.intOf;
import static standin.server.QcRoutes.num;
import static standin.server.QcRoutes.round;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import standin.server.CatalogueRoutes.Illuminant;
import standin.server.CatalogueRoutes.Product;

/**
 * The colour server's conversions (reflectance, Lab or a QTX file to colour, by CIE colorimetry on
 * the catalogue's 10° weights), a plain stand-in for its recipe engine (three-dye Kubelka–Munk
 * matches of the target under the primary illuminant, from the catalogue's stand-in dye spectra),
 * and the app server's match reports.
 */
public class MatchRoutes {
    private static final String VIEWING = "\u03a68mm %R SCI";
    private static final String DATE = "yyyy-MM-dd HH:mm:ss";
    private static final String[] LEVELS = {"3", "3-4", "4", "4-5"};
    /** K/S of the undyed fabric (reflectance 0.9). */
    private static final double KS_FABRIC = 0.1 * 0.1 / 1.8;

    private final StandInServer server;
    /** Saved match reports by user Id, newest first: the posted body plus Id, CreateName and CreateDate. */
    private final Map<String, List<JsonObject>> reports = new LinkedHashMap<>();
    private int nextId = 1;

    MatchRoutes(StandInServer server) {
        this.server = server;
        server.core("POST", "calculate/transform-spectrums", req -> {
            JsonObject body = req.json().getAsJsonObject();
            return colour(reflectance(doubles(body.get("spectrums")), intOf(body, "refllow"), 10), illuminant(body));
        });
        server.core("POST", "calculate/transform-spectrums-for-lab", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject lab = body.getAsJsonObject("lab");
            Illuminant il = illuminant(body);
            return colour(spectrumOf(new double[]{num(lab, "l"), num(lab, "a"), num(lab, "b")}, il), il);
        });
        server.core("POST", "calculate/transform-spectrums-for-qtx-list", this::qtx);
        server.core("POST", "calculate/calculate-color", req -> recipes(req.json().getAsJsonObject()));
        server.app("POST", "Colorfeasibility", req -> {
            JsonObject caller = server.account.caller(req);
            JsonObject report = req.json().getAsJsonObject();
            synchronized (this) {
                report.addProperty("Id", nextId++);
            }
            report.addProperty("CreateName", caller.has("Name") ? caller.get("Name").getAsString() : "");
            report.addProperty("CreateDate", new SimpleDateFormat(DATE).format(new Date()));
            reports(caller.get("Id").getAsString()).add(0, report);
            return true;
        });
        server.app("GET", "Colorfeasibility", this::find);
        server.app("DELETE", "Colorfeasibility", req -> {
            List<JsonObject> mine = reports(server.account.caller(req).get("Id").getAsString());
            return mine.remove(report(mine, req.intParam("Id", 0)));
        });
    }

    /** A user's saved reports, newest first (the list itself: tests may back-date a CreateDate). */
    public synchronized List<JsonObject> reports(String userId) {
        return reports.computeIfAbsent(userId, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    /** One report by Id, or the list of one Type filtered by Title (part, any case) and CreateDate within BeginDate..EndDate, paged. */
    private Object find(StandInServer.Request req) {
        List<JsonObject> mine = reports(server.account.caller(req).get("Id").getAsString());
        if (req.param("Id") != null) {
            return report(mine, req.intParam("Id", 0));
        }
        String title = req.param("Title") == null ? "" : req.param("Title").toLowerCase();
        Date begin = date(req.param("BeginDate"));
        Date end = date(req.param("EndDate"));
        List<JsonObject> list = new ArrayList<>();
        synchronized (mine) {
            for (JsonObject r : mine) {
                Date created = date(r.get("CreateDate").getAsString());
                if (intOf(r, "Type") == req.intParam("Type", intOf(r, "Type"))
                        && (r.has("Title") ? r.get("Title").getAsString() : "").toLowerCase().contains(title)
                        && (begin == null || !created.before(begin)) && (end == null || !created.after(end))) {
                    list.add(r);
                }
            }
        }
        return req.page(list);
    }

    private static JsonObject report(List<JsonObject> mine, int id) {
        synchronized (mine) {
            for (JsonObject r : mine) {
                if (r.get("Id").getAsInt() == id) {
                    return r;
                }
            }
        }
        throw new StandInServer.Failure(404, "no report " + id);
    }

    /** A date as the app sends it ("yyyy-MM-dd HH:mm:ss" or with '/'), null when absent or unreadable. */
    private static Date date(String text) {
        try {
            return text == null ? null : new SimpleDateFormat(DATE).parse(text.replace('/', '-'));
        } catch (ParseException e) {
            return null;
        }
    }

    /** Each uploaded QTX file: its standard (or first sample) with the other samples as batches. */
    private Object qtx(StandInServer.Request req) {
        Illuminant il = server.catalogue.illuminant(req.intParam("illuminantid", 0));
        List<JsonObject> files = new ArrayList<>();
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        int eol = body.indexOf("\r\n");
        String boundary = eol < 0 ? "" : body.substring(0, eol);
        for (String part : boundary.isEmpty() ? new String[0] : body.split(Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"files\"")) {
                continue;
            }
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            List<JsonObject> samples = samples(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), il);
            if (samples.isEmpty()) {
                throw new StandInServer.Failure(400, "no samples in the file");
            }
            JsonObject standard = samples.remove(0);
            if (!samples.isEmpty()) {
                JsonArray batchs = new JsonArray();
                samples.forEach(batchs::add);
                standard.add("batchs", batchs);
            }
            files.add(standard);
        }
        if (files.isEmpty()) {
            throw new StandInServer.Failure(400, "no file");
        }
        return files;
    }

    /**
     * The samples of a QTX text ("PREFIX_NAME", "PREFIX_REFLLOW", "PREFIX_REFLINTERVAL" and the
     * reflectance list in % "PREFIX_R" of each sample), standards (STD) first, each with its colour.
     */
    private static List<JsonObject> samples(String text, Illuminant il) {
        List<Map<String, String>> found = new ArrayList<>();
        Map<String, String> sample = null;
        for (String line : text.split("\r?\n")) {
            int eq = line.indexOf('=');
            int sep = eq < 0 ? -1 : line.lastIndexOf('_', eq);
            if (sep <= 0) {
                continue;
            }
            String prefix = line.substring(0, sep).trim().toUpperCase();
            String field = line.substring(sep + 1, eq).trim().toUpperCase();
            if (field.equals("NAME")) {
                sample = new LinkedHashMap<>();
                sample.put("PREFIX", prefix);
                found.add(sample);
            }
            if (sample != null && prefix.equals(sample.get("PREFIX"))) {
                sample.put(field, line.substring(eq + 1).trim());
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (int std = 1; std >= 0; std--) {
            for (Map<String, String> s : found) {
                if (s.containsKey("R") && !s.get("R").isEmpty() && s.get("PREFIX").equals("STD") == (std == 1)) {
                    String[] values = s.get("R").split("[,;\\s]+");
                    double[] percent = new double[values.length];
                    for (int i = 0; i < values.length; i++) {
                        percent[i] = Double.parseDouble(values[i]);
                    }
                    JsonObject o = colour(reflectance(percent, (int) number(s, "REFLLOW", 400), number(s, "REFLINTERVAL", 10)), il);
                    o.addProperty("id", String.valueOf(list.size() + 1));
                    o.addProperty("name", s.get("NAME"));
                    list.add(o);
                }
            }
        }
        return list;
    }

    private static double number(Map<String, String> sample, String key, double def) {
        String v = sample.get(key);
        return v == null || v.isEmpty() ? def : Double.parseDouble(v);
    }

    /**
     * Formulas for the target: each set of (up to) three dyes of each product group, matched under
     * the primary illuminant, with their colour differences and metamerism under every illuminant;
     * sorted by dE, MI or fastness (sortType 0/1/2), those within CMC 2:1 ≤ 2 first; the best count.
     */
    private Object recipes(JsonObject body) {
        List<Illuminant> ils = new ArrayList<>();
        for (JsonElement e : arr(body, "illuminantIds")) {
            ils.add(server.catalogue.illuminant(e.getAsInt()));
        }
        if (ils.isEmpty()) {
            ils.add(server.catalogue.illuminant(0));
        }
        double[] target = reflectance(doubles(body.get("spectrums")), intOf(body, "refllow"), 10);
        JsonArray fabrics = arr(body, "fabricTypes");
        JsonObject fabric = fabrics.size() > 0 ? fabrics.get(0).getAsJsonObject() : new JsonObject();
        int fabricId = intOf(fabric, "id");
        Set<Integer> tagIds = new HashSet<>();
        for (JsonElement e : arr(body, "tagIds")) {
            tagIds.add(e.getAsInt());
        }
        List<JsonObject> fastness = fastness(fabricId, arr(fabric, "fastness_Limit"));
        String key = body.has("key") && !body.get("key").isJsonNull() ? body.get("key").getAsString() : null;

        List<JsonObject> formulas = new ArrayList<>();
        if (fabric.has("customizeGroups")) {
            int g = 0;
            for (JsonElement e : fabric.getAsJsonArray("customizeGroups")) {
                JsonObject group = e.getAsJsonObject();
                List<Product> dyes = new ArrayList<>();
                List<double[]> limits = new ArrayList<>();
                for (JsonElement p : arr(group, "groupToProduct")) {
                    Product dye = product(intOf(p.getAsJsonObject(), "productId"), tagIds);
                    if (dye != null) {
                        dyes.add(dye);
                        limits.add(new double[]{num(p.getAsJsonObject(), "minC"), num(p.getAsJsonObject(), "maxC")});
                    }
                }
                String name = group.has("name") && !group.get("name").isJsonNull() ? group.get("name").getAsString() : "";
                formulas.addAll(formulas(group(++g, name, 2), dyes, limits, target, ils, fastness, key));
            }
        } else {
            List<Product> dyes = new ArrayList<>();
            if (fabric.has("productIds")) {
                for (JsonElement e : fabric.getAsJsonArray("productIds")) {
                    Product dye = product(e.getAsInt(), tagIds);
                    if (dye != null) {
                        dyes.add(dye);
                    }
                }
            } else {
                for (Product p : server.catalogue.products) {
                    if ((fabricId == 0 || p.fabricTypeId == fabricId) && p.tagIds.containsAll(tagIds)) {
                        dyes.add(p);
                    }
                }
            }
            List<double[]> limits = new ArrayList<>(Collections.nCopies(dyes.size(), new double[]{0, 100}));
            boolean chosen = fabric.has("productIds");
            formulas.addAll(formulas(group(chosen ? 0 : fabricId, "", chosen ? 3 : 1), dyes, limits, target, ils, fastness, key));
        }
        int sortType = intOf(body, "sortType");
        Comparator<JsonObject> order = Comparator.comparing(f -> de(f, 1) > 2);
        if (sortType == 1) {
            order = order.thenComparingDouble(f -> f.get("mi").getAsDouble());
        } else if (sortType == 2) {
            order = order.thenComparingDouble(f -> -f.get("socre").getAsDouble());
        }
        formulas.sort(order.thenComparingDouble(f -> de(f, 0)).thenComparingDouble(f -> f.get("concentration").getAsDouble()));
        int count = body.has("count") ? intOf(body, "count") : 5;
        JsonObject fabricType = new JsonObject();
        fabricType.addProperty("id", fabricId);
        JsonArray kept = new JsonArray();
        formulas.stream().limit(count).forEach(kept::add);
        fabricType.add("formulas", kept);

        JsonObject result = colourOf(lab(target, ils.get(0)));
        result.addProperty("key", key);
        JsonArray illuminants = new JsonArray();
        for (Illuminant il : ils) {
            JsonObject o = new JsonObject();
            o.addProperty("id", il.id);
            o.addProperty("name", il.name);
            o.addProperty("nameEn", il.name);
            o.addProperty("x0", il.white[0]);
            o.addProperty("y0", il.white[1]);
            o.addProperty("z0", il.white[2]);
            illuminants.add(o);
        }
        result.add("illuminants", illuminants);
        result.add("tags", tags(tagIds));
        JsonArray fabricTypes = new JsonArray();
        fabricTypes.add(fabricType);
        result.add("fabricTypes", fabricTypes);
        return result;
    }

    private Product product(int id, Set<Integer> tagIds) {
        for (Product p : server.catalogue.products) {
            if (p.id == id && p.tagIds.containsAll(tagIds)) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject group(int id, String name, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("type", type);
        return o;
    }

    /** One formula per set of three of the group's dyes (all of them when fewer). */
    private static List<JsonObject> formulas(JsonObject group, List<Product> dyes, List<double[]> limits, double[] target,
                                             List<Illuminant> ils, List<JsonObject> fastness, String key) {
        List<JsonObject> list = new ArrayList<>();
        int n = dyes.size();
        if (n > 0 && n <= 3) {
            List<Integer> all = new ArrayList<>();
            for (int i = 0; i < n; i++) {
                all.add(i);
            }
            list.add(formula(group, all, dyes, limits, target, ils, fastness, key));
        }
        for (int i = 0; i < n && n > 3; i++) {
            for (int j = i + 1; j < n; j++) {
                for (int k = j + 1; k < n; k++) {
                    list.add(formula(group, Arrays.asList(i, j, k), dyes, limits, target, ils, fastness, key));
                }
            }
        }
        return list;
    }

    private static JsonObject formula(JsonObject group, List<Integer> pick, List<Product> all, List<double[]> limits,
                                      double[] target, List<Illuminant> ils, List<JsonObject> fastness, String key) {
        List<Product> dyes = new ArrayList<>();
        double[][] range = new double[pick.size()][];
        for (int m = 0; m < pick.size(); m++) {
            dyes.add(all.get(pick.get(m)));
            range[m] = limits.get(pick.get(m));
        }
        double[] c = fit(dyes, range, xyz(target, ils.get(0)), ils.get(0));
        double[] r = mix(dyes, c);
        double[] standard0 = lab(target, ils.get(0));
        double[] lab0 = lab(r, ils.get(0));
        JsonObject f = colourOf(lab0);
        f.addProperty("key", key);
        f.add("group", group);
        JsonArray products = new JsonArray();
        double total = 0;
        for (int m = 0; m < dyes.size(); m++) {
            JsonObject p = new JsonObject();
            p.addProperty("id", dyes.get(m).id);
            p.addProperty("name", dyes.get(m).name);
            p.addProperty("nameEn", dyes.get(m).nameEn);
            p.addProperty("concentration", Math.round(c[m] * 10000) / 10000.0);
            p.addProperty("unit", "%");
            products.add(p);
            total += c[m];
        }
        f.add("products", products);
        f.addProperty("concentration", total);
        f.addProperty("mpId", ils.get(0).id);
        f.addProperty("mpName", ils.get(0).name);
        f.add("deInfos", deInfos(standard0, lab0));
        JsonArray others = new JsonArray();
        double worst = 0;
        for (Illuminant il : ils.subList(1, ils.size())) {
            double[] standard = lab(target, il);
            double[] lab = lab(r, il);
            double mi = 0;
            for (int d = 0; d < 3; d++) {
                mi += Math.pow(lab[d] - standard[d] - (lab0[d] - standard0[d]), 2);
            }
            mi = Math.sqrt(mi);
            worst = Math.max(worst, mi);
            JsonObject o = colourOf(lab);
            o.addProperty("id", il.id);
            o.addProperty("name", il.name);
            o.add("deInfos", deInfos(standard, lab));
            o.addProperty("mi", mi);
            others.add(o);
        }
        f.add("illuminants", others);
        f.addProperty("mi", worst);
        // Deeper shades hold their colour less well: grade 4-5 below 1.5 % in all, one step less per 1.5 %.
        int grade = Math.max(0, 3 - (int) (total / 1.5));
        f.addProperty("socre", 3 + grade * 0.5);
        JsonArray fastnesses = new JsonArray();
        for (JsonObject type : fastness) {
            JsonObject t = fastnessNode(type, grade);
            JsonArray children = new JsonArray();
            int k = 0;
            for (JsonElement child : arr(type, "childrens")) {
                children.add(fastnessNode(child.getAsJsonObject(), Math.max(0, grade - k++)));
            }
            t.add("children", children);
            fastnesses.add(t);
        }
        f.add("fastnesses", fastnesses);
        return f;
    }

    private static JsonObject fastnessNode(JsonObject node, int grade) {
        JsonObject type = node.getAsJsonObject("fastnessType");
        JsonObject o = new JsonObject();
        o.addProperty("id", node.get("id").getAsInt());
        o.add("name", type.get("name"));
        o.add("nameEn", type.get("nameEn"));
        o.add("standard", node.get("fastnessStandard"));
        JsonObject level = new JsonObject();
        level.addProperty("id", grade + 1);
        level.addProperty("name", LEVELS[grade] + "级");
        level.addProperty("nameEn", "Grade " + LEVELS[grade]);
        level.addProperty("value", 3 + grade * 0.5);
        o.add("fastnessLevel", level);
        return o;
    }

    /** The catalogue's fastness types asked for (by the type's id or one of its children's), each once. */
    private static List<JsonObject> fastness(int fabricId, JsonArray limits) {
        List<JsonObject> types = new ArrayList<>();
        for (JsonElement e : limits) {
            JsonObject limit = e.getAsJsonObject();
            int id = intOf(limit, "id");
            for (JsonObject type : CatalogueRoutes.fastness(fabricId, intOf(limit, "standardId"))) {
                boolean hit = type.get("id").getAsInt() == id;
                for (JsonElement child : arr(type, "childrens")) {
                    hit |= child.getAsJsonObject().get("id").getAsInt() == id;
                }
                if (hit && !types.contains(type)) {
                    types.add(type);
                }
            }
        }
        return types;
    }

    /** The catalogue's tags with these ids. */
    private static JsonArray tags(Set<Integer> ids) {
        JsonArray list = new JsonArray();
        String[][] names = CatalogueRoutes.TAGS;
        for (int i = 0; i < names.length; i++) {
            if (ids.contains(i + 1)) {
                JsonObject o = new JsonObject();
                o.addProperty("id", i + 1);
                o.addProperty("name", names[i][0]);
                o.addProperty("nameEn", names[i][1]);
                list.add(o);
            }
        }
        return list;
    }

    /** Concentrations (within their limits) that give the target XYZ: Gauss–Newton on their logarithms. */
    private static double[] fit(List<Product> dyes, double[][] range, double[] target, Illuminant il) {
        int n = dyes.size();
        double[] c = new double[n];
        for (int m = 0; m < n; m++) {
            c[m] = clamp(0.5, range[m]);
        }
        for (int it = 0; it < 60; it++) {
            double[] r = mix(dyes, c);
            double[] f = xyz(r, il);
            double[][] jac = new double[3][n];
            for (int i = 0; i < 31; i++) {
                double ks = ks(dyes, c, i);
                double slope = 1 - (ks + 1) / Math.sqrt(ks * ks + 2 * ks);
                for (int d = 0; d < 3; d++) {
                    for (int m = 0; m < n; m++) {
                        jac[d][m] += il.waves[d][i] * slope * dyes.get(m).ks[i] * c[m];
                    }
                }
            }
            double[][] a = new double[n][n];
            double[] b = new double[n];
            for (int m = 0; m < n; m++) {
                for (int d = 0; d < 3; d++) {
                    b[m] -= jac[d][m] * (f[d] - target[d]);
                    for (int q = 0; q < n; q++) {
                        a[m][q] += jac[d][m] * jac[d][q];
                    }
                }
            }
            double[] step = solve(a, b);
            if (step == null) {
                break;
            }
            for (int m = 0; m < n; m++) {
                c[m] = clamp(c[m] * Math.exp(Math.max(-1, Math.min(1, step[m]))), range[m]);
            }
        }
        return c;
    }

    private static double clamp(double c, double[] range) {
        return Math.max(Math.max(range[0], 1e-4), Math.min(range[1] > 0 ? range[1] : 100, c));
    }

    private static double ks(List<Product> dyes, double[] c, int i) {
        double ks = KS_FABRIC;
        for (int m = 0; m < dyes.size(); m++) {
            ks += c[m] * dyes.get(m).ks[i];
        }
        return ks;
    }

    /** Kubelka–Munk reflectance of the dyed fabric. */
    private static double[] mix(List<Product> dyes, double[] c) {
        double[] r = new double[31];
        for (int i = 0; i < 31; i++) {
            double ks = ks(dyes, c, i);
            r[i] = 1 + ks - Math.sqrt(ks * ks + 2 * ks);
        }
        return r;
    }

    /** Gaussian elimination with partial pivoting; null when singular. */
    private static double[] solve(double[][] a, double[] b) {
        int n = b.length;
        for (int p = 0; p < n; p++) {
            int max = p;
            for (int i = p + 1; i < n; i++) {
                if (Math.abs(a[i][p]) > Math.abs(a[max][p])) {
                    max = i;
                }
            }
            double[] row = a[p];
            a[p] = a[max];
            a[max] = row;
            double t = b[p];
            b[p] = b[max];
            b[max] = t;
            if (!(Math.abs(a[p][p]) > 1e-12)) {
                return null;
            }
            for (int i = p + 1; i < n; i++) {
                double k = a[i][p] / a[p][p];
                b[i] -= k * b[p];
                for (int j = p; j < n; j++) {
                    a[i][j] -= k * a[p][j];
                }
            }
        }
        double[] x = new double[n];
        for (int i = n - 1; i >= 0; i--) {
            double s = b[i];
            for (int j = i + 1; j < n; j++) {
                s -= a[i][j] * x[j];
            }
            x[i] = s / a[i][i];
        }
        return x;
    }

    /** A smooth reflectance whose colour under the illuminant is this Lab: a logistic curve of the weights, Newton on XYZ. */
    private static double[] spectrumOf(double[] lab, Illuminant il) {
        double[] target = xyzOf(lab, il.white);
        double y = Math.max(0.02, Math.min(0.95, target[1] / 100));
        double u0 = Math.log(y / (1 - y));
        double[] c = new double[3];
        double[] r = new double[31];
        for (int it = 0; it < 100; it++) {
            for (int i = 0; i < 31; i++) {
                double u = u0;
                for (int d = 0; d < 3; d++) {
                    u += c[d] * il.waves[d][i];
                }
                r[i] = 1 / (1 + Math.exp(-u));
            }
            double[] f = xyz(r, il);
            double[][] jac = new double[3][3];
            for (int d = 0; d < 3; d++) {
                f[d] = target[d] - f[d];
                for (int q = 0; q < 3; q++) {
                    for (int i = 0; i < 31; i++) {
                        jac[d][q] += il.waves[d][i] * r[i] * (1 - r[i]) * il.waves[q][i];
                    }
                }
            }
            double[] step = solve(jac, f);
            if (step == null) {
                break;
            }
            double most = 0;
            for (int i = 0; i < 31; i++) {
                most = Math.max(most, Math.abs(step[0] * il.waves[0][i] + step[1] * il.waves[1][i] + step[2] * il.waves[2][i]));
            }
            for (int d = 0; d < 3; d++) {
                c[d] += step[d] * Math.min(1, 2 / most);
            }
        }
        return r;
    }

    /**
     * Reflectance (fractions) at 400–700 nm by 10 nm, from values in % every step nm from refllow
     * (400 when unset); 35 values are 360–700 nm. Linear between values, the end values beyond.
     */
    private static double[] reflectance(double[] percent, int refllow, double step) {
        double start = percent.length == 35 ? 360 : refllow > 0 ? refllow : 400;
        double[] r = new double[31];
        for (int i = 0; i < 31 && percent.length > 0; i++) {
            double p = Math.max(0, Math.min(percent.length - 1, (400 + 10 * i - start) / step));
            int j = (int) p;
            r[i] = (j + 1 < percent.length ? percent[j] + (p - j) * (percent[j + 1] - percent[j]) : percent[j]) / 100;
        }
        return r;
    }

    private static double[] xyz(double[] r, Illuminant il) {
        double[] v = new double[3];
        for (int d = 0; d < 3; d++) {
            for (int i = 0; i < 31; i++) {
                v[d] += il.waves[d][i] * r[i];
            }
        }
        return v;
    }

    private static double[] lab(double[] r, Illuminant il) {
        double[] v = xyz(r, il);
        double fx = f(v[0] / il.white[0]);
        double fy = f(v[1] / il.white[1]);
        double fz = f(v[2] / il.white[2]);
        return new double[]{116 * fy - 16, 500 * (fx - fy), 200 * (fy - fz)};
    }

    private static double f(double t) {
        return t > 0.008856 ? Math.cbrt(t) : 7.787 * t + 16 / 116.0;
    }

    private static double[] xyzOf(double[] lab, double[] white) {
        double fy = (lab[0] + 16) / 116;
        double[] t = {fy + lab[1] / 500, fy, fy - lab[2] / 200};
        double[] v = new double[3];
        for (int d = 0; d < 3; d++) {
            v[d] = white[d] * (t[d] > 6 / 29.0 ? t[d] * t[d] * t[d] : (t[d] - 16 / 116.0) / 7.787);
        }
        return v;
    }

    /** A colour of the CalcSpectrumResult shape, with the reflectance in % at 400–700 nm. */
    private static JsonObject colour(double[] r, Illuminant il) {
        JsonObject o = colourOf(lab(r, il));
        JsonArray spectrums = new JsonArray();
        for (double v : r) {
            spectrums.add(Math.round(v * 1e6) / 1e4);
        }
        o.add("spectrums", spectrums);
        o.addProperty("refllow", 400);
        o.addProperty("viewing", VIEWING);
        return o;
    }

    /** lab, lch and the sRGB of the Lab seen as under D65. */
    private static JsonObject colourOf(double[] lab) {
        JsonObject o = new JsonObject();
        JsonObject l = new JsonObject();
        l.addProperty("l", round(lab[0]));
        l.addProperty("a", round(lab[1]));
        l.addProperty("b", round(lab[2]));
        o.add("lab", l);
        JsonObject lch = new JsonObject();
        lch.addProperty("l", round(lab[0]));
        lch.addProperty("c", round(Math.hypot(lab[1], lab[2])));
        lch.addProperty("h", round((Math.toDegrees(Math.atan2(lab[2], lab[1])) + 360) % 360));
        o.add("lch", lch);
        double[] v = xyzOf(lab, new double[]{95.047, 100, 108.883});
        double[][] m = {{3.2406, -1.5372, -0.4986}, {-0.9689, 1.8758, 0.0415}, {0.0557, -0.2040, 1.0570}};
        JsonObject rgb = new JsonObject();
        String[] keys = {"r", "g", "b"};
        for (int k = 0; k < 3; k++) {
            double c = (m[k][0] * v[0] + m[k][1] * v[1] + m[k][2] * v[2]) / 100;
            c = c <= 0.0031308 ? 12.92 * c : 1.055 * Math.pow(c, 1 / 2.4) - 0.055;
            rgb.addProperty(keys[k], (int) Math.round(Math.max(0, Math.min(1, c)) * 255));
        }
        o.add("rgb", rgb);
        return o;
    }

    /** Sample minus standard: CIELAB, CMC 2:1 and CMC 1:1, as QcRoutes gives them. */
    private static JsonArray deInfos(double[] standard, double[] sample) {
        return QcRoutes.deInfos(QcRoutes.diff(QcRoutes.lab(sample[0], sample[1], sample[2]),
                QcRoutes.lab(standard[0], standard[1], standard[2])));
    }

    private static double de(JsonObject formula, int index) {
        return formula.getAsJsonArray("deInfos").get(index).getAsJsonObject().get("dE").getAsDouble();
    }

    private Illuminant illuminant(JsonObject body) {
        return server.catalogue.illuminant(intOf(body, "illuminantId"));
    }

    private static double[] doubles(JsonElement e) {
        JsonArray a = e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
        double[] v = new double[a.size()];
        for (int i = 0; i < v.length; i++) {
            v[i] = a.get(i).getAsDouble();
        }
        return v;
    }
}
