/*
 * Lazily builds one shared Gson; the volatile field and double-checked lock make concurrent first
 * calls create it only once.
 */
package com.welrerio.data.util;

import com.google.gson.Gson;

public class JsonHelper {

    private static volatile Gson gson;

    public static Gson getGson(){

        if (gson == null){

            synchronized (JsonHelper.class){
                if (gson == null){
                    gson = new Gson();
                }
            }

        }

        return gson;
    }
}
