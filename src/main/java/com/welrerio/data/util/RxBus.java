/*
 * Process-wide event bus. post pushes any object into a serialized PublishRelay, and toObservable
 * filters that stream to one class and its subclasses. The relay never completes or errors, and
 * subscribers receive only events posted after they subscribe.
 */
package com.welrerio.data.util;

import com.jakewharton.rxrelay2.PublishRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;

/**
 * Rxbus 事件总线，这里通过 Relay 实现发布订阅模式
 */

public class RxBus {

    private volatile static RxBus instance;

    /**
     * toSerialized lets post be called from several threads without breaking the relay's ordering
     * rules.
     */
    private final Relay<Object> bus = PublishRelay.create().toSerialized();

    public static RxBus getInstance() {
        if (instance == null) {
            synchronized (RxBus.class) {
                if (instance == null) {
                    instance = new RxBus();
                }
            }
        }
        return instance;
    }

    public void post(Object object) {
        bus.accept(object);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return bus.ofType(type);
    }


}
