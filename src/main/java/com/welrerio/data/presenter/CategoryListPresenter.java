/*
 * Presenter for insurance listings: each loadInsurances call makes one repository request, whose
 * callback registers its Disposable and then reports to the view.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.BankInSureBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.MenuContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads area insurance products into showInsurances. A list, possibly empty, means success. null means the
 * request failed.
 */
public class CategoryListPresenter extends BasePresenter<MenuContract.View>
        implements MenuContract.Presenter {

    /**
     * Set once by the injected constructor.
     */
    private BankProductService repository;

    @Inject
    public CategoryListPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void loadInsurances(String pid, String cid, int page, int size) {
        // pid, cid, page and size go to getInsureProducts unchanged.
        repository.getInsureProducts(pid, cid, page, size, new ResultCallback<List<BankInSureBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The request joins the inherited disposables held by the base presenter.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankInSureBean> result) {
                // Guarded because the view may detach before the response arrives. With no view
                // the result is dropped.
                if (getView() != null) {
                    getView().showInsurances(result);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    // The error text is discarded.
                    getView().showInsurances(null);
                }
            }
        });
    }
}
