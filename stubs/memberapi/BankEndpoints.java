package memberapi;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import memberapi.MemberApiServer.ApiError;

/**
 * Part of the member API stand-in (see MemberApiServer): bank channels, products (general/loan, deposit,
 * wealth, insurance) by bank, type and area, the home bank cards, product views, applications and the
 * bank finance policies.
 */
public class BankEndpoints {
    private static final String P = "/member/api/";
    /** Every list a product or channel id may name. */
    private static final String[] PRODUCT_LISTS = {"bankProducts", "bankChannels", "bankDeposits", "bankWealth", "bankInsurance"};

    static void register(MemberApiServer s) {
        s.api(P + "bank/BankChannel/appShowListV2", r -> page(r, "bankChannels", ""));
        s.api(P + "bank/BankChannel/appShowListV3", BankEndpoints::homeCards);
        // one path, two callers: a channel's products by type, and the loan list (no type)
        s.api(P + "bank/BankProduct/appShowListV2", r -> page(r, "bankProducts", r.str("type").isEmpty() ? "daikuan" : r.str("type")));
        s.api(P + "bank/BankProductCk/appShowList", r -> page(r, "bankDeposits", ""));
        s.api(P + "bank/BankProductLc/appShowList", r -> page(r, "bankWealth", ""));
        s.api(P + "bank/BankProductBx/appShowList", r -> page(r, "bankInsurance", ""));
        s.api(P + "bank/BankProductReq/submitReq", BankEndpoints::submit);
        s.api(P + "bank/BankProductReq/queryReqLogByMemberV2", r -> r.page(Store.newestFirst(
                r.store.where("bankReqs", "memberId", Request.text(r.user(), "_id")))));
        s.api(P + "bank/BankProductPVLog/save", BankEndpoints::view);
        s.api(P + "cms/BankFinancePolicy/queryByApp", r -> r.page(Store.newestFirst(ContentEndpoints.inArea(r,
                r.store.list("bankPolicies"), r.str("areaId").isEmpty() ? ContentEndpoints.userArea(r) : r.str("areaId")))));
    }

    /** Items of a bank, type and area, in seed order; bankInfoId expanded to the bank {_id, name, logo}. */
    static List<JsonObject> filter(Request r, String list, String bankInfoId, String areaId, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : r.store.list(list)) {
            if (!bankInfoId.isEmpty() && !Request.text(item, "bankInfoId").equals(bankInfoId)) continue;
            if (!type.isEmpty() && !Request.text(item, "type").equals(type)) continue;
            if (r.store.within(Request.text(item, "areaId"), areaId)) out.add(withBank(r, item));
        }
        return out;
    }

    static JsonObject withBank(Request r, JsonObject item) {
        JsonObject o = item.deepCopy();
        JsonObject bank = r.store.find("banks", Request.text(item, "bankInfoId")).deepCopy();
        bank.remove("cardPrefixes");
        o.add("bankInfoId", bank);
        return o;
    }

    static Object page(Request r, String list, String type) {
        return r.page(filter(r, list, r.str("bankInfoId"), r.str("areaId"), type));
    }

    /** HomeBankBean: the first deposit, insurance, loan and wealth product of the member's bank and area. */
    static Object homeCards(Request r) {
        JsonObject user = r.userOrNull();
        String bank = user == null ? "" : Request.text(user, "bankInfoId");
        String area = ContentEndpoints.userArea(r);
        JsonObject o = new JsonObject();
        String[][] cards = {{"cunkuan", "bankDeposits", ""}, {"baoxian", "bankInsurance", ""},
                {"daikuan", "bankProducts", "daikuan"}, {"licai", "bankWealth", ""}};
        for (String[] card : cards) {
            List<JsonObject> items = filter(r, card[1], bank, area, card[2]);
            if (!items.isEmpty()) o.add(card[0], r.out(items.get(0)));
        }
        return o;
    }

    static JsonObject product(Request r, String id) {
        for (String list : PRODUCT_LISTS) {
            JsonObject item = r.store.find(list, id);
            if (item != null) return item;
        }
        throw new ApiError(404, "产品不存在");
    }

    /** {areaId, name, productId, phone}: one view of the product counted and logged. */
    static Object view(Request r) {
        JsonObject product = product(r, r.required("productId", "缺少产品编号"));
        JsonObject log = r.body.deepCopy();
        log.remove("token");
        JsonObject user = r.userOrNull();
        log.addProperty("memberId", user == null ? "" : Request.text(user, "_id"));
        log.addProperty("createTime", System.currentTimeMillis());
        r.store.list("bankProductPvLogs").add(log);
        return r.store.countView(product);
    }

    /** {address, memberAddressId, applyAmount, bankInfoId, bankProductId, phone, _id}: the member's application. */
    static Object submit(Request r) {
        JsonObject user = r.user();
        if (!user.get("verifiedStatus").getAsBoolean()) throw new ApiError(400, "请先完成实名认证");
        JsonObject product = product(r, r.required("bankProductId", "缺少产品编号"));
        if (product.has("canApply") && !product.get("canApply").getAsBoolean()) throw new ApiError(400, "该产品暂不支持在线申请");
        String address = r.required("address", "请选择您的地址");
        if (r.store.area(r.str("memberAddressId")) == null) throw new ApiError(400, "请选择您的地址");
        double amount;
        try {
            amount = Double.parseDouble(r.str("applyAmount").trim());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (!(amount > 0)) throw new ApiError(400, "请输入正确的申请金额");
        if (!Store.validPhone(r.str("phone").trim())) throw new ApiError(400, "请输入正确的手机号码");
        String productId = Request.text(product, "_id");
        for (JsonObject req : r.store.where("bankReqs", "memberId", Request.text(user, "_id"))) {
            if (Request.text(req, "productId").equals(productId) && req.get("status").getAsInt() == 1) {
                throw new ApiError(400, "您已申请过该产品，请等待银行受理");
            }
        }
        JsonObject req = new JsonObject();
        req.addProperty("_id", r.store.newId("bankReq"));
        req.addProperty("clientId", r.str("_id"));
        req.addProperty("memberId", Request.text(user, "_id"));
        req.addProperty("productId", productId);
        req.addProperty("bankInfoId", Request.text(product, "bankInfoId"));
        req.addProperty("name", Request.text(product, product.has("title") ? "title" : "name"));
        req.addProperty("address", address);
        req.addProperty("memberAddressId", r.str("memberAddressId"));
        req.addProperty("applyAmount", r.str("applyAmount").trim());
        req.addProperty("phone", r.str("phone").trim());
        req.addProperty("status", 1);
        req.addProperty("operationStatusDesc", "待受理");
        req.addProperty("linkUrl", Request.text(product, "linkUrl"));
        req.addProperty("createTime", System.currentTimeMillis());
        r.store.list("bankReqs").add(req);
        JsonObject o = new JsonObject();
        o.addProperty("_id", Request.text(req, "_id"));
        return o;
    }
}
