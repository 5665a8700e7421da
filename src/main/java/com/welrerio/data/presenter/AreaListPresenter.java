/*
 * Sends two independent RecordApi requests. Each uses a ResultCallback that registers its
 * Disposable with the inherited disposables collection and touches HomeContract.View only while
 * getView() is non-null. Birth-address data reaches showItems and paged records reach
 * showPubRecords; on failure each gets null and the error message is not used.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.AreaItem;
import com.welrerio.data.bean.BirthAddressBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.HomeContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads birth-address data and paged AreaItem records for HomeContract.View.
 */
public class AreaListPresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    /**
     * Set once by the injected constructor; both load methods read it.
     */
    private RecordApi repository;

    @Inject
    public AreaListPresenter(RecordApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadBirthAddress() {
        repository.fetchPubRecordTitles(new ResultCallback<BirthAddressBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(BirthAddressBean birthAddress) {
                if (getView() != null) {
                    // Only the getBirthAddressJson() value is passed on, and the getter is called
                    // on the bean without a null check once a view is attached.
                    getView().showItems(birthAddress.getBirthAddressJson());
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // Failure is signalled by a null argument to showItems; the error message is
                    // dropped.
                    getView().showItems(null);
                }
            }
        });
    }

    @Override
    public void loadPubRecords(String areaId, int pageNumber, int pageSize) {
        // pageNumber and pageSize go to fetchPubRecords unchanged.
        repository.fetchPubRecords(areaId, pageNumber, pageSize, new ResultCallback<List<AreaItem>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AreaItem> result) {
                if (getView() != null) {
                    getView().showPubRecords(result);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // On failure showPubRecords receives null and the message is dropped.
                    getView().showPubRecords(null);
                }
            }
        });
    }
}
