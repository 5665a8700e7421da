/*
 * Queries the message-push service for a paged message list, the list of message types, and a
 * total count derived from that same type list. Each method builds a RequestBody and runs the
 * ApiService response through DataExtractor and ListExtractor. It then composes
 * RxSchedulers.singleIoMain and subscribes a CallbackObserver, so results arrive only through the
 * callback.
 */
package com.welrerio.data.api;

import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.ItemCount;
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

/**
 * Message queries. Each response goes through DataExtractor and then ListExtractor before it reaches
 * the callback as a typed list.
 */
public class ProductApi {
    private final ApiService apiService;

    @Inject
    public ProductApi(ApiService apiService) {
        this.apiService = apiService;
    }

    /**
     * typeId, page and pageSize go into the body unchanged under request id 2000112; no paging
     * bounds are checked here.
     */
    public void fetchMessages(String typeId, int page, int pageSize, ResultCallback<List<ActivityCenterItem>> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("typeId", typeId);
        map.put("page", page);
        map.put("pageSize", pageSize);
        RequestBody body  =RequestBodyFactory.buildRequestBody(2000112,map);
        apiService.queryMessagePushes(body)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<ActivityCenterItem>())
                .compose(RxSchedulers.<List<ActivityCenterItem>>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    public void fetchMessageTypes(ResultCallback<List<ItemCount>> callback) {
        // The raw HashMap sends no fields. fetchTotalCount builds the same body under the same id,
        // so both calls ask for the same type list.
        RequestBody body  =RequestBodyFactory.buildRequestBody(2000111,new HashMap());
        apiService.queryMessagePushTypes(body)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<ItemCount>())
                .compose(RxSchedulers.<List<ItemCount>>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }

    /**
     * This sends the same request as fetchMessageTypes and returns only the sum of getCounts() over all
     * entries. For example, counts 3, 0 and 5 give 8.
     */
    public void fetchTotalCount(ResultCallback<Integer> callback) {
        RequestBody body  =RequestBodyFactory.buildRequestBody(2000111,new HashMap());
        apiService.queryMessagePushTypes(body)
                .map(new DataExtractor<BaseResponse>())
                .map(new ListExtractor<ItemCount>())
                .map(new Function<List<ItemCount>, Integer>() {
                    @Override
                    public Integer apply(List<ItemCount> list) throws Exception {
                        // An empty list leaves count at 0, so the callback receives 0 rather than
                        // an error.
                        int count = 0;
                        for (ItemCount itemCount : list) {
                            // count is an int, so a sum beyond Integer.MAX_VALUE wraps to a
                            // negative number instead of failing.
                            count += itemCount.getCounts();
                        }
                        return count;
                    }
                })
                .compose(RxSchedulers.<Integer>singleIoMain())
                .subscribe(new CallbackObserver<>(callback));
    }
}
