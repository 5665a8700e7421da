/*
 * Registers the content routes on the server, and each handler reads lists from the shared Store.
 * Banners, news and adverts are filtered to an area through store.within, and adverts also to
 * their start and end times. News in a column that needs login requires a member. Message reads
 * are recorded in the member's readMessageIds: messages adds to that list, and messageTypes counts
 * unread messages against it.
 */
package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): home content, adverts, news, government
 * publications, messages (read state kept per member) and the client version.
 */
public class ContentEndpoints {
    private static final String P = "/member/api/";

    static void register(MemberApiServer s) {
        s.api(P + "cms/HomeContent/getContentV2", ContentEndpoints::home);
        for (String position : new String[]{"open", "bottom", "pop"}) {
            s.api(P + "cms/Advertisement/" + position, r -> r.page(ads(r, position)));
        }
        s.api(P + "cms/NewsColumn/query", r -> r.page(r.store.list("newsColumns")));
        s.api(P + "cms/News/listV2", ContentEndpoints::news);
        s.api(P + "cms/GovPublishColumn/queryByApp", r -> r.page(r.store.list("govPublishColumns")));
        s.api(P + "cms/GovPublishColumn/queryAreaColumnByApp", ContentEndpoints::govAreas);
        s.api(P + "cms/GovPublish/queryByApp", ContentEndpoints::govPublishes);
        s.api(P + "cms/GovPublish/addPv", r -> r.store.countView(item(r, "govPublishes")));
        s.api(P + "cms/MessagePushType/query", ContentEndpoints::messageTypes);
        s.api(P + "cms/MessagePush/list", ContentEndpoints::messages);
        s.api(P + "common/ClientVersion/getVersion", ContentEndpoints::version);
    }

    /** The record of list named by the body's _id (the PV counters' key). */
    static JsonObject item(Request r, String list) {
        JsonObject item = r.store.find(list, r.required("_id", "缺少记录编号"));
        if (item == null) throw new ApiError(404, "记录不存在");
        return item;
    }

    /** The logged-in member's household area, or "". */
    static String userArea(Request r) {
        JsonObject user = r.userOrNull();
        return user == null ? "" : Request.text(user, "birthAddressId");
    }

    static List<JsonObject> inArea(Request r, List<JsonObject> items, String areaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) if (r.store.within(Request.text(item, "areaId"), areaId)) out.add(item);
        return out;
    }

    /** Adverts of a position for the member's area, within their time window. */
    static List<JsonObject> ads(Request r, String position) {
        List<JsonObject> out = new ArrayList<>();
        if (r.store.hiddenAdPositions.contains(position)) return out;
        long now = System.currentTimeMillis();
        for (JsonObject ad : inArea(r, r.store.where("ads", "position", position), userArea(r))) {
            if (ad.has("startTime") && ad.get("startTime").getAsLong() > now) continue;
            if (ad.has("endTime") && ad.get("endTime").getAsLong() < now) continue;
            out.add(ad);
        }
        return out;
    }

    /** HomeBean: banner, news (the ticker: newest open news), channel (icons), advertisement. */
    static Object home(Request r) {
        String area = userArea(r);
        JsonObject home = new JsonObject();
        home.add("banner", outAll(r, inArea(r, r.store.list("homeBanners"), area)));
        List<JsonObject> ticker = new ArrayList<>();
        for (JsonObject news : Store.newestFirst(inArea(r, r.store.list("news"), area))) {
            JsonObject column = r.store.find("newsColumns", Request.text(news, "columnId"));
            if (ticker.size() < 5 && column != null && !column.get("needLogin").getAsBoolean()) ticker.add(news);
        }
        home.add("news", outAll(r, ticker));
        home.add("channel", outAll(r, r.store.list("homeIcons")));
        home.add("advertisement", outAll(r, ads(r, "home")));
        return home;
    }

    static JsonArray outAll(Request r, List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject item : items) a.add(r.out(item));
        return a;
    }

    /** {type (column _id), areaId, page, pageSize}: a column that needs login is the member's only. */
    static Object news(Request r) {
        String columnId = r.str("type");
        JsonObject column = r.store.find("newsColumns", columnId);
        if (!columnId.isEmpty() && column == null) throw new ApiError(404, "新闻栏目不存在");
        if (column != null && column.get("needLogin").getAsBoolean()) r.user();
        List<JsonObject> items = inArea(r, r.store.where("news", "columnId", columnId), r.str("areaId"));
        return r.page(Store.newestFirst(items));
    }

    /** {publishColumnId} → BirthAddressListBean: the column's areas as {_id, name}. */
    static Object govAreas(Request r) {
        JsonObject column = r.store.find("govPublishColumns", r.required("publishColumnId", "缺少栏目编号"));
        if (column == null) throw new ApiError(404, "栏目不存在");
        JsonArray areas = new JsonArray();
        for (JsonElement pid : column.getAsJsonArray("areaIds")) {
            JsonObject area = new JsonObject();
            area.addProperty("_id", pid.getAsString());
            area.addProperty("name", Request.text(r.store.area(pid.getAsString()), "name"));
            areas.add(r.out(area));
        }
        JsonObject o = new JsonObject();
        o.add("birthAddressJson", areas);
        return o;
    }

    /** {publishColumnId, areaId, page, pageSize}: top items first, then newest. */
    static Object govPublishes(Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : Store.newestFirst(r.store.where("govPublishes", "columnId", r.str("publishColumnId")))) {
            if (r.str("areaId").isEmpty() || Request.text(item, "areaId").equals(r.str("areaId"))) items.add(item);
        }
        items.sort((a, b) -> Boolean.compare(b.get("isTop").getAsBoolean(), a.get("isTop").getAsBoolean()));
        JsonObject page = r.page(items);
        for (JsonElement e : page.getAsJsonArray("list")) e.getAsJsonObject().add("top", e.getAsJsonObject().get("isTop"));
        return page;
    }

    static JsonArray readIds(JsonObject user) {
        if (!user.has("readMessageIds")) user.add("readMessageIds", new JsonArray());
        return user.getAsJsonArray("readMessageIds");
    }

    /** ItemCount per type: typeId, typeName, img, message (the newest title), counts (the member's unread). */
    static Object messageTypes(Request r) {
        JsonObject user = r.userOrNull();
        List<JsonObject> types = new ArrayList<>();
        for (JsonObject type : r.store.list("messageTypes")) {
            JsonObject o = type.deepCopy();
            List<JsonObject> messages = Store.newestFirst(r.store.where("messages", "typeId", Request.text(type, "typeId")));
            o.addProperty("message", messages.isEmpty() ? "" : Request.text(messages.get(0), "title"));
            int unread = 0;
            for (JsonObject m : messages) {
                if (user != null && !readIds(user).contains(m.get("_id"))) unread++;
            }
            o.addProperty("counts", unread);
            types.add(o);
        }
        return r.page(types);
    }

    /** {typeId, page, pageSize}: the messages listed are marked read for the member. */
    static Object messages(Request r) {
        String typeId = r.required("typeId", "缺少消息类型");
        if (r.store.where("messageTypes", "typeId", typeId).isEmpty()) throw new ApiError(404, "消息类型不存在");
        JsonObject page = r.page(Store.newestFirst(r.store.where("messages", "typeId", typeId)));
        JsonObject user = r.userOrNull();
        if (user != null) {
            for (JsonElement m : page.getAsJsonArray("list")) {
                if (!readIds(user).contains(m.getAsJsonObject().get("_id"))) readIds(user).add(m.getAsJsonObject().get("_id"));
            }
        }
        return page;
    }

    /** {versionType, version} → VersionInfo of the latest client: versionCode, versionName, content, asmanda, path. */
    static Object version(Request r) {
        // The request's version field is never read, so every caller gets the seed's clientVersion
        // without its apkFile, plus a path that FileEndpoints.apk serves.
        JsonObject version = r.store.seed.getAsJsonObject("clientVersion").deepCopy();
        version.remove("apkFile");
        version.addProperty("versionType", r.str("versionType").isEmpty() ? "1" : r.str("versionType"));
        version.addProperty("path", "/download/app-" + version.get("versionCode").getAsInt() + ".apk");
        return r.out(version);
    }
}
