package com.welrerio.data.presenter;

import com.welrerio.data.api.ProductApi;
import com.welrerio.data.bean.ItemCount;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.QuestionContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the full list of message types and their counts in one request, with no paging parameters.
 */
public class ItemListPresenter extends BasePresenter<QuestionContract.View> implements QuestionContract.Presenter {
    private final ProductApi repository;
    @Inject
    public ItemListPresenter(ProductApi repository) {
        this.repository = repository;
    }
    @Override
    public void loadList() {
        repository.fetchMessageTypes(new ResultCallback<List<ItemCount>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<ItemCount> list) {
                if (getView() == null) {
                    return;
                }
                getView().showMessageTypes(list);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) {
                    return;
                }
                // Any error reaches the view as null, so showMessageTypes has to tell null apart from
                // a successful empty list.
                getView().showMessageTypes(null);
            }
        });
    }
}
