/*
 * Presenter that asks the bank product service for paged channel lists and passes the outcome to
 * the attached view. A load call gives the repository a callback. The callback's onSubscribe
 * registers the request's Disposable in the inherited disposables. The result or failure then
 * reaches showChannels only while a view is attached. The two loadChannels overloads differ only
 * in the repository query they call.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.BankChannel;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.LocationContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads BankChannel lists into showChannels. Both overloads share one convention: a list,
 * possibly empty, means success and null means failure.
 */
public class ActivityListPresenter extends BasePresenter<LocationContract.View> implements LocationContract.Presenter {

    /**
     * Set once by the injected constructor and used by both overloads.
     */
    private BankProductService repository;

    @Inject
    public ActivityListPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void loadChannels(int page, int size) {
        // Unfiltered listing: page and size go to getBankInfoList as given, with no range check
        // here.
        repository.getBankInfoList(page, size, new ResultCallback<List<BankChannel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Registering the request lets the base presenter's disposables hold it alongside
                // other requests.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankChannel> result) {
                // The view may already be detached when the callback runs, so each view call is
                // guarded. With no view the result is dropped.
                if (getView() != null) {
                    getView().showChannels(result);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    // The error text is discarded, so the view only learns that loading failed.
                    getView().showChannels(null);
                }
            }
        });
    }

    @Override
    public void loadChannels(String type, String bankInfoId, int page, int size) {
        // Filtered by type and bankInfoId. All arguments pass through unchanged.
        repository.getBankProductsByType(type, bankInfoId, page, size, new ResultCallback<List<BankChannel>>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankChannel> channels) {
                if (getView() != null) {
                    getView().showChannels(channels);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showChannels(null);
                }
            }
        });
    }
}
