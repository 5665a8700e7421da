/*
 * Registers the identity routes and the /api gateway on the server. A face check takes two steps:
 * faceToken stores a record in faceChecks whose _id becomes the bizId. faceResult must then get
 * that bizId back from the same member and bizType before it sets the verdict once and stamps the
 * member's check times. The gateway parses a JSON body and dispatches on cmd. It turns an ApiError
 * or any other RuntimeException into code 1.
 */
package memberapi;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): the face check (token, then result; the verdict
 * is the server's faceCheckPasses, settable for tests), the survival-check reminder, the device
 * authorisation report, the Lezhi login link, and the gateway (HttpUrlManager's final url, path /api)
 * that answers {"cmd":N,"data":{...}} with {"code":0,...} on success: 3062 the liveness result, 5000 the
 * electronic social card's signing parameters.
 */
public class IdentityEndpoints {
    private static final String P = "/member/api/common/";

    static void register(MemberApiServer s) {
        s.api(P + "AliBody/getToken", IdentityEndpoints::faceToken);
        s.api(P + "AliBody/checkResult", IdentityEndpoints::faceResult);
        s.api(P + "AliBody/checkNeedSeurvivalVerify", IdentityEndpoints::needVerify);
        s.api(P + "GrpcReq/authByApp", IdentityEndpoints::deviceAuth);
        s.api(P + "Lezhi/getLoginUrl", IdentityEndpoints::lezhiUrl);
        s.raw("/api", ex -> gateway(s.store, ex));
    }

    /** {bizType, name, idCard} → FaceVerifyBean {bizId, verifyToken}. */
    static Object faceToken(Request r) {
        JsonObject user = r.user();
        String name = r.required("name", "缺少姓名");
        String idCard = r.required("idCard", "缺少身份证号码").toUpperCase();
        if (!Store.validIdCard(idCard)) throw new ApiError(400, "身份证号码格式不正确");
        JsonObject check = new JsonObject();
        check.addProperty("_id", r.store.hex(12));
        check.addProperty("memberId", Request.text(user, "_id"));
        check.addProperty("bizType", r.str("bizType"));
        check.addProperty("name", name);
        check.addProperty("idCard", idCard);
        check.addProperty("verifyStatus", 0);
        check.addProperty("createTime", System.currentTimeMillis());
        r.store.list("faceChecks").add(check);
        JsonObject o = new JsonObject();
        o.addProperty("bizId", Request.text(check, "_id"));
        o.addProperty("verifyToken", r.store.hex(16));
        return o;
    }

    /** {bizType, bizId, isSaveCheckData} → FaceVerifyBean {bizId, verifyStatus 1}; a failed check is refused. */
    static Object faceResult(Request r) {
        JsonObject user = r.user();
        JsonObject check = r.store.find("faceChecks", r.required("bizId", "缺少认证编号"));
        if (check == null || !Request.text(check, "memberId").equals(Request.text(user, "_id"))) {
            throw new ApiError(404, "认证记录不存在");
        }
        if (!Request.text(check, "bizType").equals(r.str("bizType"))) throw new ApiError(400, "认证业务类型不一致");
        // No face is compared: the first result call sets verifyStatus from the store's
        // faceCheckPasses flag, 1 to pass or 2 to fail, and later calls keep that value.
        if (check.get("verifyStatus").getAsInt() == 0) check.addProperty("verifyStatus", r.store.faceCheckPasses ? 1 : 2);
        if (check.get("verifyStatus").getAsInt() != 1) throw new ApiError(400, "人脸比对未通过，请确认本人操作后重试");
        long now = System.currentTimeMillis();
        user.addProperty("faceCheckTime", now);
        if (r.bool("isSaveCheckData") && Request.text(check, "idCard").equals(Request.text(user, "icCard"))) {
            user.addProperty("verifyTime", now);
        }
        JsonObject o = new JsonObject();
        o.addProperty("bizId", Request.text(check, "_id"));
        o.addProperty("verifyStatus", 1);
        return o;
    }

    /** VerifyBean {needVerify}: a verified member whose survival check runs out within the seed's warnDays. */
    static Object needVerify(Request r) {
        JsonObject user = r.userOrNull();
        JsonObject rule = r.store.seed.getAsJsonObject("survivalVerify");
        boolean need = false;
        if (user != null && user.get("verifiedStatus").getAsBoolean() && user.get("verifyTime").getAsLong() > 0) {
            long left = user.get("verifyTime").getAsLong() + rule.get("validDays").getAsLong() * Store.DAY - System.currentTimeMillis();
            need = left < rule.get("warnDays").getAsLong() * Store.DAY;
        }
        JsonObject o = new JsonObject();
        o.addProperty("needVerify", need);
        return o;
    }

    static Object deviceAuth(Request r) {
        JsonObject user = r.user();
        JsonObject report = r.body.deepCopy();
        report.remove("token");
        report.addProperty("_id", r.store.newId("deviceAuth"));
        report.addProperty("memberId", Request.text(user, "_id"));
        r.store.list("deviceAuthReports").add(report);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(report, "_id"));
        return o;
    }

    /** ActiveInfo {url, imageUrl}: a one-time login link for the member (page /lezhi/login). */
    static Object lezhiUrl(Request r) {
        JsonObject user = r.user();
        JsonObject ticket = new JsonObject();
        ticket.addProperty("_id", r.store.hex(12));
        ticket.addProperty("memberId", Request.text(user, "_id"));
        r.store.list("lezhiTickets").add(ticket);
        JsonObject o = new JsonObject();
        o.addProperty("url", "/lezhi/login?ticket=" + Request.text(ticket, "_id"));
        o.add("imageUrl", r.store.seed.getAsJsonObject("lezhi").get("imageUrl"));
        return r.out(o);
    }

    /** The gateway: {"cmd":N,"data":{...}} → {"code":0,"msg":...,"data":...}; a refusal has code 1. */
    static void gateway(Store store, HttpExchange ex) throws Exception {
        int code = 0;
        String msg = "成功";
        Object data = null;
        try {
            JsonObject request = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject d = request.has("data") ? request.getAsJsonObject("data") : new JsonObject();
            String cmd = Request.text(request, "cmd");
            if (cmd.equals("3062")) {
                data = liveness(store, d);
                msg = "认证成功";
            } else if (cmd.equals("5000")) {
                data = esscParams(store, d);
            } else {
                throw new ApiError(1, "不支持的请求: " + cmd);
            }
        } catch (ApiError e) {
            code = 1;
            msg = e.getMessage();
        } catch (RuntimeException e) {
            code = 1;
            msg = "请求格式错误";
        }
        MemberApiServer.send(ex, 200, "application/json", MemberApiServer.envelope(code, msg, data));
    }

    /** cmd 3062 {cardId, address, image, mobile}: a liveness result, stored; the person's survival check renewed. */
    static String liveness(Store store, JsonObject d) {
        String cardId = Request.text(d, "cardId").toUpperCase();
        if (!Store.validIdCard(cardId)) throw new ApiError(1, "身份证号码格式不正确");
        if (Request.text(d, "image").isEmpty()) throw new ApiError(1, "未获取到人脸图像");
        // Beyond the ID format and a non-empty image, the verdict is only the faceCheckPasses
        // flag; the image itself is kept only as its length.
        if (!store.faceCheckPasses) throw new ApiError(1, "活体检测未通过，请重新认证");
        JsonObject check = new JsonObject();
        check.addProperty("_id", store.newId("liveness"));
        check.addProperty("cardId", cardId);
        check.addProperty("address", Request.text(d, "address"));
        check.addProperty("mobile", Request.text(d, "mobile"));
        check.addProperty("imageLength", Request.text(d, "image").length());
        check.addProperty("createTime", System.currentTimeMillis());
        store.list("livenessChecks").add(check);
        for (JsonObject user : store.list("users")) {
            if (cardId.equals(Request.text(user, "icCard"))) {
                user.addProperty("verifyTime", System.currentTimeMillis());
                user.addProperty("faceCheckTime", System.currentTimeMillis());
            }
        }
        return Request.text(check, "_id");
    }

    /** cmd 5000 {aac002 ID, aab301 area, aac003 name, signNo, aac067 phone}: the SDK's signing parameters as a query string. */
    static String esscParams(Store store, JsonObject d) {
        if (!Store.validIdCard(Request.text(d, "aac002"))) throw new ApiError(1, "身份证号码格式不正确");
        if (Request.text(d, "aac003").isEmpty()) throw new ApiError(1, "缺少姓名");
        StringBuilder q = new StringBuilder();
        for (String key : new String[]{"aac002", "aac003", "aab301", "signNo", "aac067"}) {
            q.append(key).append('=').append(encode(Request.text(d, key))).append('&');
        }
        // Nothing is signed here: the string is the five fields, URL-encoded and in a fixed order,
        // followed by a random busiSeq.
        return q.append("busiSeq=").append(store.hex(10)).toString();
    }

    static String encode(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
