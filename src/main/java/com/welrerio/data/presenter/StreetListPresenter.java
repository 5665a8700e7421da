/*
 * Searches records by ID card number through RecordApi and shows the paged InfoItem list on
 * InfoListContract.InfoListView. The callback registers its Disposable with the inherited
 * disposables collection and skips the view when getView() is null.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.InfoListContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

/**
 * Unlike the other list presenters in this package, a failure here passes the error message to the
 * view through showLoadError instead of sending a null list.
 */
public class StreetListPresenter extends BasePresenter<InfoListContract.InfoListView> implements InfoListContract.InfoListPresenter {

    private RecordApi repository;

    @Inject
    public StreetListPresenter(RecordApi repository) {
        this.repository = repository;
    }

    @Override
    public void searchByIdCard(@NotNull String idCard, int pageNumber, int pageSize) {
        // idCard is marked @NotNull and is passed to fetchRecordsByIdCard as given.
        repository.fetchRecordsByIdCard(idCard, pageNumber, pageSize, new ResultCallback<List<InfoItem>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<InfoItem> result) {
                if (getView() != null) {
                    getView().showList(result);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showLoadError(message);
                }
            }
        });
    }
}
