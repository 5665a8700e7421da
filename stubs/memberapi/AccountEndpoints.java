package memberapi;

import com.google.gson.JsonObject;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): SMS codes, login and the member's account
 * (profile, logout, phone change, cancellation, household address, real-name data, bank info), device
 * registration and the app-info log.
 */
public class AccountEndpoints {
    private static final String P = "/member/api/";

    static void register(MemberApiServer s) {
        s.api(P + "common/Sms/sendCode", AccountEndpoints::sendCode);
        s.api(P + "account/Member/login", AccountEndpoints::login);
        s.api(P + "account/Member/profile", r -> user(r, r.user(), r.str("token")));
        s.api(P + "account/Member/logout", AccountEndpoints::logout);
        s.api(P + "account/Member/changePhone", AccountEndpoints::changePhone);
        s.api(P + "account/Member/cancellation", AccountEndpoints::cancellation);
        s.api(P + "account/Member/setBirthAddress", AccountEndpoints::setBirthAddress);
        s.api(P + "account/Member/verify", AccountEndpoints::verify);
        s.api(P + "account/Member/bankInfo", AccountEndpoints::bankInfo);
        s.api(P + "common/Device/save", AccountEndpoints::saveDevice);
        s.api(P + "log/AppInfoLog/saveAppInfoLog", AccountEndpoints::saveLog);
    }

    /** {phone, type}: types "change_phone" and "destroy" belong to the logged-in member; any other logs in. */
    static Object sendCode(Request r) {
        String phone = r.str("phone").trim();
        String type = r.str("type");
        if (!Store.validPhone(phone)) throw new ApiError(400, "请输入正确的手机号码");
        if (type.equals("change_phone")) {
            JsonObject user = r.user();
            if (phone.equals(Request.text(user, "telephone"))) throw new ApiError(400, "新手机号不能与当前手机号相同");
            if (r.store.userByPhone(phone) != null) throw new ApiError(400, "该手机号已被其他账号使用");
        } else if (type.equals("destroy")) {
            if (!phone.equals(Request.text(r.user(), "telephone"))) throw new ApiError(400, "手机号与当前账号不一致");
        }
        r.store.sendSms(phone, type.isEmpty() ? "login" : type);
        JsonObject result = new JsonObject();
        result.addProperty("code", 200);
        result.addProperty("expireSeconds", 300);
        return result;
    }

    static boolean loginType(String type) {
        return !type.equals("change_phone") && !type.equals("destroy");
    }

    /** {telephone, verificationCode, referralsPhone, cid, ip, type}: finds or creates the member, issues a token (sid). */
    static Object login(Request r) {
        String phone = r.str("telephone").trim();
        if (!Store.validPhone(phone)) throw new ApiError(400, "请输入正确的手机号码");
        r.required("verificationCode", "请输入验证码");
        r.store.checkSms(phone, r.str("verificationCode"), AccountEndpoints::loginType);
        JsonObject user = r.store.userByPhone(phone);
        if (user == null) user = newUser(r.store, phone, r.str("referralsPhone"));
        user.addProperty("cid", r.str("cid"));
        user.addProperty("lastLoginIp", r.str("ip"));
        user.addProperty("lastLoginTime", System.currentTimeMillis());
        return user(r, user, r.store.issueToken(user));
    }

    static JsonObject newUser(Store store, String phone, String referrer) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", store.newId("member"));
        user.addProperty("telephone", phone);
        user.addProperty("name", "");
        user.addProperty("verifiedStatus", false);
        user.addProperty("agent", store.seed.getAsJsonArray("agentPhones").toString().contains("\"" + phone + "\""));
        user.addProperty("sheBaoType", 0);
        user.addProperty("channel", 1);
        user.addProperty("verifyTime", 0);
        user.addProperty("activeSocialCardSuccess", false);
        user.addProperty("referralsPhone", referrer);
        user.addProperty("createTime", System.currentTimeMillis());
        store.list("users").add(user);
        for (JsonObject template : store.list("couponTemplates")) {
            if (template.has("issueOnRegister") && template.get("issueOnRegister").getAsBoolean()) {
                CouponEndpoints.issue(store, user, template);
            }
        }
        return user;
    }

    /** The User answer: the stored member with the token as sid, isAgent, and agentInfo for agents. */
    static JsonObject user(Request r, JsonObject user, String token) {
        JsonObject o = r.out(user);
        o.addProperty("sid", token);
        o.add("isAgent", o.get("agent"));
        JsonObject agentInfo = new JsonObject();
        if (o.get("agent").getAsBoolean()) {
            agentInfo.addProperty("_id", Request.text(user, "_id"));
            agentInfo.addProperty("name", Request.text(user, "name"));
            agentInfo.addProperty("sid", token);
            agentInfo.addProperty("channel", o.get("channel").getAsInt());
        }
        o.add("agentInfo", agentInfo);
        return o;
    }

    static Object logout(Request r) {
        r.store.dropToken(r.str("token"));
        return new JsonObject();
    }

    /** {newTelephone, verificationCode}: the member's sessions end; the app logs in again. */
    static Object changePhone(Request r) {
        JsonObject user = r.user();
        String phone = r.str("newTelephone").trim();
        if (!Store.validPhone(phone)) throw new ApiError(400, "请输入正确的手机号码");
        if (r.store.userByPhone(phone) != null) throw new ApiError(400, "该手机号已被其他账号使用");
        r.store.checkSms(phone, r.required("verificationCode", "请输入验证码"), "change_phone"::equals);
        user.addProperty("telephone", phone);
        r.store.dropTokens(user);
        JsonObject o = new JsonObject();
        o.addProperty("telephone", phone);
        return o;
    }

    /** {verificationCode} sent with type "destroy": the member and the member's sessions are removed. */
    static Object cancellation(Request r) {
        JsonObject user = r.user();
        r.store.checkSms(Request.text(user, "telephone"), r.required("verificationCode", "请输入验证码"), "destroy"::equals);
        r.store.dropTokens(user);
        r.store.list("users").remove(user);
        return new JsonObject();
    }

    /** {birthAddress (the path shown), birthAddressId (the area's pid)} */
    static Object setBirthAddress(Request r) {
        JsonObject user = r.user();
        String pid = r.required("birthAddressId", "请选择户籍地址");
        if (r.store.area(pid) == null) throw new ApiError(400, "户籍地址不存在");
        String path = r.str("birthAddress");
        user.addProperty("birthAddressId", pid);
        user.addProperty("birthAddress", path.isEmpty() ? r.store.pathStr(pid).replace(",", "") : path);
        return user(r, user, r.str("token"));
    }

    /** {realName, idCard, bankCard, socialSecurityNo, birthAddressId}: real-name data stored, the member verified. */
    static Object verify(Request r) {
        JsonObject user = r.user();
        String name = r.required("realName", "请输入真实姓名");
        String idCard = r.required("idCard", "请输入身份证号码").toUpperCase();
        String bankCard = r.required("bankCard", "请输入银行卡号").replace(" ", "");
        String socialNo = r.required("socialSecurityNo", "请输入社保卡号").replace(" ", "");
        String pid = r.str("birthAddressId");
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) throw new ApiError(400, "请输入正确的真实姓名");
        if (!Store.validIdCard(idCard)) throw new ApiError(400, "身份证号码格式不正确");
        if (!bankCard.matches("\\d{12,19}")) throw new ApiError(400, "银行卡号格式不正确");
        if (!pid.isEmpty() && r.store.area(pid) == null) throw new ApiError(400, "户籍地址不存在");
        for (JsonObject other : r.store.list("users")) {
            if (other != user && idCard.equals(Request.text(other, "icCard"))) {
                throw new ApiError(400, "该身份证已被其他账号实名认证");
            }
        }
        user.addProperty("name", name);
        user.addProperty("icCard", idCard);
        user.addProperty("bankCard", bankCard);
        user.addProperty("socialSecurityNo", socialNo);
        if (!pid.isEmpty()) {
            user.addProperty("birthAddressId", pid);
            user.addProperty("birthAddress", r.store.pathStr(pid).replace(",", ""));
        }
        JsonObject bank = bankOfCard(r.store, bankCard);
        user.addProperty("bankInfoId", bank == null ? "" : Request.text(bank, "_id"));
        user.addProperty("bankName", bank == null ? "" : Request.text(bank, "name"));
        user.addProperty("bankImg", bank == null ? "" : Request.text(bank, "logo"));
        user.addProperty("verifiedStatus", true);
        user.addProperty("verifiedTime", System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("verifiedStatus", true);
        return o;
    }

    static JsonObject bankOfCard(Store store, String card) {
        for (JsonObject bank : store.list("banks")) {
            for (com.google.gson.JsonElement prefix : bank.getAsJsonArray("cardPrefixes")) {
                if (card.startsWith(prefix.getAsString())) return bank;
            }
        }
        return null;
    }

    /** BankInfoBean {bankLogo, bankName, bankInfoId} of the verified member's bank card. */
    static Object bankInfo(Request r) {
        JsonObject user = r.user();
        if (!user.get("verifiedStatus").getAsBoolean()) throw new ApiError(400, "请先完成实名认证");
        JsonObject o = new JsonObject();
        o.addProperty("bankInfoId", Request.text(user, "bankInfoId"));
        o.addProperty("bankName", Request.text(user, "bankName"));
        o.add("bankLogo", r.out(user).get("bankImg"));
        return o;
    }

    /** {type, brand, osVersion, width, height} → ProjectBean whose id is the device id. */
    static Object saveDevice(Request r) {
        JsonObject device = r.body.deepCopy();
        device.remove("token");
        device.addProperty("_id", r.store.newId("device"));
        device.addProperty("name", r.str("brand"));
        device.addProperty("createTime", System.currentTimeMillis());
        r.store.list("devices").add(device);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(device, "_id"));
        o.addProperty("name", r.str("brand"));
        return r.out(o);
    }

    static Object saveLog(Request r) {
        JsonObject entry = r.body.deepCopy();
        entry.addProperty("_id", r.store.newId("applog"));
        entry.addProperty("createTime", System.currentTimeMillis());
        r.store.list("appInfoLogs").add(entry);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(entry, "_id"));
        return o;
    }
}
