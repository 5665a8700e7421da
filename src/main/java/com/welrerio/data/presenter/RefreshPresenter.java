package com.welrerio.data.presenter;

import com.welrerio.data.api.AreaApi;
import com.welrerio.data.bean.AreaSummary;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.OptionContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads every news column. A status text is shown first, and showLoading follows the result on
 * both success and failure.
 */
public class RefreshPresenter extends BasePresenter<OptionContract.View> implements OptionContract.Presenter {
    private final AreaApi repository;
    @Inject
    public RefreshPresenter(AreaApi repository) {
        this.repository = repository;
    }
    @Override
    public void refresh() {
        if (getView() != null) {
            getView().showError("请求数据中...");
        }
        repository.fetchNewsColumns(new ResultCallback<List<AreaSummary>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AreaSummary> list) {
                if (getView() != null) {
                    // Columns are delivered before showLoading in both paths. A failure delivers
                    // null instead of a list.
                    getView().showColumns(list);
                    getView().showLoading();
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showColumns(null);
                    getView().showLoading();
                }
            }
        });
    }
}
