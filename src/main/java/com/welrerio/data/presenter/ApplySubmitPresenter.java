/*
 * Runs the whole submit flow as one RxJava Single chain. When paths is non-empty, each file is
 * compressed and uploaded, and the returned ids are joined into one string; that string, or an
 * empty one, is then posted with the applicant fields. The post starts only after the upload stage
 * emits, and a failure at any stage stops the chain before the later stages run. The reply passes
 * through DataExtractor and RxSchedulers.singleIoMain() into a CallbackObserver, whose
 * ResultCallback registers the Disposable and updates the view only when one is attached.
 */
package com.welrerio.data.presenter;

import android.content.Context;

import com.welrerio.data.api.FileUploadApi;
import com.welrerio.data.bean.IdentifiableItem;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.rx.CallbackObserver;
import com.welrerio.data.common.rx.DataExtractor;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.contract.PhoneContract;
import com.welrerio.data.mvp.BasePresenter;
import com.welrerio.data.util.FileUploadUtils;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.RequestBodyFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;
import okhttp3.RequestBody;

/**
 * Submits an application: uploads any attached files, then posts the form with their joined ids.
 * The result is reported to PhoneContract.View.
 */
public class ApplySubmitPresenter extends BasePresenter<PhoneContract.View> implements PhoneContract.Presenter {

    /**
     * Used both for uploadFiles and, through its apiService field, for the final saveSubsidyReq
     * post.
     */
    private final FileUploadApi repository;

    @Inject
    public ApplySubmitPresenter(FileUploadApi repository) {
        this.repository = repository;
    }

    @Override
    public void submit(Context context, String name, String idCard, String phone, String projectId, String areaId, List<String> paths) {
        // The progress text goes out through showError. onSuccess and onError both call
        // showLoading before reporting the outcome.
        if (getView() != null) getView().showError("提交申请数据中...");
        // Without attachments an empty file list is sent; otherwise the files are uploaded first and their ids joined
        io.reactivex.Single fileIds = ListUtils.isEmpty(paths) ? io.reactivex.Single.just("") : io.reactivex.Single.just(paths).map(f -> compressFiles(context, f)).flatMap(repository::uploadFiles).map(ids -> joinIds((List) ids));
        // Subscribing here starts the chain at once. On success the view gets onSubmitted; on
        // failure it gets showSubmitError with the message.
        fileIds.flatMap((io.reactivex.functions.Function<String, io.reactivex.Single>) v -> postApplication(name, idCard, phone, projectId, areaId, v))//
                .map(new DataExtractor()).compose(RxSchedulers.singleIoMain()).subscribe(new CallbackObserver(new ResultCallback<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        if (getView() != null) {
                            getView().showLoading();
                            getView().onSubmitted();
                        }
                    }

                    @Override
                    public void onError(String message) {
                        if (getView() != null) {
                            getView().showLoading();
                            getView().showSubmitError(message);
                        }
                    }
                }));
    }

    /**
     * Compresses paths one at a time in list order, so the returned list lines up with paths. An
     * exception from any compression ends the loop and nothing is returned.
     */
    private static List compressFiles(Context context, List paths) throws Exception {
        List list = new ArrayList<>();
        for (String value : (List<String>) paths) {
            list.add(FileUploadUtils.compressImageFile(context, value));
        }
        return list;
    }

    /**
     * Appends every id followed by a comma. Ids 12 and 34 give "12,34," with a trailing comma, and
     * an empty list gives an empty string.
     */
    private static String joinIds(List ids) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (IdentifiableItem item : (List<IdentifiableItem>) ids) {
            builder.append(item.getId()).append(",");
        }
        return builder.toString();
    }

    /**
     * Puts the six fields into one map, turns it into a RequestBody with buildRequestBody(0, map),
     * and returns the saveSubsidyReq Single for the enclosing flatMap to subscribe to. fileList
     * carries the joined ids, or the empty string when there were no paths.
     */
    private io.reactivex.Single postApplication(String name, String idCard, String phone, String projectId, String areaId, String fileList) throws Exception {
        Map<String, Object> map = new HashMap<>();
        map.put("name", name);
        map.put("idCard", idCard);
        map.put("phone", phone);
        map.put("projectId", projectId);
        map.put("areaId", areaId);
        map.put("fileList", fileList);
        RequestBody rb = RequestBodyFactory.buildRequestBody(0, map);
        return repository.apiService.saveSubsidyReq(rb);
    }
}
