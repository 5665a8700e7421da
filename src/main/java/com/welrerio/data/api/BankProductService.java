/*
 * Wraps the bank-related ApiService endpoints. Each public method builds a parameter map and turns
 * it into a RequestBody with RequestBodyFactory. It then calls one endpoint and maps the response
 * through DataExtractor, and also through ListExtractor for list results. Work is moved with
 * RxSchedulers.singleIoMain and a CallbackObserver around the caller's callback is subscribed.
 * Every method returns void, so its request starts at once and results arrive only through the
 * callback. No state is kept between calls beyond the injected ApiService.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.bean.ApplyRecordBean;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.ListExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 银行业务产品服务类。
 */
public class BankProductService {

    /**
     * Injected API client used by every query and submission below.
     */
    private final ApiService repository;

    @Inject
    public BankProductService(ApiService repository) {
        this.repository = repository;
    }

    /**
     * 获取银行信息列表（银行渠道详情）。
     */
    public void getBankInfoList(int page, int pageSize, ResultCallback<List<BankChannel>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Unlike getBankProductsByType, the bank and area IDs come from UserInfo rather than the
        // caller, so results follow whatever user data is currently stored.
        params.put("bankInfoId", UserInfo.getBankInfoId());
        params.put("areaId", UserInfo.getPid());
        params.put("page", page);
        params.put("pageSize", pageSize);

        // 2000118 is shared with getBankProductsByType and submitApplication; every other method
        // in this class passes 0.
        RequestBody body = RequestBodyFactory.buildRequestBody(2000118, params);
        // The maps run in order: DataExtractor first, then ListExtractor produces the List that
        // the callback receives.
        repository.queryBankChannels(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 分页获取产品申请记录。
     */
    public void getApplyRecords(int page, int pageSize, ResultCallback<List<ApplyRecordBean>> callback) {
        // Only paging values are sent; no user, bank or area ID is added here.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankProductReqLog(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 分页获取银行产品。
     *
     * @param type         产品类型
     * @param bankInfoId   银行信息ID
     * @param page         页码
     * @param pageSize     每页条数
     * @param callback     结果回调
     */
    public void getBankProductsByType(String type, String bankInfoId, int page, int pageSize,
                                       ResultCallback<List<BankChannel>> callback) {
        Map<String, Object> params = new HashMap<>();
        // bankInfoId comes from the caller and need not match the value stored in UserInfo.
        params.put("bankInfoId", bankInfoId);
        params.put("type", type);
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(2000118, params);
        // Uses the queryBankProducts endpoint rather than queryBankChannels, but the callback
        // still receives a List of BankChannel.
        repository.queryBankProducts(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 提交银行产品申请。
     */
    public void submitApplication(AddressInfo addressInfo, String amount, String bankInfoId,
                                  String productId, String phone,
                                  ResultCallback<Object> callback) {
        Map<String, Object> params = new HashMap<>();
        // addressInfo must be non-null, since both its path string and its pid are read from it.
        params.put("address", addressInfo.getPathStr());
        params.put("memberAddressId", addressInfo.getPid());
        // The amount is sent as the caller's string, with no parsing or range check here.
        params.put("applyAmount", amount);
        params.put("bankInfoId", bankInfoId);
        params.put("bankProductId", productId);
        params.put("phone", phone);
        // _id is the current epoch time in milliseconds as a string, e.g. 1234567890123 becomes
        // "1234567890123". Two submissions in the same millisecond carry the same value.
        params.put("_id", String.valueOf(System.currentTimeMillis()));

        RequestBody body = RequestBodyFactory.buildRequestBody(2000118, params);
        // No ListExtractor step: the callback receives DataExtractor's output typed as Object.
        repository.submitBankProductReq(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 保存银行产品访问记录（PV统计）。
     */
    public void saveProductPv(String areaId, String name, String productId,
                                         String phone, ResultCallback<Object> callback) {
        // All four values go out exactly as passed; a null argument is stored as a null map value,
        // since HashMap allows it.
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("name", name);
        params.put("productId", productId);
        params.put("phone", phone);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.saveBankProductPv(body)
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 获取银行金融政策列表。
     */
    public void getFinancePolicies(int page, int pageSize, ResultCallback<List<AddressItem>> callback) {
        // Only paging is sent; the callback receives the results as a List of AddressItem.
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankFinancePolicies(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 根据区域ID获取银行贷款产品列表。
     */
    public void getLoanProducts(String areaId, String bankInfoId, int page, int pageSize,
                                ResultCallback<List<BankLoanBean>> callback) {
        // The four area product methods send identical parameters and differ only in endpoint and
        // result type.
        Map<String, Object> params = new HashMap<>();
        // Null areaId or bankInfoId values are put into the map as they are; nothing here checks
        // them.
        params.put("areaId", areaId);
        params.put("bankInfoId", bankInfoId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        // 0 as the first buildRequestBody argument, like the other three area product queries.
        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankProductsForApp(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 根据区域ID获取银行理财产品列表。
     */
    public void getMoneyProducts(String areaId, String bankInfoId, int page, int pageSize,
                             ResultCallback<List<BankMoneyBean>> callback) {
        // Keys and their order match getLoanProducts exactly.
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("bankInfoId", bankInfoId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankLcProducts(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 根据区域ID获取银行保险产品列表。
     */
    public void getInsureProducts(String areaId, String bankInfoId, int page, int pageSize,
                             ResultCallback<List<BankInSureBean>> callback) {
        // Same parameter set as the loan and money queries; only the endpoint and element type
        // differ.
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("bankInfoId", bankInfoId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankBxProducts(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 根据区域ID获取银行存款产品列表。
     */
    public void getDepositProducts(String areaId, String bankInfoId, int page, int pageSize,
                             ResultCallback<List<BankDepositBean>> callback) {
        // Same four keys as the other area queries; the results are deposit products.
        Map<String, Object> params = new HashMap<>();
        params.put("areaId", areaId);
        params.put("bankInfoId", bankInfoId);
        params.put("page", page);
        params.put("pageSize", pageSize);

        RequestBody body = RequestBodyFactory.buildRequestBody(0, params);
        repository.queryBankCkProducts(body)
                .map(new DataExtractor())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

}
