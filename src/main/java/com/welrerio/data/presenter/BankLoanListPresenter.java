/*
 * Presenter that requests one page of loan products per loadLoans call and hands the outcome to
 * the view through a callback.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.BankProductService;
import com.welrerio.data.bean.BankLoanBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ReportContract;
import com.welrerio.data.mvp.BasePresenter;

import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

/**
 * Loads area loan products into showLoans. A list, empty or not, is forwarded as-is. null signals
 * failure.
 */
public class BankLoanListPresenter extends BasePresenter<ReportContract.View>
        implements ReportContract.Presenter {

    /**
     * Set once by the injected constructor.
     */
    private BankProductService repository;

    @Inject
    public BankLoanListPresenter(BankProductService repository) {
        this.repository = repository;
    }

    @Override
    public void loadLoans(String pid, String cid, int page, int size) {
        // pid, cid, page and size are passed through unchanged, with no validation here.
        repository.getLoanProducts(pid, cid, page, size, new ResultCallback<List<BankLoanBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Adds the request to the inherited disposables so the base presenter can hold it.
                disposables.add(d);
            }

            @Override
            public void onSuccess(List<BankLoanBean> result) {
                // Guarded because the view may be detached before the response arrives. Without a
                // view the list is dropped.
                if (getView() != null) {
                    getView().showLoans(result);
                }
            }

            @Override
            public void onError(String error) {
                if (getView() != null) {
                    // The error text is dropped, so only null reaches the view.
                    getView().showLoans(null);
                }
            }
        });
    }
}
