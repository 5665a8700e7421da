/*
 * Turns the events of an Rx Single request into ResultCallback calls. Failures are reduced to a
 * message and an error code. Each failure is also posted to RxBus as a BaseResponse, so other
 * listeners can react to error codes. When the callback is null, every event is ignored, though
 * errors are still printed.
 */
package com.welrerio.data.common.rx;

import com.welrerio.data.BaseApplication;
import com.welrerio.data.R;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.common.callback.ResultCallback;
import com.welrerio.data.common.exception.ApiException;
import com.welrerio.data.util.NetworkUtils;
import com.welrerio.data.util.RxBus;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import retrofit2.HttpException;

/**
 * 网络请求回调
 */
public class CallbackObserver<T> implements SingleObserver<T> {
    private final ResultCallback<T> callback;

    public CallbackObserver(ResultCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        throwable.printStackTrace();
        if (callback != null) { // 回调不为空
            String msg = BaseApplication.getInstance().getString(R.string.load_error); // 默认提示
            int code = -1; // 错误码
            if (!NetworkUtils.isNetworkAvailable()) { // 没网，修改为网络不可用提示
                msg = BaseApplication.getInstance().getString(R.string.internet_error); // 网络不可用提示
            } else if (throwable instanceof ApiException) { // 如果是业务错误
                msg = throwable.getMessage();
                code = ((ApiException) throwable).getErrorCode();
            } else if (throwable instanceof HttpException) { // 如果是HTTP错误
                code = ((HttpException) throwable).code();
            }
            BaseResponse response = new BaseResponse();
            response.errorCode = code;
            response.error = msg + " (" + code + ")";
            RxBus.getInstance().post(response); // 发布状态码
            // Only the message reaches the callback; the code is carried only by the RxBus post.
            callback.onError(msg);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (callback != null) {
            callback.onSubscribe(disposable);
        }
    }

    @Override
    public void onSuccess(T t) {
        if (callback != null) {
            callback.onSuccess(t);
        }
    }
}
