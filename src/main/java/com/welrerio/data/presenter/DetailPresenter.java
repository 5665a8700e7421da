package com.welrerio.data.presenter;

import android.content.Context;

import com.welrerio.data.api.AppVersionService;
import com.welrerio.data.bean.VersionInfo;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.contract.OrderContract;
import com.welrerio.data.mvp.BasePresenter;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/**
 * Requests VersionInfo for a version type and code and passes it to OrderContract.View.
 */
public class DetailPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {

    private final AppVersionService repository;

    @Inject
    public DetailPresenter(AppVersionService repository) {
        this.repository = repository;
    }

    @Override
    public void checkVersion(Context context, String versionType, int versionCode) {
        // context, versionType and versionCode go to requestVersionUpdate as given.
        repository.requestVersionUpdate(context, versionType, versionCode, new ResultCallback<VersionInfo>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(VersionInfo versionInfo) {
                if (getView() == null) return;
                getView().showVersion(versionInfo);
            }

            @Override
            public void onError(String message) {
                if (getView() == null) return;
                // On failure the view receives onVersionCheckFailed and the message is discarded.
                getView().onVersionCheckFailed();
            }
        });
    }
}
