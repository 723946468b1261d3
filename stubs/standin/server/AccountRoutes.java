/* Part of the backend stand-in (see StandInServer): the endpoints of one area, with their state. */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Users, tokens, login by password or code, registration, verification codes (kept here, sent
 * nowhere), password reset, and the static lists: app versions, banners and menus.
 */
public class AccountRoutes {
    private final StandInServer server;
    /** Users by Id, in the UserModel shape (PascalCase keys) plus their Password. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> versions = new LinkedHashMap<>();
    private final List<JsonObject> banners = new ArrayList<>();
    private final Map<Integer, JsonObject> menus = new LinkedHashMap<>();
    private final Random random = new Random();

    AccountRoutes(StandInServer server) {
        this.server = server;
        publishVersion(2, "1.0.0", "", "", 0);
        for (int position = 3; position <= 4; position++) {
            for (int i = 1; i <= 3; i++) {
                JsonObject banner = new JsonObject();
                banner.addProperty("Id", banners.size() + 1);
                banner.addProperty("BannerPosition", position);
                banner.addProperty("Sort", i);
                banner.addProperty("Url", "android.resource://com.dorvirio.aidyeing/mipmap/guide" + i);
                banners.add(banner);
            }
        }
        JsonObject menu = new JsonObject();
        menu.addProperty("Id", 2);
        menu.addProperty("Funtion", "配色可行性分析");
        JsonArray content = new JsonArray();
        for (int i = 1; i <= 3; i++) {
            JsonObject item = new JsonObject();
            item.addProperty("Index", i - 1);
            item.addProperty("Type", "image");
            item.addProperty("Content", "android.resource://com.dorvirio.aidyeing/mipmap/guide" + i);
            content.add(item);
        }
        menu.add("Content", content);
        menu.addProperty("CreateDate", now());
        menus.put(2, menu);

        server.app("POST", "Login", req -> login(req.json().getAsJsonObject()));
        server.app("PUT", "Login", req -> resetPassword(req.json().getAsJsonObject()));
        server.app("GET", "User", req -> {
            if (req.param("Account") != null) {
                return find(req.param("Account")).get("Id").getAsString();
            }
            return view(user(req.param("Id")), false);
        });
        server.app("POST", "User", req -> register(req.json().getAsJsonObject()));
        server.app("POST", "SendSMS", req -> sendCode(text(req.json().getAsJsonObject(), "Phone")));
        server.app("POST", "SendEmail", req -> sendCode(text(req.json().getAsJsonObject(), "ToAddress")));
        server.app("POST", "Code", req -> {
            JsonObject body = req.json().getAsJsonObject();
            checkCode(text(body, "Account"), text(body, "Code"));
            return true;
        });
        server.app("GET", "Versions", req -> {
            JsonObject version = versions.get(req.intParam("Type", 0));
            if (version == null) {
                throw new StandInServer.Failure(404, "no version");
            }
            return version;
        });
        server.app("GET", "Banner", req -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject banner : banners) {
                if (banner.get("BannerPosition").getAsInt() == req.intParam("BannerPosition", 0)) {
                    list.add(banner);
                }
            }
            return list;
        });
        server.app("GET", "Menu", req -> {
            JsonObject m = menus.get(req.intParam("Id", 0));
            if (m == null) {
                throw new StandInServer.Failure(404, "no menu");
            }
            return m;
        });
    }

    /** Publishes the newest app version of a type (2 = Android); Force 1 makes the update compulsory. */
    public synchronized void publishVersion(int type, String version, String content, String contentEn, int force) {
        JsonObject v = new JsonObject();
        v.addProperty("Id", type);
        v.addProperty("Version", version);
        v.addProperty("Content", content);
        v.addProperty("ContentEn", contentEn);
        v.addProperty("Force", force);
        v.addProperty("UpdateDate", now());
        versions.put(type, v);
    }

    /** Creates a user (Name = account, Phone or Email by its form) with a fresh Token. */
    public synchronized JsonObject createUser(String account, String password) {
        if (account == null || account.isEmpty() || password == null || password.isEmpty()) {
            throw new StandInServer.Failure(400, "account and password required");
        }
        if (lookup(account) != null) {
            throw new StandInServer.Failure(400, "account already registered");
        }
        JsonObject user = new JsonObject();
        user.addProperty("Id", UUID.randomUUID().toString());
        user.addProperty("Name", account);
        user.addProperty(account.contains("@") ? "Email" : "Phone", account);
        user.addProperty("Password", password);
        user.addProperty("Signature", "");
        user.addProperty("Url", "");
        user.addProperty("EnterpriseId", 0);
        user.addProperty("EnterpriseName", "");
        user.addProperty("Fueldepot", server.url("own"));
        user.addProperty("IsAdmin", false);
        user.addProperty("CreateDate", now());
        user.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        users.put(user.get("Id").getAsString(), user);
        return user;
    }

    /** The stored user of an Id; 404 when there is none. */
    public synchronized JsonObject user(String id) {
        JsonObject user = id == null ? null : users.get(id);
        if (user == null) {
            throw new StandInServer.Failure(404, "user not found");
        }
        return user;
    }

    /** The calling user, from "Basic base64(account:token)"; 403 when the token is not current. */
    public synchronized JsonObject caller(StandInServer.Request req) {
        String auth = req.authorization;
        if (auth != null && auth.startsWith("Basic ")) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            JsonObject user = colon < 0 ? null : lookup(pair.substring(0, colon));
            if (user != null && pair.substring(colon + 1).equals(text(user, "Token"))) {
                return user;
            }
        }
        throw new StandInServer.Failure(403, "login expired");
    }

    /** A user as the app reads it: without Password, and without Token unless just issued. */
    public JsonObject view(JsonObject user, boolean withToken) {
        JsonObject copy = user.deepCopy();
        copy.remove("Password");
        if (!withToken) {
            copy.remove("Token");
        }
        return copy;
    }

    /** The last code "sent" to an account (phone or e-mail; each send makes a new one), or null. */
    public synchronized String lastCode(String account) {
        return codes.get(account.toLowerCase());
    }

    /** Refuses (400) a code that is not the last one sent to the account; a checked code stays valid. */
    public synchronized void checkCode(String account, String code) {
        if (account == null || code == null || !code.equals(lastCode(account))) {
            throw new StandInServer.Failure(400, "wrong verification code");
        }
    }

    private synchronized JsonObject login(JsonObject body) {
        JsonObject user = find(text(body, "Account"));
        if (text(body, "Password") != null) {
            if (!text(body, "Password").equals(text(user, "Password"))) {
                throw new StandInServer.Failure(400, "wrong password");
            }
        } else {
            checkCode(text(body, "Account"), text(body, "Code"));
        }
        // The user's token stays valid across logins (a screen may log in again to check a password).
        return view(user, true);
    }

    private synchronized JsonObject resetPassword(JsonObject body) {
        JsonObject user = user(text(body, "Id"));
        if (lookup(text(body, "Account")) != user) {
            throw new StandInServer.Failure(400, "account does not match");
        }
        checkCode(text(body, "Account"), text(body, "Code"));
        if (text(body, "Password") == null) {
            throw new StandInServer.Failure(400, "password required");
        }
        user.addProperty("Password", text(body, "Password"));
        return view(user, false);
    }

    private synchronized JsonObject register(JsonObject body) {
        String account = text(body, "Phone") != null ? text(body, "Phone") : text(body, "Email");
        JsonObject user = createUser(account, text(body, "Password"));
        if (text(body, "Name") != null) {
            user.addProperty("Name", text(body, "Name"));
        }
        return view(user, true);
    }

    private synchronized String sendCode(String account) {
        if (account == null) {
            throw new StandInServer.Failure(400, "no address");
        }
        String code;
        do {
            code = String.format("%04d", random.nextInt(10000));
        } while (code.equals(lastCode(account)));
        codes.put(account.toLowerCase(), code);
        return null;
    }

    private JsonObject find(String account) {
        JsonObject user = lookup(account);
        if (user == null) {
            throw new StandInServer.Failure(404, "account not registered");
        }
        return user;
    }

    private JsonObject lookup(String account) {
        if (account != null) {
            for (JsonObject user : users.values()) {
                if (account.equals(text(user, "Phone")) || account.equalsIgnoreCase(text(user, "Email"))) {
                    return user;
                }
            }
        }
        return null;
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? null : e.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }
}
