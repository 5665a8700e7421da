package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * Part of the member API stand-in (see MemberApiServer): one JSON request body, with the common keys
 * every app request carries (token, deviceId, versionName, androidType, systemType), and the helpers
 * the endpoints share: the current user from the token, paging, and the shape of answers.
 */
public class Request {
    public final MemberApiServer server;
    public final Store store;
    public final JsonObject body;

    Request(MemberApiServer server, JsonObject body) {
        this.server = server;
        this.store = server.store;
        this.body = body;
    }

    /** The value as text; "" when absent or null. */
    public String str(String key) {
        return text(body, key);
    }

    public int integer(String key, int otherwise) {
        try {
            return str(key).isEmpty() ? otherwise : (int) Double.parseDouble(str(key));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    public boolean bool(String key) {
        return "true".equals(str(key));
    }

    /** A value that must be given; refuses the request with msg otherwise. */
    public String required(String key, String msg) {
        String value = str(key).trim();
        if (value.isEmpty()) throw new MemberApiServer.ApiError(400, msg);
        return value;
    }

    /** The user of the body's token, or null when the token is missing or unknown. */
    public JsonObject userOrNull() {
        return store.userByToken(str("token"));
    }

    /** The user of the body's token; a missing or unknown token is refused with code 401. */
    public JsonObject user() {
        JsonObject user = userOrNull();
        if (user == null) throw new MemberApiServer.ApiError(401, "登录已失效，请重新登录");
        return user;
    }

    /** One page of items, {"list","page","pageSize","totalNum"}, cut by the body's page and pageSize. */
    public JsonObject page(List<JsonObject> items) {
        int page = Math.max(1, integer("page", 1));
        int pageSize = Math.max(1, integer("pageSize", items.isEmpty() ? 10 : items.size()));
        long from = (long) (page - 1) * pageSize;
        JsonArray list = new JsonArray();
        for (long i = from; i < items.size() && i < from + pageSize; i++) list.add(out(items.get((int) i)));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("page", page);
        o.addProperty("pageSize", pageSize);
        o.addProperty("totalNum", items.size());
        return o;
    }

    /** A copy for an answer: links made absolute, and "id" beside "_id". */
    public JsonObject out(JsonObject item) {
        JsonObject o = item.deepCopy();
        fix(o);
        return o;
    }

    private void fix(JsonObject o) {
        if (o.has("_id") && !o.has("id")) o.add("id", o.get("_id"));
        for (String key : new java.util.ArrayList<>(o.keySet())) {
            JsonElement v = o.get(key);
            if (v.isJsonObject()) {
                fix(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement e : v.getAsJsonArray()) if (e.isJsonObject()) fix(e.getAsJsonObject());
            } else if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && v.getAsString().startsWith("/")
                    && !key.equals("pathStr") && !key.equals("birthAddress")) {
                o.addProperty(key, server.url() + v.getAsString());
            }
        }
    }

    static String text(JsonObject o, String key) {
        if (o == null) return "";
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
}
