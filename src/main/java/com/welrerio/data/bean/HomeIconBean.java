/*
 * Home screen shortcut entry whose server keys Gson maps onto renamed fields, plus three boolean
 * requirement flags. The flags have no @SerializedName, so they come from needLogin,
 * needSetAddress and needVerifyName keys if present and otherwise stay false. All values are
 * exposed through plain getters and setters.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HomeIconBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    /**
     * The server key name becomes titles and imgUrl_str becomes img, the same icon key
     * BankInSureBean uses.
     */
    @SerializedName("name")
    private String titles;        //标题
    @SerializedName("imgUrl_str")
    private String img;        //标题图片地址
    /**
     * Crossed mapping: JSON jumpKey fills jumpType, while JSON appName fills the field called
     * jumpKey, so getJumpKey returns the appName value.
     */
    @SerializedName("jumpKey")
    private String jumpType;
    @SerializedName("appName")
    private String jumpKey;
    /**
     * The link target comes from linkUrl, the same key the product beans keep under its own name.
     */
    @SerializedName("linkUrl")
    private String urls;
    /**
     * The false defaults survive missing keys because the class has an implicit no-arg constructor
     * that runs these initialisers.
     */
    private boolean needLogin = false;          //需要登录
    private boolean needSetAddress = false;     //是否需要设置收货地址
    private boolean needVerifyName = false;     //是否需要实名验证

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public void setJumpKey(String jumpKey) {
        this.jumpKey = jumpKey;
    }

    public String getUrls() {
        return urls;
    }

    public void setUrls(String urls) {
        this.urls = urls;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedSetAddress() {
        return needSetAddress;
    }

    public void setNeedSetAddress(boolean needSetAddress) {
        this.needSetAddress = needSetAddress;
    }

    public boolean isNeedVerifyName() {
        return needVerifyName;
    }

    public void setNeedVerifyName(boolean needVerifyName) {
        this.needVerifyName = needVerifyName;
    }

    /**
     * Diff key is the server _id.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "HomeIcon{" +
                "id='" + id + '\'' +
                ", titles='" + titles + '\'' +
                ", img='" + img + '\'' +
                ", jumpType='" + jumpType + '\'' +
                ", jumpKey='" + jumpKey + '\'' +
                ", urls='" + urls + '\'' +
                ", needLogin=" + needLogin +
                ", needSetAddress=" + needSetAddress +
                ", needVerifyName=" + needVerifyName +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
