/*
 * Generic envelope that Gson fills from code, msg and data; the type argument chosen at the call
 * site decides the payload type.
 */
package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaseResponse<T> implements Serializable {

    @SerializedName("code")
    public int errorCode;
    @SerializedName("msg")
    public String error;
    @SerializedName("data")
    public T data;

}
