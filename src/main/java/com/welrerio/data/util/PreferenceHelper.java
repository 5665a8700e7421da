/*
 * Lazily initialises MMKV with the application context and caches its default store;
 * double-checked locking makes that setup run only once under concurrent first calls.
 */
package com.welrerio.data.util;

import com.welrerio.data.BaseApplication;
import com.tencent.mmkv.MMKV;

public class PreferenceHelper {

    private static volatile MMKV instance;

    public static MMKV getKvStore(){

        if (instance == null){
            synchronized (PreferenceHelper.class){
                if (instance==null){
                    MMKV.initialize(BaseApplication.getInstance());
                    instance = MMKV.defaultMMKV();

                }
            }
        }

        return instance;

    }

}
