/*
 * Gson fills bizId, verifyToken and verifyStatus from identically named JSON keys. verifyStatus is
 * a primitive int, so it reads as 0 whenever the key is missing.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * 人脸识别 返回数据
 */

public class FaceVerifyBean implements Serializable {

    private String bizId;

    private String verifyToken;

    private int verifyStatus;

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }
}
