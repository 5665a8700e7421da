package com.welrerio.data.presenter;

import com.welrerio.data.api.AreaApi;
import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.FilterContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the news of one column type, one page at a time, optionally limited to the user's own area.
 */
public class QueryPresenter extends BasePresenter<FilterContract.View> implements FilterContract.Presenter {
    public static String TYPE_ONE = "1";
    public static String TYPE_TWO = "2";
    public static String TYPE_THREE = "3";
    private final AreaApi repository;
    @Inject
    public QueryPresenter(AreaApi repository) {
        this.repository = repository;
    }
    @Override
    public void loadNews(boolean isCurrentArea, String type, int page, int pageSize) {
        // Restrict the query to the user's area only when requested
        final String areaCode = isCurrentArea ? UserInfo.getPid() : "";
        // Type, area code, page and pageSize go to fetchNews unchanged. For example, page 2
        // with pageSize 20 is sent as exactly 2 and 20.
        repository.fetchNews(type, areaCode, page, pageSize, new ResultCallback<List<AddressItem>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AddressItem> list) {
                if (getView() == null) {
                    return;
                }
                getView().showNews(list);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) {
                    return;
                }
                // Errors reach the view as null, which is distinct from a successful empty result.
                getView().showNews(null);
            }
        });
    }
}
