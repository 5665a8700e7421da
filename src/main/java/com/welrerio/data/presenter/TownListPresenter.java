/*
 * Loads birth-address data and paged subsidy policies from RecordApi through two independent
 * callbacks. Each registers its Disposable with the inherited disposables collection and updates
 * CategoryContract.View only when getView() is non-null. Birth-address data is reduced to
 * getBirthAddressJson() for showItems, and policy pages go to showSubsidyPolicies. Each failure
 * sends null to the matching method and drops the message.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.BirthAddressBean;
import com.welrerio.data.bean.SubsidyPolicyBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.CategoryContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Loads birth-address data and paged SubsidyPolicyBean records for CategoryContract.View.
 */
public class TownListPresenter extends BasePresenter<CategoryContract.View> implements CategoryContract.Presenter {

    /**
     * Set once by the injected constructor and shared by both requests.
     */
    private RecordApi repository;

    @Inject
    public TownListPresenter(RecordApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadBirthAddress() {
        // Reads the bean through fetchPolicyTitles; AreaListPresenter reads the same bean type
        // through fetchPubRecordTitles.
        repository.fetchPolicyTitles(new ResultCallback<BirthAddressBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(BirthAddressBean birthAddress) {
                if (getView() != null) {
                    // getBirthAddressJson() is called on the bean without a null check, so a null
                    // bean would throw here once a view is attached.
                    getView().showItems(birthAddress.getBirthAddressJson());
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // A null argument to showItems marks a failed load; the message itself is not
                    // used.
                    getView().showItems(null);
                }
            }
        });
    }

    @Override
    public void loadSubsidyPolicies(String areaId, int pageNumber, int pageSize) {
        // pageNumber and pageSize go to fetchPolicies unchanged.
        repository.fetchPolicies(areaId, pageNumber, pageSize, new ResultCallback<List<SubsidyPolicyBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<SubsidyPolicyBean> result) {
                if (getView() != null) {
                    getView().showSubsidyPolicies(result);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // On failure showSubsidyPolicies receives null and the message is dropped.
                    getView().showSubsidyPolicies(null);
                }
            }
        });
    }
}
