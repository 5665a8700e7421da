package com.welrerio.data.presenter;

import com.welrerio.data.api.ProductApi;
import com.welrerio.data.bean.ActivityCenterItem;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.EventContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads one page of messages of the given type. Type, page and page size are passed to
 * fetchMessages unchanged.
 */
public class ListPresenter extends BasePresenter<EventContract.View> implements EventContract.Presenter {
    private final ProductApi repository;
    @Inject
    public ListPresenter(ProductApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadList(String type, int page, int pageSize) {
        repository.fetchMessages(type, page, pageSize, new ResultCallback<List<ActivityCenterItem>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<ActivityCenterItem> list) {
                if (getView() == null) {
                    return;
                }
                getView().showMessages(list);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) {
                    return;
                }
                // A failed request reaches the view as null, so showMessages has to handle null as
                // well as an empty list.
                getView().showMessages(null);
            }
        });
    }
}
