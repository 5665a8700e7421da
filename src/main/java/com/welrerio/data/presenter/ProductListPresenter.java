/*
 * Presenter for deposit listings: each loadDeposits call makes one repository request, whose
 * callback registers its Disposable and then reports to the view through showDeposits.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.BankDepositBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.GroupContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads area deposits into the view. A list, empty or not, is forwarded as-is. null is passed only
 * when the request fails.
 */
public class ProductListPresenter extends BasePresenter<GroupContract.View> implements GroupContract.Presenter {

    /**
     * Set once by the injected constructor.
     */
    private BankProductService repository;

    @Inject
    public ProductListPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void loadDeposits(String pid, String cid, int page, int size) {
        // pid, cid, page and size go to getDepositProducts unchanged.
        repository.getDepositProducts(pid, cid, page, size, new ResultCallback<List<BankDepositBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The request joins the inherited disposables held by the base presenter.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankDepositBean> result) {
                // Guarded because the view may detach before the response arrives. With no view
                // the list is dropped.
                if (getView() != null) {
                    getView().showDeposits(result);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    // The error text is discarded.
                    getView().showDeposits(null);
                }
            }
        });
    }
}
