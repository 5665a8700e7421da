/*
 * Sends record, subsidy, policy and area queries to ApiService. Every method follows one pattern:
 * it fills a map, builds a RequestBody, and passes the response through DataExtractor, plus
 * ListExtractor for the list queries. It then composes RxSchedulers.singleIoMain and subscribes a
 * CallbackObserver over the caller's callback, so nothing is returned directly. checkCanRequest
 * reads the area and id card from UserInfo, and fetchDefaultArea rewrites the returned path before
 * delivery; the other methods put their arguments into the map unchanged.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.bean.BirthAddressBean;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.bean.ReqStatusBean;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.bean.SubsidyRecordBean;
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

import io.reactivex.functions.Function;
import okhttp3.RequestBody;

/**
 * Record, subsidy and policy queries. Every method sends its body with id 0 except
 * fetchDefaultArea, and every result is delivered through the callback.
 */
public class RecordApi {
    /**
     * The only field; each method reads it and keeps no other state in the instance.
     */
    private final ApiService apiService;

    @Inject
    public RecordApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * Only itemId comes from the caller, and the result is delivered as a ReqStatusBean.
     */
    public void checkCanRequest(String itemId, ResultCallback<ReqStatusBean> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        // areaId and idCard are read from UserInfo at call time, so they carry whatever user data
        // was stored last, not anything passed to this method.
        map.put("areaId", UserInfo.getPid());
        map.put("idCard", UserInfo.getIdCard());
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        // subscribe with an observer returns nothing, so this method keeps no Disposable; any
        // disposing of the request is left to CallbackObserver.
        apiService.checkCanRequest(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Here idCard is passed in by the caller instead of being read from UserInfo as in
     * checkCanRequest.
     */
    public void fetchRecordsByIdCard(String idCard, int page, int pageSize, ResultCallback<List<InfoItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        // idCard, page and pageSize go into the body as given; no bounds check on page or pageSize
        // happens here.
        map.put("idCard", idCard);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        // Results are read as InfoItem, the same element type that searchRecords delivers from
        // getPubItemList.
        apiService.querySearchItems(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Only paging fields are sent, with no id card or area, unlike fetchRecordsByIdCard.
     */
    public void fetchRecords(int page, int pageSize, ResultCallback<List<SubsidyRecordBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.querySubsidyReqLog(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * 项目记录搜索
     *
     * @param recordId 记录ID
     * @param keyword  搜索关键字
     * @param page     页码
     * @param pageSize 每页记录数量
     */
    public void searchRecords(String recordId, String keyword, int page, int pageSize,
                              ResultCallback<List<InfoItem>> callback) {
        // HashMap keeps no key order, so the field order in the body is left to
        // RequestBodyFactory; a null keyword or recordId is stored as a null value.
        Map<String, Object> map = new HashMap<>();
        map.put("keyword", keyword);
        map.put("recordId", recordId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.getPubItemList(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * This sends an empty body and delivers a BirthAddressBean. fetchPubRecordTitles does the same through
     * a different service method.
     */
    public void fetchPolicyTitles(ResultCallback<BirthAddressBean> callback) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryPolicyTitles(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchPubRecordTitles(ResultCallback<BirthAddressBean> callback) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryPubRecordTitles(requestBody)
                .map(new DataExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * fetchPubRecords, fetchSubsidyProjects and fetchPolicies take the same areaId and paging values. They differ only in the
     * service method and the element type.
     */
    public void fetchPubRecords(String areaId, int page, int pageSize, ResultCallback<List<AreaItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryPubRecordList(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchSubsidyProjects(String areaId, int page, int pageSize, ResultCallback<List<SubsidyItemBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryProjectsBySubsidyReq(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchPolicies(String areaId, int page, int pageSize, ResultCallback<List<SubsidyPolicyBean>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("areaId", areaId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(0, map);
        apiService.queryPolicyInfo(requestBody)
                .map(new DataExtractor<>())
                .map(new ListExtractor<>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * Unlike the list queries here, this one produces a single AddressInfo and edits it before
     * delivery.
     */
    public void fetchDefaultArea(ResultCallback<AddressInfo> callback) {
        Map<String, Object> map = new HashMap<>();
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(2000114, map);
        apiService.getDefaultArea(requestBody)
                .map(new DataExtractor<>())
                .map(new Function<AddressInfo, AddressInfo>() {
                    @Override
                    public AddressInfo apply(AddressInfo addressInfo) throws Exception {
                        // Every comma is removed, not only the separators, so "A,B,C" becomes
                        // "ABC". A null pathStr throws NullPointerException, which ends the Single
                        // with an error that reaches the callback.
                        addressInfo.setPathStr(addressInfo.getPathStr().replace(",", ""));
                        // The same object is changed in place and returned; no copy is made.
                        return addressInfo;
                    }
                })
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
