/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import static standin.server.AccountRoutes.text;
import static standin.server.QcRoutes.copy;
import static standin.server.QcRoutes.intOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * User profile updates, avatar uploads (with the VOD storage stand-in that keeps and serves the
 * uploaded images), enterprises with their applications, members and remarks, and the dye
 * factories of an enterprise (of the user while there is none). The users themselves are
 * AccountRoutes'; every handler here holds its lock.
 */
public class PersonalRoutes {
    private final StandInServer server;
    private final Map<Integer, JsonObject> enterprises = new LinkedHashMap<>();
    private final List<JsonObject> applies = new ArrayList<>();
    /** Member names as their enterprise set them: "enterpriseId/userId" → name. */
    private final Map<String, String> remarks = new HashMap<>();
    /** Dye factories, newest first, by owner: "e" + enterprise id, or "u" + user id. */
    private final Map<String, List<JsonObject>> factories = new HashMap<>();
    /** VOD storage: uploaded files by name, and the upload auth minted for each pending name. */
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, String> uploadAuths = new HashMap<>();
    private final Random random = new Random();
    private HttpServer storage;
    private int nextId = 1;

    PersonalRoutes(StandInServer server) {
        this.server = server;
        app("PUT", "User", req -> updateUser(req.json().getAsJsonObject()));
        app("GET", "GetAliImage", req -> {
            caller(req);
            String ext = req.param("ImageExt");
            if (ext == null || !ext.toLowerCase().matches("png|jpe?g")) {
                throw new StandInServer.Failure(400, "unsupported image type: " + ext);
            }
            String name = UUID.randomUUID() + "." + ext.toLowerCase();
            String auth = UUID.randomUUID().toString();
            synchronized (images) {
                uploadAuths.put(name, auth);
            }
            JsonObject image = new JsonObject();
            image.addProperty("UploadAuth", auth);
            image.addProperty("UploadAddress", storageUrl() + name);
            image.addProperty("ImageURL", storageUrl() + name);
            return image;
        });

        app("POST", "Enterprise", req -> createEnterprise(caller(req), req.json().getAsJsonObject()));
        app("PUT", "Enterprise", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject e = admin(caller(req), intOf(body, "Id"));
            if (text(body, "Name") == null) {
                throw new StandInServer.Failure(400, "the enterprise name is required");
            }
            copy(body, e, "Name", "Corporation", "Phone", "Email", "BusinessLicenseNo", "BusinessLicenseUrl");
            for (JsonObject user : members(intOf(e, "Id"))) {
                user.add("EnterpriseName", e.get("Name"));
            }
            return true;
        });
        app("GET", "Enterprise", req -> {
            if (req.param("Code") != null) {
                for (JsonObject e : enterprises.values()) {
                    if (req.param("Code").equalsIgnoreCase(text(e, "Code"))) {
                        return e;
                    }
                }
                throw new StandInServer.Failure(404, "no enterprise has this invitation code");
            }
            return enterprise(req.intParam("Id", 0));
        });
        app("DELETE", "Enterprise", req -> {
            int id = intOf(admin(caller(req), req.intParam("Id", 0)), "Id");
            for (JsonObject user : members(id)) {
                leave(user);
            }
            applies.removeIf(a -> intOf(a, "EnterpriseId") == id);
            enterprises.remove(id);
            factories.remove("e" + id);
            return true;
        });

        app("POST", "Apply", req -> {
            JsonObject me = caller(req);
            JsonObject body = req.json().getAsJsonObject();
            JsonObject e = enterprise(intOf(body, "EnterpriseId"));
            if (intOf(me, "EnterpriseId") > 0) {
                throw new StandInServer.Failure(400, "you are already in an enterprise");
            }
            JsonObject last = lastApply(me);
            if (last != null && intOf(last, "Status") == 0) {
                throw new StandInServer.Failure(400, "your application is under review");
            }
            applies.remove(last);
            applies.add(apply(intOf(e, "Id"), me, "2", 0, text(body, "Remark")));
            return true;
        });
        app("GET", "Apply", req -> {
            JsonObject me = caller(req);
            if (req.param("EnterpriseId") == null) {
                JsonObject last = lastApply(me);
                if (last == null) {
                    throw new StandInServer.Failure(404, "no application");
                }
                return view(last);
            }
            int id = intOf(admin(me, req.intParam("EnterpriseId", 0)), "Id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : applies) {
                if (intOf(a, "EnterpriseId") == id && "2".equals(text(a, "Type"))) {
                    list.add(0, view(a));
                }
            }
            return req.page(list);
        });
        app("PUT", "Apply", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject a = null;
            for (JsonObject x : applies) {
                if (intOf(x, "Id") == intOf(body, "Id")) {
                    a = x;
                }
            }
            if (a == null) {
                throw new StandInServer.Failure(404, "no such application");
            }
            JsonObject e = admin(caller(req), intOf(a, "EnterpriseId"));
            int status = intOf(body, "Status");
            if (intOf(a, "Status") != 0 || (status != 1 && status != 2)) {
                throw new StandInServer.Failure(400, "the application has been handled");
            }
            if (status == 1) {
                JsonObject applicant = server.account.user(text(a, "UserId"));
                if (intOf(applicant, "EnterpriseId") > 0) {
                    throw new StandInServer.Failure(400, "the applicant is already in an enterprise");
                }
                join(applicant, e, false);
            }
            a.addProperty("Status", status);
            return true;
        });
        app("DELETE", "Apply", req -> {
            JsonObject me = caller(req);
            JsonObject user = server.account.user(req.param("UserId"));
            if (intOf(user, "EnterpriseId") <= 0) {
                throw new StandInServer.Failure(400, "not in an enterprise");
            }
            if (user == me) {
                if (me.get("IsAdmin").getAsBoolean()) {
                    throw new StandInServer.Failure(400, "the admin dissolves the enterprise instead");
                }
            } else {
                admin(me, intOf(user, "EnterpriseId"));
            }
            leave(user);
            return true;
        });

        app("GET", "GetUserByEnterprise", req -> {
            int id = req.intParam("Id", 0);
            member(caller(req), id);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject user : members(id)) {
                JsonObject m = new JsonObject();
                m.add("Id", user.get("Id"));
                String remark = remarks.get(id + "/" + text(user, "Id"));
                m.addProperty("Name", remark != null ? remark : text(user, "Name"));
                m.add("Url", user.get("Url"));
                list.add(user.get("IsAdmin").getAsBoolean() ? 0 : list.size(), m);
            }
            return req.page(list);
        });
        app("POST", "GetUserByEnterprise", req -> {
            JsonObject body = req.json().getAsJsonObject();
            JsonObject user = server.account.user(text(body, "Updater"));
            member(caller(req), intOf(user, "EnterpriseId"));
            if (text(body, "Name") == null) {
                throw new StandInServer.Failure(400, "the remark is required");
            }
            remarks.put(intOf(user, "EnterpriseId") + "/" + text(user, "Id"), text(body, "Name"));
            return 1;
        });

        app("GET", "DyeingFactory", req -> {
            String name = req.param("Name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : factories(caller(req))) {
                if (name == null || text(f, "Name").contains(name)) {
                    list.add(f);
                }
            }
            return req.page(list);
        });
        app("POST", "DyeingFactory", req -> {
            JsonObject f = factory(req.json().getAsJsonObject(), new JsonObject());
            f.addProperty("Id", nextId++);
            factories(caller(req)).add(0, f);
            return intOf(f, "Id");
        });
        app("PUT", "DyeingFactory", req -> {
            JsonObject body = req.json().getAsJsonObject();
            for (JsonObject f : factories(caller(req))) {
                if (intOf(f, "Id") == intOf(body, "Id")) {
                    return intOf(factory(body, f), "Id");
                }
            }
            throw new StandInServer.Failure(404, "no such dye factory");
        });
    }

    /** Registers an app route whose handler runs under the user store's lock. */
    private void app(String method, String path, StandInServer.Handler handler) {
        server.app(method, path, req -> {
            synchronized (server.account) {
                return handler.handle(req);
            }
        });
    }

    private JsonObject caller(StandInServer.Request req) {
        return server.account.caller(req);
    }

    /** Merges the keys present into the user (Phone and Email stay unique); the whole user answers. */
    private JsonObject updateUser(JsonObject body) {
        JsonObject user = server.account.user(text(body, "Id"));
        for (String key : new String[]{"Phone", "Email"}) {
            for (JsonObject other : server.account.users.values()) {
                if (other != user && text(body, key) != null && text(body, key).equalsIgnoreCase(text(other, key))) {
                    throw new StandInServer.Failure(400, key + " already registered");
                }
            }
        }
        copy(body, user, "Name", "Phone", "Email", "Signature", "Url", "Password");
        return server.account.view(user, false);
    }

    private boolean createEnterprise(JsonObject me, JsonObject body) {
        if (intOf(me, "EnterpriseId") > 0) {
            throw new StandInServer.Failure(400, "you are already in an enterprise");
        }
        if (text(body, "Name") == null) {
            throw new StandInServer.Failure(400, "the enterprise name is required");
        }
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (hasCode(code));
        JsonObject e = new JsonObject();
        e.addProperty("Id", nextId++);
        copy(body, e, "Name", "Corporation", "Phone", "Email", "BusinessLicenseNo", "BusinessLicenseUrl");
        e.addProperty("Status", 1);
        e.addProperty("Code", code);
        enterprises.put(intOf(e, "Id"), e);
        applies.removeIf(a -> text(me, "Id").equals(text(a, "UserId")));
        applies.add(apply(intOf(e, "Id"), me, "1", 1, null));
        join(me, e, true);
        return true;
    }

    private boolean hasCode(String code) {
        for (JsonObject e : enterprises.values()) {
            if (code.equals(text(e, "Code"))) {
                return true;
            }
        }
        return false;
    }

    private JsonObject enterprise(int id) {
        JsonObject e = enterprises.get(id);
        if (e == null) {
            throw new StandInServer.Failure(404, "no such enterprise");
        }
        return e;
    }

    /** The enterprise of this id when the user is a member of it; 402 otherwise. */
    private JsonObject member(JsonObject user, int id) {
        if (id <= 0 || intOf(user, "EnterpriseId") != id) {
            throw new StandInServer.Failure(402, "not a member of this enterprise");
        }
        return enterprise(id);
    }

    /** The enterprise of this id when the user is its admin. */
    private JsonObject admin(JsonObject user, int id) {
        JsonObject e = member(user, id);
        if (!user.get("IsAdmin").getAsBoolean()) {
            throw new StandInServer.Failure(400, "only the enterprise admin may do this");
        }
        return e;
    }

    private List<JsonObject> members(int id) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject user : server.account.users.values()) {
            if (intOf(user, "EnterpriseId") == id) {
                list.add(user);
            }
        }
        return list;
    }

    private static void join(JsonObject user, JsonObject e, boolean admin) {
        user.add("EnterpriseId", e.get("Id"));
        user.add("EnterpriseName", e.get("Name"));
        user.addProperty("IsAdmin", admin);
    }

    /** Takes the enterprise back from a user: membership, admin flag, applications and remark. */
    private void leave(JsonObject user) {
        remarks.remove(intOf(user, "EnterpriseId") + "/" + text(user, "Id"));
        applies.removeIf(a -> text(user, "Id").equals(text(a, "UserId")));
        user.addProperty("EnterpriseId", 0);
        user.addProperty("EnterpriseName", "");
        user.addProperty("IsAdmin", false);
    }

    private JsonObject apply(int enterpriseId, JsonObject user, String type, int status, String remark) {
        JsonObject a = new JsonObject();
        a.addProperty("Id", nextId++);
        a.addProperty("EnterpriseId", enterpriseId);
        a.add("UserId", user.get("Id"));
        a.addProperty("Type", type);
        a.addProperty("Status", status);
        a.addProperty("Remark", remark);
        return a;
    }

    private JsonObject lastApply(JsonObject user) {
        JsonObject last = null;
        for (JsonObject a : applies) {
            if (text(user, "Id").equals(text(a, "UserId"))) {
                last = a;
            }
        }
        return last;
    }

    /** An application as the app reads it: with its enterprise's details and the applicant's name and avatar. */
    private JsonObject view(JsonObject a) {
        JsonObject v = a.deepCopy();
        JsonObject e = enterprises.get(intOf(a, "EnterpriseId"));
        if (e != null) {
            v.add("EnterpriseName", e.get("Name"));
            copy(e, v, "BusinessLicenseNo", "Corporation", "Phone", "Email");
        }
        JsonObject user = server.account.users.get(text(a, "UserId"));
        if (user != null) {
            v.add("UserName", user.get("Name"));
            v.add("Url", user.get("Url"));
        }
        return v;
    }

    private List<JsonObject> factories(JsonObject user) {
        String owner = intOf(user, "EnterpriseId") > 0 ? "e" + intOf(user, "EnterpriseId") : "u" + text(user, "Id");
        return factories.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static JsonObject factory(JsonObject body, JsonObject f) {
        if (text(body, "Name") == null) {
            throw new StandInServer.Failure(400, "the dye factory name is required");
        }
        copy(body, f, "Name", "Contact", "Phone");
        return f;
    }

    /** Base URL of the VOD storage stand-in (started on first use): PUT with the upload auth stores a file, GET serves it. */
    private synchronized String storageUrl() throws IOException {
        if (storage == null) {
            storage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            storage.createContext("/vod/", this::serveStorage);
            storage.start();
        }
        return "http://127.0.0.1:" + storage.getAddress().getPort() + "/vod/";
    }

    private void serveStorage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/vod/".length());
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer = null;
        synchronized (images) {
            if ("PUT".equals(exchange.getRequestMethod())) {
                String auth = uploadAuths.get(name);
                if (auth != null && auth.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
                    uploadAuths.remove(name);
                    images.put(name, body);
                    answer = new byte[0];
                }
            } else {
                answer = images.get(name);
                exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
            }
        }
        int status = answer == null ? ("PUT".equals(exchange.getRequestMethod()) ? 403 : 404) : 200;
        answer = answer == null ? new byte[0] : answer;
        exchange.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
