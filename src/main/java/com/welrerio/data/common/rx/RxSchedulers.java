/*
 * Provides reusable transformers, applied with compose, that set threads for Observables and
 * Singles. The Io variants subscribe and unsubscribe on the io pool and deliver on the Android
 * main thread. The Main variants keep all three on the main thread. subscribeOn affects the
 * upstream, so operators placed before compose also run on the chosen subscribe thread. Operators
 * placed after it run on the main thread.
 */
package com.welrerio.data.common.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx线程
 */
public class RxSchedulers {
    /**
     * 后台线程->主线程
     */
    public static <T> ObservableTransformer<T, T> observableIoMain() {
        return observable -> observable.unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 主线程->主线程
     */
    public static <T> ObservableTransformer<T, T> observableMain() {
        return observable -> observable.unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 后台线程->主线程
     */
    public static <T> SingleTransformer<T, T> singleIoMain() {
        return single -> single.unsubscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 主线程->主线程
     */
    public static <T> SingleTransformer<T, T> singleMain() {
        return single -> single.unsubscribeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
