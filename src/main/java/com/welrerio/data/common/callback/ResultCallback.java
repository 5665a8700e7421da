/*
 * Receives a request's subscription, its result data, or an error message.
 */
package com.welrerio.data.common.callback;

import io.reactivex.disposables.Disposable;

/**
 * 回调接口
 */
public interface ResultCallback<T> {
    void onSubscribe(Disposable disposable);

    void onSuccess(T t);

    void onError(String msg);
}
