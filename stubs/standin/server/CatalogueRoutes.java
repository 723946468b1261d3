/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import com.dorvirio.aidyeing.utils.LabRgbUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The colour server's token login and catalogue (fabrics, illuminants with their 10° weighting
 * tables, fastness standards and trees, tags, dyes), served alike by the core and own-data paths,
 * and the app server's matching plans and dyestuff groups.
 */
public class CatalogueRoutes {
    /** CIE D65 relative power, 400–700 nm by 10 nm: with the app's D65 table it gives the observer. */
    private static final double[] D65_SPD = {82.75, 91.49, 93.43, 86.68, 104.86, 117.01, 117.81, 114.86,
            115.92, 108.81, 109.35, 107.80, 104.79, 107.69, 104.41, 104.05, 100.00, 96.33, 95.79, 88.69,
            90.01, 89.60, 87.70, 83.29, 83.70, 80.03, 80.21, 82.28, 78.28, 69.72, 71.61};
    private static final String[][] FABRICS = {{"涤纶", "Polyester", "分散", "Disperse"},
            {"棉", "Cotton", "活性", "Reactive"}, {"锦纶", "Nylon", "酸性", "Acid"}};
    /** Dye hues: Chinese, English, absorption peak (nm), band width (nm). */
    private static final Object[][] HUES = {{"黄", "Yellow", 430, 35}, {"金黄", "Golden Yellow", 455, 40},
            {"橙", "Orange", 480, 40}, {"大红", "Scarlet", 500, 40}, {"红", "Red", 520, 40},
            {"玉红", "Rubine", 545, 45}, {"紫", "Violet", 570, 50}, {"藏青", "Navy", 590, 70},
            {"蓝", "Blue", 610, 50}, {"翠蓝", "Turquoise", 650, 45}, {"棕", "Brown", 460, 110},
            {"黑", "Black", 560, 160}};
    public static final String[][] TAGS = {{"禁用偶氮", "AZO free"}, {"无重金属", "Heavy metal free"},
            {"OEKO-TEX 100", "OEKO-TEX 100"}};
    private static final String[][] STANDARDS = {{"国家标准 GB/T", "GB/T"}, {"ISO", "ISO"}, {"AATCC", "AATCC"}};
    /** Fastness types: names, then each standard's test method, then child names (zh, en) if any. */
    private static final String[][][] FASTNESS = {
            {{"耐皂洗色牢度", "Washing"}, {"GB/T 3921", "ISO 105-C10", "AATCC 61"}, {"变色", "Colour change", "沾色", "Staining"}},
            {{"耐摩擦色牢度", "Rubbing"}, {"GB/T 3920", "ISO 105-X12", "AATCC 8"}, {"干摩", "Dry", "湿摩", "Wet"}},
            {{"耐汗渍色牢度", "Perspiration"}, {"GB/T 3922", "ISO 105-E04", "AATCC 15"}, {"变色", "Colour change", "沾色", "Staining"}},
            {{"耐光色牢度", "Light"}, {"GB/T 8427", "ISO 105-B02", "AATCC 16"}, {"变色", "Colour change"}}};
    private static final String[] LEVELS = {"3", "3-4", "4", "4-5"};

    /** One illuminant: its catalogue entry, 31-band weights (X, Y, Z rows, 400–700 nm) and white point. */
    public static class Illuminant {
        public final int id;
        public final String name;
        public final double[][] waves;
        public final double[] white = new double[3];

        Illuminant(int id, String name, double[][] waves) {
            this.id = id;
            this.name = name;
            this.waves = waves;
            for (int k = 0; k < 3; k++) {
                white[k] = Arrays.stream(waves[k]).sum() * 100 / Arrays.stream(waves[1]).sum();
            }
        }
    }

    /** One dye of the catalogue, with a stand-in-only K/S spectrum for unit concentration (400–700 nm). */
    public static class Product {
        public final int id;
        public final int fabricTypeId;
        public final String name;
        public final String nameEn;
        public final Set<Integer> tagIds = new HashSet<>();
        public final double[] ks = new double[31];

        Product(int id, int fabricTypeId, String name, String nameEn, double peak, double width) {
            this.id = id;
            this.fabricTypeId = fabricTypeId;
            this.name = name;
            this.nameEn = nameEn;
            for (int i = 0; i < 31; i++) {
                double d = (400 + 10 * i - peak) / width;
                ks[i] = 0.02 + 2 * Math.exp(-d * d);
            }
        }
    }

    private final StandInServer server;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    public final List<Illuminant> illuminants = new ArrayList<>();
    public final List<Product> products = new ArrayList<>();
    /** Saved plans by user Id, then Type (1 system data, 2 own data). */
    private final Map<String, Map<Integer, JsonObject>> plans = new ConcurrentHashMap<>();
    /** Groups by scope (enterprise, else user), newest first. */
    private final Map<String, List<JsonObject>> groups = new ConcurrentHashMap<>();
    private int nextGroupId = 1;

    CatalogueRoutes(StandInServer server) {
        this.server = server;
        illuminants.add(new Illuminant(1, "D65", new double[][]{LabRgbUtil.SPECTRUM_D65_X[0],
                LabRgbUtil.SPECTRUM_D65_Y[0], LabRgbUtil.SPECTRUM_D65_Z[0]}));
        System.arraycopy(LabRgbUtil.D65_DEFAULT_CIEXYZ, 0, illuminants.get(0).white, 0, 3);
        illuminants.add(new Illuminant(2, "A", planck(1.435e7, 2848)));
        illuminants.add(new Illuminant(3, "HZ", planck(1.4388e7, 2300)));
        for (int f = 0; f < FABRICS.length; f++) {
            for (int h = 0; h < HUES.length; h++) {
                Product p = new Product(f * HUES.length + h + 1, f + 1, FABRICS[f][2] + HUES[h][0],
                        FABRICS[f][3] + " " + HUES[h][1], (Integer) HUES[h][2], (Integer) HUES[h][3]);
                // Copper turquoise and chrome blacks miss the eco labels.
                p.tagIds.add(1);
                if (h != 9) {
                    p.tagIds.add(2);
                }
                if (h != 9 && h != 11) {
                    p.tagIds.add(3);
                }
                products.add(p);
            }
        }

        server.core("POST", "authorize/login", this::login);
        server.core("GET", "fabric/list/{pageIndex}/{pageSize}", req -> corePage(req, "fabricTypes", fabrics()));
        server.core("GET", "Illuminant/list/{pageIndex}/{pageSize}", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (Illuminant il : illuminants) {
                JsonObject o = named(il.id, il.name, il.name);
                o.addProperty("x0", il.white[0]);
                o.addProperty("y0", il.white[1]);
                o.addProperty("z0", il.white[2]);
                list.add(o);
            }
            return corePage(req, "illuminants", list);
        });
        server.core("GET", "illuminant/{id}", req -> {
            Illuminant il = illuminant(req.intParam("id", 0));
            Map<String, Object> o = new LinkedHashMap<>();
            o.put("name", il.name);
            o.put("x0", il.white[0]);
            o.put("y0", il.white[1]);
            o.put("z0", il.white[2]);
            List<Map<String, Double>> waves = new ArrayList<>();
            for (int i = 0; i < 31; i++) {
                Map<String, Double> w = new LinkedHashMap<>();
                w.put("x", il.waves[0][i]);
                w.put("y", il.waves[1][i]);
                w.put("z", il.waves[2][i]);
                waves.add(w);
            }
            o.put("waves", waves);
            return o;
        });
        server.core("GET", "tag/list/{pageIndex}/{pageSize}", req -> corePage(req, "tags", list(TAGS)));
        server.core("GET", "fastness/fastness-standard-list/{pageIndex}/{pageSize}",
                req -> corePage(req, "fastnessStandards", list(STANDARDS)));
        server.core("GET", "fastness/list/{fabricTypeId}/{standardId}/{pageIndex}/{pageSize}",
                req -> corePage(req, "fastnesses", fastness(req.intParam("fabricTypeId", 0), req.intParam("standardId", 0))));
        server.core("GET", "product/list/{fabricTypeId}/{pageIndex}/{pageSize}", req -> {
            int fabric = req.intParam("fabricTypeId", 0);
            List<JsonObject> list = new ArrayList<>();
            for (Product p : products) {
                if (p.fabricTypeId == fabric) {
                    JsonObject o = named(p.id, p.name, p.nameEn);
                    o.addProperty("no", String.format("%s-%02d", FABRICS[fabric - 1][3].charAt(0), p.id));
                    o.addProperty("category", fabric);
                    o.addProperty("status", 1);
                    list.add(o);
                }
            }
            return corePage(req, "products", list);
        });

        server.app("GET", "Feasible_plan", req -> plans(req).get(req.intParam("Type", 1)));
        server.app("POST", "Feasible_plan", req -> {
            JsonObject plan = req.json().getAsJsonObject();
            plan.addProperty("CreateDate", now());
            plans(req).put(plan.has("Type") ? plan.get("Type").getAsInt() : 1, plan);
            return true;
        });
        server.app("GET", "Group", this::getGroups);
        server.app("POST", "Group", req -> {
            JsonObject caller = caller(req);
            JsonObject group = new JsonObject();
            synchronized (this) {
                group.addProperty("Id", nextGroupId++);
            }
            merge(group, req.json().getAsJsonObject());
            if (!group.has("Fuel")) {
                group.add("Fuel", new JsonArray());
            }
            group.addProperty("CreateName", caller.has("Name") ? caller.get("Name").getAsString() : "");
            group.addProperty("CreateDate", now());
            groups(req).add(0, group);
            return group.get("Id").getAsInt();
        });
        server.app("PUT", "Group", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject group = group(req, body.has("Id") ? body.get("Id").getAsInt() : 0);
            // The app sends the whole group: no dye list (null for an emptied group) leaves none.
            group.remove("Fuel");
            merge(group, body);
            return true;
        });
        server.app("DELETE", "Group", req -> groups(req).remove(group(req, req.intParam("Id", 0))));
    }

    /** Whether a colour-server request carries a token that authorize/login handed out. */
    boolean authorized(String authorization) {
        return authorization != null && authorization.startsWith("Bearer ")
                && tokens.contains(authorization.substring(7));
    }

    /** The illuminant with this id; D65 when the id is unknown. */
    public Illuminant illuminant(int id) {
        for (Illuminant il : illuminants) {
            if (il.id == id) {
                return il;
            }
        }
        return illuminants.get(0);
    }

    private Object login(StandInServer.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        String account = body.has("account") ? body.get("account").getAsString() : "";
        String password = body.has("password") ? body.get("password").getAsString() : "";
        if (!"app".equals(account) || !"YOUR_PASSWORD".equals(password)) {
            throw new StandInServer.Failure(400, "wrong account or password");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.add(token);
        JsonObject role = new JsonObject();
        role.addProperty("Id", 1);
        role.addProperty("Name", "app");
        role.addProperty("IsAllAuthority", false);
        JsonObject o = new JsonObject();
        o.addProperty("id", "1");
        o.addProperty("account", account);
        o.addProperty("accessToken", token);
        o.add("role", role);
        return o;
    }

    /** Weights for a Planck radiator (CIE A form, relative to 560 nm) on the observer behind the D65 table. */
    private static double[][] planck(double c2, double t) {
        double[][] d65 = {LabRgbUtil.SPECTRUM_D65_X[0], LabRgbUtil.SPECTRUM_D65_Y[0], LabRgbUtil.SPECTRUM_D65_Z[0]};
        double[][] w = new double[3][31];
        double sumY = 0;
        for (int i = 0; i < 31; i++) {
            double nm = 400 + 10 * i;
            double s = 100 * Math.pow(560 / nm, 5) * Math.expm1(c2 / (560 * t)) / Math.expm1(c2 / (nm * t));
            for (int k = 0; k < 3; k++) {
                w[k][i] = d65[k][i] / D65_SPD[i] * s;
            }
            sumY += w[1][i];
        }
        for (double[] row : w) {
            for (int i = 0; i < 31; i++) {
                row[i] *= 100 / sumY;
            }
        }
        return w;
    }

    private static JsonObject named(int id, String name, String nameEn) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("nameEn", nameEn);
        return o;
    }

    private static List<JsonObject> list(String[][] names) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(named(i + 1, names[i][0], names[i][1]));
        }
        return list;
    }

    private static List<JsonObject> fabrics() {
        List<JsonObject> list = list(FABRICS);
        for (JsonObject o : list) {
            o.addProperty("concentrationUnit", "%");
            o.addProperty("isDel", false);
        }
        return list;
    }

    /** The fastness tree of a fibre under a standard: each type with its required grade and children. */
    public static List<JsonObject> fastness(int fabricId, int standardId) {
        List<JsonObject> list = new ArrayList<>();
        if (fabricId < 1 || fabricId > FABRICS.length || standardId < 1 || standardId > STANDARDS.length) {
            return list;
        }
        JsonObject fabric = fabrics().get(fabricId - 1);
        JsonObject standard = list(STANDARDS).get(standardId - 1);
        for (int t = 0; t < FASTNESS.length; t++) {
            int id = fabricId * 1000 + standardId * 100 + t * 10;
            JsonObject node = fastnessNode(id, 0, FASTNESS[t][0][0], FASTNESS[t][0][1], 2, fabric, standard);
            node.addProperty("version", FASTNESS[t][1][standardId - 1]);
            JsonArray children = new JsonArray();
            String[] c = FASTNESS[t][2];
            for (int k = 0; k < c.length / 2; k++) {
                // Staining and wet rubbing ask half a grade less than the type itself.
                children.add(fastnessNode(id + k + 1, id, c[2 * k], c[2 * k + 1], 2 - k, fabric, standard));
            }
            node.add("childrens", children);
            list.add(node);
        }
        return list;
    }

    private static JsonObject fastnessNode(int id, int parentId, String name, String nameEn, int level,
                                           JsonObject fabric, JsonObject standard) {
        JsonObject grade = named(level + 1, LEVELS[level] + "级", "Grade " + LEVELS[level]);
        grade.addProperty("value", 3 + level * 0.5);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.add("fabricType", fabric);
        o.add("fastnessType", named(id, name, nameEn));
        o.add("fastnessLevelType", grade);
        o.addProperty("parentId", parentId);
        o.add("fastnessStandard", standard);
        o.addProperty("sort", id % 100);
        return o;
    }

    private static Map<String, Object> corePage(StandInServer.Request req, String key, List<?> all) {
        int index = Math.max(1, req.intParam("pageIndex", 1));
        int size = Math.max(1, req.intParam("pageSize", all.size()));
        int from = Math.min(all.size(), (index - 1) * size);
        Map<String, Object> pagination = new LinkedHashMap<>();
        pagination.put("pageSize", size);
        pagination.put("pageIndex", index);
        pagination.put("totalCount", all.size());
        pagination.put("totalPage", (all.size() + size - 1) / size);
        Map<String, Object> o = new LinkedHashMap<>();
        o.put(key, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        o.put("pagination", pagination);
        return o;
    }

    private Object getGroups(StandInServer.Request req) {
        if (req.param("Id") != null) {
            return group(req, req.intParam("Id", 0));
        }
        String title = req.param("Title");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : groups(req)) {
            if ((title == null || g.get("Title").getAsString().contains(title))
                    && (req.param("Type") == null || g.get("Type").getAsInt() == req.intParam("Type", 0))
                    && (req.param("FtId") == null || g.get("FtID").getAsInt() == req.intParam("FtId", 0))) {
                list.add(g);
            }
        }
        return req.page(list);
    }

    private JsonObject group(StandInServer.Request req, int id) {
        for (JsonObject g : groups(req)) {
            if (g.get("Id").getAsInt() == id) {
                return g;
            }
        }
        throw new StandInServer.Failure(404, "no group " + id);
    }

    /** Copies the request keys present into the group; Type 0 is an unset int and FtId is stored as FtID. */
    private static void merge(JsonObject group, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            String key = e.getKey().equals("FtId") ? "FtID" : e.getKey();
            if (!key.equals("Id") && !e.getValue().isJsonNull() && !(key.equals("Type") && e.getValue().getAsInt() == 0)) {
                group.add(key, e.getValue());
            }
        }
    }

    private List<JsonObject> groups(StandInServer.Request req) {
        JsonObject caller = caller(req);
        int enterprise = caller.has("EnterpriseId") ? caller.get("EnterpriseId").getAsInt() : 0;
        String scope = enterprise > 0 ? "E" + enterprise : "U" + caller.get("Id").getAsString();
        return groups.computeIfAbsent(scope, k -> Collections.synchronizedList(new ArrayList<>()));
    }

    private Map<Integer, JsonObject> plans(StandInServer.Request req) {
        return plans.computeIfAbsent(caller(req).get("Id").getAsString(), k -> new ConcurrentHashMap<>());
    }

    private JsonObject caller(StandInServer.Request req) {
        return server.account.caller(req);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
