/*
 * Submits a social security card activation. The three photo paths are put in a fixed order,
 * compressed one by one, and uploaded in one call. The returned ids are mapped to named fields and
 * sent to saveSocialSecurityActive. The whole chain is one Single, so a failure at any step ends
 * in the same onError. Its Disposable joins the presenter's set, and the view is updated only if
 * it is still attached.
 */
package com.welrerio.data.presenter;

import android.content.Context;

import com.welrerio.data.api.FileUploadApi;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.contract.DeleteContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.FileUploadUtils;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

/**
 * 社保卡激活：压缩并上传身份证正反面和社保卡照片，再提交激活申请
 */
public class IdCardUploadPresenter extends BasePresenter<DeleteContract.View> implements DeleteContract.Presenter {

    private final FileUploadApi repository;

    @Inject
    public IdCardUploadPresenter(FileUploadApi repository) {
        this.repository = repository;
    }

    public void submitIdCards(final Context context, String idCardFront, String idCardBack, String socialCard) {
        if (getView() != null) getView().showError("提交激活申请中...");
        // Order matters: front, back, social card. The indices 0, 1 and 2 below rely on this
        // order.
        final List<String> paths = new ArrayList<>();
        paths.add(idCardFront);
        paths.add(idCardBack);
        paths.add(socialCard);
        // Nothing runs until subscribe at the end. The compose step applies
        // RxSchedulers.singleIoMain before that subscription.
        Single.just(paths)
                .map(list -> compress(context, list))
                .flatMap(repository::uploadFiles)
                .flatMap(ids -> {
                    // 上传结果与 paths 顺序一致
                    Map<String, Object> map = new HashMap<>();
                    // Reading index 2 needs at least three upload results. A shorter list throws
                    // here and the Single ends in onError.
                    map.put("idCardFront", ids.get(0).getId());
                    map.put("idCardBack", ids.get(1).getId());
                    map.put("socialSecurityCard", ids.get(2).getId());
                    // The three ids go in under fixed keys. For example, ids [a, b, c] become
                    // idCardFront=a, idCardBack=b, socialSecurityCard=c.
                    return repository.apiService.saveSocialSecurityActive(RequestBodyFactory.buildRequestBody(0, map));
                })
                .map(new DataExtractor())
                .compose(RxSchedulers.singleIoMain())
                .subscribe(new CallbackObserver(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() != null) {
                            getView().showLoading();
                            getView().showSubmitted();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() != null) {
                            getView().showLoading();
                            getView().showMessage(message);
                        }
                    }
                }));
    }

    /**
     * Returns one compressed path per input, in the same order, which keeps the upload ids aligned
     * with paths. An exception here ends the Single with an error.
     */
    private static List<String> compress(Context context, List<String> paths) {
        List<String> list = new ArrayList<>();
        for (String path : paths) {
            list.add(FileUploadUtils.compressImageFile(context, path));
        }
        return list;
    }
}
