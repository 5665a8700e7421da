/*
 * Asks ConfigApi for the bottom adverts and forwards the outcome to the NoticeContract view,
 * keeping the request's subscription in the disposables inherited from BasePresenter.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.NoticeContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads the bottom adverts as AdvInfo items for the advert view.
 */
public class RecordListPresenter extends BasePresenter<NoticeContract.View> implements NoticeContract.Presenter {

    /**
     * Not final, but only assigned by the injected constructor.
     */
    private ConfigApi repository;

    @Inject
    public RecordListPresenter(ConfigApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadAdverts() {
        repository.fetchBottomAds(new ResultCallback<List<AdvInfo>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdvInfo> list) {
                // The view can detach before the callback fires; then the list is dropped.
                if (getView() != null) {
                    // The list is passed as received, so an empty result arrives as an empty list
                    // and stays distinguishable from the null sent on failure.
                    getView().showAdverts(list);
                }
            }

            // A failure reaches the view as null, so it can end its refresh.
            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showAdverts(null);
                }
            }
        });
    }
}
