/*
 * Drives a subsidy application check through three independent RecordApi requests: a paged list of
 * subsidy items, an eligibility check for one item, and a default area lookup. Each request takes
 * a ResultCallback whose onSubscribe adds the Disposable to the inherited disposables collection.
 * Its other methods touch the view only when getView() is non-null, so replies that arrive with no
 * view attached are dropped. Results and failures all land on CommentContract.View methods, and no
 * error message from the repository is ever shown.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.RecordApi;
import com.welrerio.data.bean.AddressInfo;
import com.welrerio.data.bean.ReqStatusBean;
import com.welrerio.data.bean.SubsidyItemBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.CommentContract;
import com.welrerio.data.mvp.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Lists subsidy items and checks whether one can be requested. It also loads the default area for
 * CommentContract.View.
 */
public class ApplyCheckPresenter extends BasePresenter<CommentContract.View> implements CommentContract.Presenter {

    /**
     * Set once through the injected constructor and used by every request below.
     */
    private RecordApi repository;

    @Inject
    public ApplyCheckPresenter(RecordApi repository) {
        this.repository = repository;
    }

    @Override
    public void loadApplyList(String areaId, int pageNumber, int pageSize) {
        // areaId, pageNumber and pageSize go to fetchSubsidyProjects unchanged. On failure
        // showProjects receives null.
        repository.fetchSubsidyProjects(areaId, pageNumber, pageSize, new ResultCallback<List<SubsidyItemBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<SubsidyItemBean> result) {
                if (getView() != null) {
                    getView().showProjects(result);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    getView().showProjects(null);
                }
            }
        });
    }

    @Override
    public void checkPermission(SubsidyItemBean item) {
        // Before the request goes out, a fixed progress text is sent through showError. Both
        // onSuccess and onError then call showLoading when the reply reaches an attached view.
        if (getView() != null) {
            getView().showError("权限检查中...");
        }
        // item.getId() is read only after the progress text has gone out, so a null item throws
        // before any request is made.
        repository.checkCanRequest(item.getId(), new ResultCallback<ReqStatusBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(ReqStatusBean status) {
                if (getView() != null) {
                    getView().showLoading();
                    // item reaches showCanApply only when isCanReq() is true. Otherwise a fixed
                    // message is shown.
                    if (status.isCanReq()) {
                        getView().showCanApply(item);
                    } else {
                        getView().showMessage("未查询到您的数据，暂时无法提交申请");
                    }
                }
            }

            @Override
            public void onError(String message) {
                // A failure only makes the showLoading call. Neither showCanApply nor the fixed
                // message is shown, and the error message is dropped.
                if (getView() != null) {
                    getView().showLoading();
                }
            }
        });
    }

    public void loadDefaultArea() {
        repository.fetchDefaultArea(new ResultCallback<AddressInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(AddressInfo result) {
                if (getView() != null) {
                    getView().showDefaultArea(result);
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // Failure is reported through showProjects(null), the same call loadApplyList
                    // uses for its own failures.
                    getView().showProjects(null);
                }
            }
        });
    }
}
