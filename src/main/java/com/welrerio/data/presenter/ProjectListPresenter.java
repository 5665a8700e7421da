package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.InfoItem;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ReplyContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads a page of InfoItem records, filtered by record id and keyword, for ReplyContract.View.
 */
public class ProjectListPresenter extends BasePresenter<ReplyContract.View> implements ReplyContract.Presenter {

    private RecordApi repository;

    @Inject
    public ProjectListPresenter(RecordApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadProjects(String recordId, String keyword, int pageNumber, int pageSize) {
        repository.searchRecords(recordId, keyword, pageNumber, pageSize, new ResultCallback<List<InfoItem>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<InfoItem> result) {
                if (getView() != null) {
                    getView().showPubItems(result);
                }
            }

            @Override
            public void onError(String message) {
                // On failure the view receives null instead of the message, so showPubItems has to
                // accept a null list.
                if (getView() != null) {
                    getView().showPubItems(null);
                }
            }
        });
    }
}
