package memberapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Part of the member API stand-in (see MemberApiServer): its state, in memory. Seeded at start from one
 * plain data file (stubs/memberapi/seed.json, relative to the working directory; the system property
 * memberapi.seed names another). Each top-level array of the seed is a list of records keyed by "_id";
 * lists the endpoints create (users, applications, uploads ...) start empty.
 */
public class Store {
    static final long DAY = 24L * 3600 * 1000;
    private static final long SMS_VALID = 5 * 60 * 1000;

    final JsonObject seed;
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private final Map<String, JsonObject> areas = new LinkedHashMap<>();
    /** token (the user's sid) → user _id */
    private final Map<String, String> tokens = new HashMap<>();
    /** phone|type → {code, expires} */
    private final Map<String, JsonObject> smsCodes = new HashMap<>();
    final Map<String, String> lastSmsCode = new HashMap<>();
    final Set<String> hiddenAdPositions = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    boolean faceCheckPasses = true;
    final SecureRandom random = new SecureRandom();
    private long nextId = 1000;

    private Store(JsonObject seed) {
        this.seed = seed;
        for (JsonObject area : list("areas")) areas.put(Request.text(area, "pid"), area);
    }

    static Store load() throws IOException {
        String path = System.getProperty("memberapi.seed", "stubs/memberapi/seed.json");
        String text = new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    // ---- records ----

    /** The named list: a seed array, or a list the endpoints fill. */
    public List<JsonObject> list(String name) {
        return lists.computeIfAbsent(name, n -> {
            List<JsonObject> items = new ArrayList<>();
            JsonElement array = seed.get(n);
            if (array != null && array.isJsonArray()) {
                for (JsonElement e : array.getAsJsonArray()) if (e.isJsonObject()) items.add(e.getAsJsonObject());
            }
            return items;
        });
    }

    public JsonObject find(String list, String id) {
        for (JsonObject item : list(list)) if (Request.text(item, "_id").equals(id)) return item;
        return null;
    }

    /** A record of any list by its _id. */
    public JsonObject findAny(String id) {
        for (String name : seed.keySet()) list(name);
        for (List<JsonObject> items : lists.values()) {
            for (JsonObject item : items) if (Request.text(item, "_id").equals(id)) return item;
        }
        return null;
    }

    public String newId(String prefix) {
        return prefix + "-" + (nextId++);
    }

    /** Adds one to the item's "pv" and returns {"pv": n}. */
    public JsonObject countView(JsonObject item) {
        int pv = item.has("pv") ? item.get("pv").getAsInt() + 1 : 1;
        item.addProperty("pv", pv);
        JsonObject o = new JsonObject();
        o.addProperty("pv", pv);
        return o;
    }

    /** Items of a list whose field equals value (all items when value is empty). */
    public List<JsonObject> where(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : list(list)) {
            if (value.isEmpty() || Request.text(item, field).equals(value)) out.add(item);
        }
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>(items);
        out.sort((a, b) -> Long.compare(time(b), time(a)));
        return out;
    }

    static long time(JsonObject item) {
        return item.has("createTime") ? item.get("createTime").getAsLong() : 0;
    }

    // ---- users and tokens ----

    public JsonObject userByToken(String token) {
        String id = token == null || token.isEmpty() ? null : tokens.get(token);
        return id == null ? null : find("users", id);
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject user : list("users")) if (Request.text(user, "telephone").equals(phone)) return user;
        return null;
    }

    /** Issues a new token (the user's sid). */
    public String issueToken(JsonObject user) {
        String token = hex(16);
        tokens.put(token, Request.text(user, "_id"));
        return token;
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    public void dropTokens(JsonObject user) {
        tokens.values().removeIf(id -> id.equals(Request.text(user, "_id")));
    }

    String hex(int bytes) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < bytes; i++) b.append(String.format("%02x", random.nextInt(256)));
        return b.toString();
    }

    // ---- SMS codes ----

    /** A new random four-digit code (the app's code boxes hold four) for phone and type, printed to standard output (how a user reads it here). */
    public String sendSms(String phone, String type) {
        String code = String.format("%04d", random.nextInt(10000));
        JsonObject sent = new JsonObject();
        sent.addProperty("code", code);
        sent.addProperty("expires", System.currentTimeMillis() + SMS_VALID);
        smsCodes.put(phone + "|" + type, sent);
        lastSmsCode.put(phone, code);
        System.out.println("【短信】手机号 " + phone + "（" + type + "）验证码: " + code + "，5分钟内有效");
        System.out.flush();
        return code;
    }

    /** Checks a code sent to phone under a type that typeOk accepts; a matching code is used up. */
    public void checkSms(String phone, String code, Predicate<String> typeOk) {
        boolean sent = false;
        for (Map.Entry<String, JsonObject> e : smsCodes.entrySet()) {
            String[] key = e.getKey().split("\\|", 2);
            if (!key[0].equals(phone) || !typeOk.test(key[1])) continue;
            if (e.getValue().get("expires").getAsLong() < System.currentTimeMillis()) continue;
            sent = true;
            if (Request.text(e.getValue(), "code").equals(code.trim())) {
                smsCodes.remove(e.getKey());
                return;
            }
        }
        throw new MemberApiServer.ApiError(400, sent ? "验证码错误" : "验证码已失效，请重新获取");
    }

    // ---- areas ----

    public JsonObject area(String pid) {
        return areas.get(pid);
    }

    /** Area ids from the top level down to pid; empty for an unknown area. */
    public List<String> chain(String pid) {
        List<String> ids = new ArrayList<>();
        for (JsonObject a = areas.get(pid); a != null && !ids.contains(Request.text(a, "pid"));
             a = areas.get(Request.text(a, "parentId"))) {
            ids.add(Request.text(a, "pid"));
        }
        Collections.reverse(ids);
        return ids;
    }

    /** An item of itemArea is shown for areaId: either is empty, or itemArea is areaId or above it. */
    public boolean within(String itemArea, String areaId) {
        return itemArea.isEmpty() || areaId.isEmpty() || chain(areaId).contains(itemArea);
    }

    /** "省,市,区" */
    public String pathStr(String pid) {
        List<String> names = new ArrayList<>();
        for (String id : chain(pid)) names.add(Request.text(areas.get(id), "name"));
        return String.join(",", names);
    }

    /** The AddressInfo shape: pid, name, parentId, level, pathStr. */
    public JsonObject areaInfo(String pid) {
        JsonObject a = areas.get(pid).deepCopy();
        a.addProperty("level", chain(pid).size());
        a.addProperty("pathStr", pathStr(pid));
        return a;
    }

    public List<JsonObject> childAreas(String parentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : areas.values()) {
            if (Request.text(a, "parentId").equals(parentId)) out.add(areaInfo(Request.text(a, "pid")));
        }
        return out;
    }

    // ---- checks shared by several endpoints ----

    /** An 18-character resident ID number with a valid check digit (GB 11643). */
    public static boolean validIdCard(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weight[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean validPhone(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
