/*
 * Queries the child areas of a parent area and saves a birth address through ApiService. Each is
 * one request whose result reaches a ResultCallback through DataExtractor,
 * RxSchedulers.singleIoMain and CallbackObserver. The child list also passes through
 * ListExtractor, and then the queried parent id is written into each element before delivery.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.User;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.ListExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.functions.Function;
import okhttp3.RequestBody;

public class AddressApi {
    private final ApiService apiService;

    @Inject
    public AddressApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * parentId is final because the anonymous Function below captures it.
     */
    public void fetchChildAddresses(final String parentId, ResultCallback<List<AddressInfo>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("pid", parentId);
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(2000115, map);
        apiService.queryAreas(requestBody)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<AddressInfo>())
                .map(new Function<List<AddressInfo>, List<AddressInfo>>() {
                    @Override
                    public List<AddressInfo> apply(List<AddressInfo> addressInfos) throws Exception {
                        // Items are changed in place and the same list is returned, and an empty
                        // list passes through untouched. For parentId "12", every AddressInfo in
                        // the list ends with parentId "12".
                        for (AddressInfo addressInfo : addressInfos) {
                            addressInfo.setParentId(parentId);
                        }
                        return addressInfos;
                    }
                })
                .compose(RxSchedulers.<List<AddressInfo>>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }


    public void updateBirthAddress(AddressInfo itemInfo, ResultCallback<User> callback) {
        Map<String, Object> map = new HashMap<>();
        // Both values are read from the given AddressInfo, so a null itemInfo throws here, before
        // any request is made.
        map.put("birthAddress", itemInfo.getPathStr());
        map.put("birthAddressId", itemInfo.getPid());
        RequestBody requestBody = RequestBodyFactory.buildRequestBody(2000116, map);
        apiService.setBirthAddress(requestBody)
                .map(new DataExtractor<User>())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
