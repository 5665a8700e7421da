/*
 * Fetches splash screen ads from ConfigApi and always answers the view once per request: either
 * the first ad, or null when the list is null, empty or the request fails. The Disposable joins
 * the presenter's set, and the view is skipped if it has gone.
 */
package com.welrerio.data.presenter;

import com.welrerio.data.api.ConfigApi;
import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.ArticleDetailContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.ListUtils;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * 启动页广告：取第一条开屏广告交给界面；没有广告或请求失败时交给界面 null
 */
public class LatestItemPresenter extends BasePresenter<ArticleDetailContract.View> implements ArticleDetailContract.Presenter {

    private final ConfigApi repository;

    @Inject
    public LatestItemPresenter(ConfigApi repository) {
        this.repository = repository;
    }

    public void loadOpenAdv() {
        repository.fetchOpenAds(new ResultCallback<List<AdvInfo>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(List<AdvInfo> list) {
                if (getView() != null) {
                    // A null or empty list gives null, so the view gets null for "no ad".
                    getView().showNotice(ListUtils.isEmpty(list) ? null : list.get(0));
                }
            }

            @Override
            public void onError(String message) {
                if (getView() != null) {
                    // Failure also sends null, so the view treats an error the same as having no
                    // ad.
                    getView().showNotice(null);
                }
            }
        });
    }
}
