package memberapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): coupons issued to members (from the seed's
 * templates, when a member is created), looked up by code (by an agent, or by their owner) and written
 * off once by an agent (a member whose phone the seed lists in agentPhones), and the agent's write-off
 * records.
 * Status: 1 unused, 2 used, 3 void, 4 expired.
 */
public class CouponEndpoints {
    private static final String P = "/member/api/activity/Coupon/";

    static void register(MemberApiServer s) {
        s.api(P + "queryCouponForApp", r -> r.page(status(r.store.where("coupons", "ownerId", Request.text(r.user(), "_id")))));
        s.api(P + "getCouponByCode", r -> r.out(status(coupon(r)).get(0)));
        s.api(P + "writeOffCoupon", CouponEndpoints::writeOff);
        s.api(P + "querySendListForApp", CouponEndpoints::checkRecords);
    }

    /** A coupon of template for user, with a new unique code; returns the code. */
    static String issue(Store store, JsonObject user, JsonObject template) {
        String code;
        do {
            code = String.format("%06d%06d", store.random.nextInt(1000000), store.random.nextInt(1000000));
        } while (!store.where("coupons", "couponCode", code).isEmpty());
        JsonObject coupon = new JsonObject();
        String id = store.newId("coupon");
        coupon.addProperty("_id", id);
        coupon.addProperty("couponId", id);
        coupon.addProperty("couponCode", code);
        coupon.addProperty("status", 1);
        coupon.addProperty("templateId", Request.text(template, "_id"));
        coupon.addProperty("ownerId", Request.text(user, "_id"));
        coupon.addProperty("receiver", Request.text(user, "telephone"));
        JsonObject info = new JsonObject();
        info.add("name", template.get("name"));
        info.add("description", template.get("description"));
        info.add("end_time", template.get("end_time"));
        coupon.add("Coupon", info);
        coupon.addProperty("createTime", System.currentTimeMillis());
        store.list("coupons").add(coupon);
        return code;
    }

    /** Copies with an unused coupon past its end shown as expired (4). */
    static List<JsonObject> status(List<JsonObject> coupons) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.newestFirst(coupons)) {
            JsonObject o = c.deepCopy();
            if (o.get("status").getAsInt() == 1 && expired(c)) o.addProperty("status", 4);
            out.add(o);
        }
        return out;
    }

    static boolean expired(JsonObject coupon) {
        return coupon.getAsJsonObject("Coupon").get("end_time").getAsLong() < System.currentTimeMillis();
    }

    static JsonObject agent(Request r) {
        JsonObject user = r.user();
        if (!user.get("agent").getAsBoolean()) throw new ApiError(403, "您没有核销优惠券的权限");
        return user;
    }

    /** {couponCode}: the coupon of that code, for an agent, or for its owner (his coupon's detail is refreshed). */
    static List<JsonObject> coupon(Request r) {
        JsonObject user = r.user();
        String code = r.required("couponCode", "请输入券码").replace(" ", "");
        List<JsonObject> found = r.store.where("coupons", "couponCode", code);
        if (found.isEmpty() || !Request.text(found.get(0), "ownerId").equals(Request.text(user, "_id"))) agent(r);
        if (found.isEmpty()) throw new ApiError(404, "券码无效，未找到该优惠券");
        return found;
    }

    /** {couponCode, couponId, receiver}: written off once. */
    static Object writeOff(Request r) {
        JsonObject agent = agent(r);
        JsonObject coupon = coupon(r).get(0);
        if (!Request.text(coupon, "couponId").equals(r.str("couponId")) || !Request.text(coupon, "receiver").equals(r.str("receiver"))) {
            throw new ApiError(400, "优惠券信息不匹配");
        }
        int status = coupon.get("status").getAsInt();
        if (status == 2) throw new ApiError(400, "该优惠券已核销，不能重复核销");
        if (status == 3) throw new ApiError(400, "该优惠券已作废");
        if (expired(coupon)) throw new ApiError(400, "该优惠券已过期");
        String agentName = Request.text(agent, "name");
        coupon.addProperty("status", 2);
        coupon.addProperty("writeOffPeople", agentName.isEmpty() ? Request.text(agent, "telephone") : agentName);
        coupon.addProperty("writeOffMemberId", Request.text(agent, "_id"));
        coupon.addProperty("writeOffTime_time", System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("couponId", Request.text(coupon, "couponId"));
        o.addProperty("status", 2);
        return o;
    }

    /** The coupons this agent wrote off, newest first, with the total. */
    static Object checkRecords(Request r) {
        List<JsonObject> done = r.store.where("coupons", "writeOffMemberId", Request.text(agent(r), "_id"));
        done.sort((a, b) -> Long.compare(b.get("writeOffTime_time").getAsLong(), a.get("writeOffTime_time").getAsLong()));
        return r.page(done);
    }
}
