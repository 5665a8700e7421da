/*
 * Loads home screen data from ConfigApi: the first pop-up ad, whether a verification is needed,
 * and a server-side logout. All three requests go through the private Callback base, which records
 * each Disposable and ignores errors. Only successful replies reach the view, and only while it is
 * still attached.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.VerifyBean;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ProfileContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.ListUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * 首页：弹窗广告、是否需要生存认证、退出登录
 */
public class HomePresenter extends BasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    private final ConfigApi repository;

    @Inject
    public HomePresenter(ConfigApi repository) {
        this.repository = repository;
    }

    /**
     * 有弹窗广告时把第一条交给界面
     */
    public void loadPopAdv() {
        repository.fetchPopAds(new Callback<List<AdvInfo>>() {
            @Override
            public void onSuccess(List<AdvInfo> list) {
                if (getView() != null && ListUtils.isNotEmpty(list)) {
                    // Only the first ad is shown. A null or empty list shows nothing.
                    getView().showNotice(list.get(0));
                }
            }
        });
    }

    public void checkNeedVerify() {
        repository.checkNeedVerify(new Callback<VerifyBean>() {
            @Override
            public void onSuccess(VerifyBean verifyBean) {
                if (getView() != null) {
                    // The whole VerifyBean is passed on, so the view decides what it means.
                    getView().showNeedVerify(verifyBean);
                }
            }
        });
    }

    /**
     * 通知服务端退出登录，结果不影响本地退出
     */
    public void logout(String token) {
        // Both success and error are ignored here, so nothing reaches the view either way.
        repository.logout(token, new Callback<Object>() {
            @Override
            public void onSuccess(Object o) {
            }
        });
    }

    /**
     * Shared base for the three requests. It adds each Disposable to the presenter's set and
     * swallows errors, so subclasses supply only onSuccess.
     */
    private abstract class Callback<T> implements ResultCallback<T> {
        @Override
        public void onSubscribe(Disposable disposable) {
            disposables.add(disposable);
        }

        @Override
        public void onError(String message) {
        }
    }
}
