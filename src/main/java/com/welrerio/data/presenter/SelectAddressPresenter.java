/*
 * Loads the child areas of one parent area from AddressApi and hands them to the view tagged with
 * that parentId. A failure shows the empty state. The request's Disposable joins the presenter's
 * set, and each reply checks that the view is still attached.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.AddressApi;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.SearchContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 地址选择：加载某个地区的下级地区
 */
public class SelectAddressPresenter extends BasePresenter<SearchContract.View> implements SearchContract.Presenter {

    private final AddressApi repository;

    public SelectAddressPresenter(AddressApi repository) {
        this.repository = repository;
    }

    /**
     * parentId is captured so the reply says which parent its list belongs to, even when several
     * loads overlap.
     */
    public void loadList(final String parentId) {
        if (getView() != null) getView().showError("加载中...");
        repository.fetchChildAddresses(parentId, new ResultCallback<List<AddressInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AddressInfo> list) {
                if (getView() != null) {
                    // The list goes to the view as returned, with no null or empty check.
                    getView().showChildAreas(parentId, list);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // The error message is dropped; the view only learns that there is nothing to
                    // show.
                    getView().showEmpty();
                }
            }
        });
    }
}
