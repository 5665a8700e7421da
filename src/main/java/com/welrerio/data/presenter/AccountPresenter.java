/*
 * Loads the home screen data for a StatusContract view and picks its source by login state. With
 * no token from UserInfo it fetches home data alone. Otherwise it zips home data with bank data,
 * attaches the bank bean and caches the merged result before delivery. Both paths compose
 * RxSchedulers.singleIoMain and register their subscription in the disposables inherited from
 * BasePresenter. On failure both fall back to repository.loadCachedHomeData and report the error
 * message only when nothing is cached.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.HomeService;
import com.welrerio.data.bean.HomeBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.StatusContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.Single;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<StatusContract.View> implements StatusContract.Presenter  {
    /**
     * Set once by the injected constructor; both branches of loadHomeData read the cache through
     * it, and the token branch also writes to it.
     */
    private HomeService repository;
    @Inject
    public AccountPresenter(HomeService repository) {
        this.repository = repository;
    }
    @Override
    public void loadHomeData() {
        // Without a token only the home data is loaded; otherwise the bank data is merged in and the result cached
        if (StringUtils.isEmpty(UserInfo.getToken())) {
            // This path never calls cacheHomeData, so the cache read in onError only holds what
            // the token branch last stored.
            repository.fetchHomeData()
                    .compose(RxSchedulers.singleIoMain())
                    .subscribe(new CallbackObserver(new ResultCallback<HomeBean>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            // Registering here lets the presenter release this request together
                            // with its other subscriptions.
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(HomeBean homeBean) {
                            // The result arrives asynchronously, so the view may already have
                            // detached; in that case the data is dropped.
                            if (getView() != null) {
                                getView().showHomeData(homeBean);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Fall back to the cached home data
                            HomeBean homeBean = repository.loadCachedHomeData();
                            // A null cache, for example when no merged load has succeeded yet,
                            // leaves only the error message to show.
                            if (homeBean != null) {
                                if (getView() != null) {
                                    getView().showHomeData(homeBean);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showLoadError(message);
                                }
                            }
                        }
                    }));
        } else {
            // With a token, the fetchHomeBank result is attached to the fetchHomeData result through
            // setHomeBankBean before anything reaches the view.
            Single.zip(repository.fetchHomeData(), repository.fetchHomeBank(), (homeBean, bankBean) -> {
                // Single.zip emits only after both requests succeed; if either fails, the zip
                // fails as a whole and onError runs, so the view never gets home data without its
                // bank part.
                homeBean.setHomeBankBean(bankBean);
                return homeBean;
            }).map((homeBean) -> {
                // Caching sits in map before delivery, so only fully merged results are stored; an
                // exception thrown here turns into onError instead of onSuccess.
                repository.cacheHomeData(homeBean);
                return homeBean;
            }).compose(RxSchedulers.singleIoMain())
                    .subscribe(new CallbackObserver(new ResultCallback<HomeBean>() {

                        @Override
                        public void onSubscribe(Disposable disposable) {
                            disposables.add(disposable);
                        }

                        @Override
                        public void onSuccess(HomeBean homeBean) {
                            if (getView() != null) {
                                getView().showHomeData(homeBean);
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // Fall back to the cached home data
                            HomeBean homeBean = repository.loadCachedHomeData();
                            if (homeBean != null) {
                                if (getView() != null) {
                                    getView().showHomeData(homeBean);
                                }
                            } else {
                                if (getView() != null) {
                                    getView().showLoadError(message);
                                }
                            }
                        }
                    }));
        }
    }
}
