package memberapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): subsidy notices and their items, policies, the
 * ID-card search, projects, eligibility, applications, areas and the social-card activation.
 */
public class SubsidyEndpoints {
    private static final String P = "/member/api/";

    static void register(MemberApiServer s) {
        s.api(P + "cms/SubsidyPubRecord/queryTitleV2", r -> titles(r, "subsidyNotices"));
        s.api(P + "cms/SubsidyPubRecord/queryListByApp", r -> r.page(byArea(r, "subsidyNotices")));
        s.api(P + "cms/SubsidyPubRecord/addPv", r -> r.store.countView(ContentEndpoints.item(r, "subsidyNotices")));
        s.api(P + "cms/SubsidyPubItem/getPubItemList", SubsidyEndpoints::noticeItems);
        s.api(P + "cms/PolicyInfo/queryTitleV2", r -> titles(r, "policies"));
        s.api(P + "cms/PolicyInfo/queryV2", SubsidyEndpoints::policies);
        s.api(P + "cms/PolicyInfo/addPv", r -> r.store.countView(ContentEndpoints.item(r, "policies")));
        s.api(P + "cms/SubsidyPubSearchItem/query", SubsidyEndpoints::search);
        s.api(P + "cms/SubsidyPubSearch/addPv", r -> r.store.countView(ContentEndpoints.item(r, "subsidySearchItems")));
        s.api(P + "cms/SubsidyProject/queryBySubsidyReq", SubsidyEndpoints::projects);
        s.api(P + "cms/SubsidyReq/checkCanReqV2", SubsidyEndpoints::checkCanReq);
        s.api(P + "cms/SubsidyReq/save", SubsidyEndpoints::save);
        s.api(P + "cms/SubsidyReq/queryReqLogByMember", SubsidyEndpoints::records);
        s.api(P + "common/Area/query", r -> r.page(r.store.childAreas(r.str("pid").isEmpty() ? "-1" : r.str("pid"))));
        s.api(P + "common/Area/getDefaultArea", SubsidyEndpoints::defaultArea);
        s.api(P + "account/SocialSecurityActive/save", SubsidyEndpoints::activateSocialCard);
    }

    /** BirthAddressBean of the tabs: the member's areas from the top down, or else every area that has records. */
    static Object titles(Request r, String list) {
        String area = ContentEndpoints.userArea(r);
        List<String> ids = new ArrayList<>(r.store.chain(area));
        if (ids.isEmpty()) {
            for (JsonObject item : r.store.list(list)) {
                String id = Request.text(item, "areaId");
                if (!ids.contains(id) && r.store.area(id) != null) ids.add(id);
            }
            ids.sort(Comparator.comparingInt((String id) -> r.store.chain(id).size()).thenComparing(Comparator.naturalOrder()));
        }
        JsonArray areas = new JsonArray();
        for (String id : ids) areas.add(r.store.areaInfo(id));
        JsonObject o = new JsonObject();
        o.add("birthAddressJson", areas);
        return o;
    }

    /** The records of one area tab (the body's areaId), newest first. */
    static List<JsonObject> byArea(Request r, String list) {
        return Store.newestFirst(r.store.where(list, "areaId", r.required("areaId", "请选择地区")));
    }

    /** {recordId, keyword}: a notice's items whose name or detail values hold the keyword. */
    static Object noticeItems(Request r) {
        String keyword = r.str("keyword").trim();
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : r.store.where("subsidyNoticeItems", "recordId", r.required("recordId", "缺少公示编号"))) {
            if (keyword.isEmpty() || item.toString().contains(keyword)) items.add(item);
        }
        return r.page(items);
    }

    /** SubsidyPolicyBean pages of an area tab, departments (adminDepId) expanded to {_id, name}. */
    static Object policies(Request r) {
        JsonObject page = r.page(byArea(r, "policies"));
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonArray deps = new JsonArray();
            for (JsonElement id : e.getAsJsonObject().getAsJsonArray("adminDepId")) {
                deps.add(r.out(r.store.find("departments", id.getAsString())));
            }
            e.getAsJsonObject().add("adminDepId", deps);
        }
        return page;
    }

    /** {idCard}: the published subsidy items of that ID number, for a logged-in member only. */
    static Object search(Request r) {
        r.user();
        String idCard = r.str("idCard").trim().toUpperCase();
        List<JsonObject> items = idCard.isEmpty() ? new ArrayList<>() : r.store.where("subsidySearchItems", "idCard", idCard);
        return r.page(Store.newestFirst(items));
    }

    static boolean open(JsonObject project) {
        long now = System.currentTimeMillis();
        return project.get("isOpen").getAsBoolean() && project.get("reqStartTime").getAsLong() <= now
                && now <= project.get("reqEndTime").getAsLong();
    }

    /** SubsidyItemBean: isOpen within the application window, areaName, the roster left out. */
    static JsonObject projectOut(Request r, JsonObject project) {
        JsonObject o = r.out(project);
        o.addProperty("isOpen", open(project));
        o.addProperty("areaName", Request.text(r.store.area(Request.text(project, "areaId")), "name"));
        o.remove("idCards");
        return o;
    }

    /** {areaId}: the projects of that area and the areas above it. */
    static Object projects(Request r) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonObject project : ContentEndpoints.inArea(r, r.store.list("subsidyProjects"), r.required("areaId", "请选择地区"))) {
            projects.add(projectOut(r, project));
        }
        return r.page(projects);
    }

    static JsonObject project(Request r, String id) {
        JsonObject project = r.store.find("subsidyProjects", id);
        if (project == null) throw new ApiError(404, "补贴项目不存在");
        if (!open(project)) throw new ApiError(400, "该项目当前不在申请期内");
        return project;
    }

    static boolean alreadyApplied(Store store, JsonObject user, String projectId) {
        for (JsonObject req : store.where("subsidyReqs", "memberId", Request.text(user, "_id"))) {
            if (Request.text(req, "projectId").equals(projectId) && req.get("status").getAsInt() != 2) return true;
        }
        return false;
    }

    /** The roster of a project (idCards); an empty roster admits everyone. */
    static boolean inRoster(JsonObject project, String idCard) {
        JsonArray roster = project.has("idCards") ? project.getAsJsonArray("idCards") : new JsonArray();
        return roster.size() == 0 || roster.toString().contains("\"" + idCard.toUpperCase() + "\"");
    }

    /** {itemId, areaId, idCard} → ReqStatusBean {canReq}: the area and roster decide; closed or applied is refused. */
    static Object checkCanReq(Request r) {
        JsonObject project = project(r, r.required("itemId", "缺少项目编号"));
        JsonObject user = r.userOrNull();
        if (user != null && alreadyApplied(r.store, user, Request.text(project, "_id"))) {
            throw new ApiError(400, "您已提交过该项目的申请，请勿重复申请");
        }
        String area = r.str("areaId").isEmpty() ? ContentEndpoints.userArea(r) : r.str("areaId");
        String idCard = r.str("idCard").isEmpty() && user != null ? Request.text(user, "icCard") : r.str("idCard");
        boolean can = r.store.within(Request.text(project, "areaId"), area) && (idCard.isEmpty() || inRoster(project, idCard));
        JsonObject o = new JsonObject();
        o.addProperty("canReq", can);
        return o;
    }

    /** {name, idCard, phone, projectId, areaId, fileList "id1,id2,"}: the member's application, checked and stored. */
    static Object save(Request r) {
        JsonObject user = r.user();
        JsonObject project = project(r, r.required("projectId", "缺少项目编号"));
        String name = r.required("name", "请输入申请人姓名");
        String idCard = r.required("idCard", "请输入身份证号码").toUpperCase();
        if (!user.get("verifiedStatus").getAsBoolean()) throw new ApiError(400, "请先完成实名认证");
        if (!idCard.equals(Request.text(user, "icCard")) || !name.equals(Request.text(user, "name"))) {
            throw new ApiError(400, "申请人身份信息与实名认证信息不一致");
        }
        if (!Store.validPhone(r.str("phone").trim())) throw new ApiError(400, "请输入正确的手机号码");
        if (alreadyApplied(r.store, user, Request.text(project, "_id"))) throw new ApiError(400, "您已提交过该项目的申请，请勿重复申请");
        String area = Request.text(user, "birthAddressId");
        if (area.isEmpty()) throw new ApiError(400, "请先设置户籍地址");
        if (!r.store.within(Request.text(project, "areaId"), area)) throw new ApiError(400, "您的户籍地不在该项目的申请范围内");
        if (!inRoster(project, idCard)) throw new ApiError(400, "未查询到您的数据，暂时无法提交申请");
        if (project.get("isBodyCheck").getAsBoolean() && user.get("verifyTime").getAsLong()
                + project.get("bodyCheckExpire").getAsLong() * Store.DAY < System.currentTimeMillis()) {
            throw new ApiError(400, "人脸识别认证已过期，请重新认证");
        }
        JsonArray files = FileEndpoints.fileIds(r.store, r.str("fileList"));
        if (project.get("needUploadFile").getAsBoolean() && files.size() == 0) throw new ApiError(400, "请上传申请材料");
        JsonObject req = new JsonObject();
        req.addProperty("_id", r.store.newId("subsidyReq"));
        req.addProperty("memberId", Request.text(user, "_id"));
        req.addProperty("projectId", Request.text(project, "_id"));
        req.addProperty("name", name);
        req.addProperty("idCard", idCard);
        req.addProperty("phone", r.str("phone").trim());
        req.addProperty("areaId", r.str("areaId"));
        req.add("fileIds", files);
        req.addProperty("status", 1);
        req.addProperty("createTime", System.currentTimeMillis());
        r.store.list("subsidyReqs").add(req);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(req, "_id"));
        return o;
    }

    /** SubsidyRecordBean pages of the member: status, projectId as {_id, name}. */
    static Object records(Request r) {
        JsonObject user = r.user();
        JsonObject page = r.page(Store.newestFirst(r.store.where("subsidyReqs", "memberId", Request.text(user, "_id"))));
        for (JsonElement e : page.getAsJsonArray("list")) {
            JsonObject project = r.store.find("subsidyProjects", Request.text(e.getAsJsonObject(), "projectId"));
            JsonObject ref = new JsonObject();
            ref.addProperty("_id", Request.text(project, "_id"));
            ref.addProperty("name", Request.text(project, "name"));
            e.getAsJsonObject().add("projectId", r.out(ref));
        }
        return page;
    }

    /** AddressInfo of the member's household area, or the seed's default area. */
    static Object defaultArea(Request r) {
        String area = ContentEndpoints.userArea(r);
        return r.store.areaInfo(area.isEmpty() ? Request.text(r.store.seed, "defaultAreaId") : area);
    }

    /** {idCardFront, idCardBack, socialSecurityCard}: the ids of the three uploaded photos, after a passed face check. */
    static Object activateSocialCard(Request r) {
        JsonObject user = r.user();
        if (!user.get("verifiedStatus").getAsBoolean()) throw new ApiError(400, "请先完成实名认证");
        if (user.get("activeSocialCardSuccess").getAsBoolean()) throw new ApiError(400, "您的社保卡已激活，请勿重复提交");
        JsonArray files = FileEndpoints.fileIds(r.store,
                r.str("idCardFront") + "," + r.str("idCardBack") + "," + r.str("socialSecurityCard"));
        if (files.size() < 3) throw new ApiError(400, "请上传身份证正反面和社保卡照片");
        if (!user.has("faceCheckTime") || user.get("faceCheckTime").getAsLong() + 30 * 60 * 1000 < System.currentTimeMillis()) {
            throw new ApiError(400, "请先完成人脸识别认证");
        }
        JsonObject active = new JsonObject();
        active.addProperty("_id", r.store.newId("socialActive"));
        active.addProperty("memberId", Request.text(user, "_id"));
        active.add("fileIds", files);
        active.addProperty("createTime", System.currentTimeMillis());
        r.store.list("socialSecurityActives").add(active);
        user.addProperty("activeSocialCardSuccess", true);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(active, "_id"));
        return o;
    }
}
