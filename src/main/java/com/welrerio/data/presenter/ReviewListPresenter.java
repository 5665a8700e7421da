/*
 * Presenter for money product listings: each loadMoneyProducts call makes one repository request,
 * whose callback registers its Disposable and then reports to the view.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.BankMoneyBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.TagContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads area money products into showMoneyProducts. A list, possibly empty, is success. null marks a failed
 * request.
 */
public class ReviewListPresenter extends BasePresenter<TagContract.View> implements TagContract.Presenter {

    /**
     * Set once by the injected constructor.
     */
    private BankProductService repository;

    @Inject
    public ReviewListPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void loadMoneyProducts(String pid, String cid, int page, int size) {
        // pid, cid, page and size go to getMoneyProducts unchanged.
        repository.getMoneyProducts(pid, cid, page, size, new ResultCallback<List<BankMoneyBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The request joins the inherited disposables held by the base presenter.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankMoneyBean> result) {
                // Guarded because the view may detach before the response arrives. With no view
                // the list is dropped.
                if (getView() != null) {
                    getView().showMoneyProducts(result);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    // The error text is discarded.
                    getView().showMoneyProducts(null);
                }
            }
        });
    }
}
