/*
 * Requests a total count from ProductApi and shows it on the CountContract view as a plain int,
 * keeping the subscription in the inherited disposables.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ProductApi;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.CountContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class CountPresenter extends BasePresenter<CountContract.View> implements CountContract.Presenter {
    private final ProductApi repository;
    @Inject
    public CountPresenter(ProductApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadCount() {
        repository.fetchTotalCount(new ResultCallback<Integer>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(Integer count) {
                // Skips the update when the view has detached before the callback fires.
                if (getView() != null) {
                    getView().showCount(count.intValue());
                }
            }

            // Failures are dropped with no view call, so any count already shown stays on screen.
            @Override
            public void onError(String message) {
            }
        });
    }
}
