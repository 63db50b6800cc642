/*
 * The stand-in server's data: the seed (stubs/data/seed.json) loaded at start, changed in memory by
 * the calls, and the sessions of the tokens it issues. Callers hold the Data.class lock.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Data {

    public static JsonObject root;
    private static final Map<String, JsonObject> SESSIONS = new HashMap<>();
    /** The user who logged in last: SocketVerify's PIN check carries no user name. */
    static JsonObject lastLogin;

    private Data() {
    }

    /** The instant the seed's "minutes before now" count back from: the server's start, to the minute. */
    static java.time.Instant base = java.time.Instant.now();

    static synchronized void load(File seed) throws IOException {
        base = java.time.Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MINUTES);
        root = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        // each area may keep its own seed beside it (stubs/data/<area>.json): their members join the root
        File[] areas = seed.getAbsoluteFile().getParentFile().listFiles((dir, name) -> name.endsWith(".json") && !name.equals(seed.getName()));
        if (areas != null) {
            java.util.Arrays.sort(areas);
            for (File area : areas) {
                JsonObject more = JsonParser.parseString(new String(Files.readAllBytes(area.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : more.entrySet()) root.add(e.getKey(), e.getValue());
            }
        }
        SESSIONS.clear();
        lastLogin = null;
    }

    public static JsonArray array(String name) {
        if (!root.has(name)) root.add(name, new JsonArray());
        return root.getAsJsonArray(name);
    }

    /** The objects of a seed array whose field equals value (compared as strings). */
    public static List<JsonObject> where(String array, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(array)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(String.valueOf(value))) out.add(o);
        }
        return out;
    }

    public static JsonObject first(String array, String field, Object value) {
        List<JsonObject> found = where(array, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public static JsonObject user(String usr) {
        for (JsonElement e : array("users")) {
            JsonObject u = e.getAsJsonObject();
            if (u.get("usr").getAsString().equalsIgnoreCase(usr)) return u;
        }
        return null;
    }

    /** The user when usr and pwd match, else null. */
    public static JsonObject login(String usr, String pwd) {
        JsonObject u = user(usr == null ? "" : usr);
        return u != null && u.get("pwd").getAsString().equals(pwd) ? u : null;
    }

    public static JsonObject company(JsonObject user) {
        return first("companies", "cid", user.get("cid").getAsString());
    }

    public static String str(JsonObject o, String field) {
        return o == null || !o.has(field) || o.get(field).isJsonNull() ? "" : o.get(field).getAsString();
    }

    static void openSession(String token, JsonObject user) {
        SESSIONS.put(token, user);
        lastLogin = user;
    }

    static JsonObject session(String token) {
        return token == null ? null : SESSIONS.get(token);
    }

    static void closeSession(String token) {
        SESSIONS.remove(token);
    }

    /** Now in the company's time zone (minutes east of UTC, as the app reads it). */
    public static ZonedDateTime now(JsonObject company) {
        String tz = str(company, "timezone");
        return ZonedDateTime.now(tz.isEmpty() ? ZoneOffset.UTC : ZoneOffset.ofTotalSeconds(Integer.parseInt(tz) * 60));
    }

    /** The seed's time base in the company's time zone. */
    public static ZonedDateTime base(JsonObject company) {
        return base.atZone(now(company).getZone());
    }

    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss");
}
