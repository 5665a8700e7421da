/*
 * Single needVerify flag, false unless the JSON or setNeedVerify sets it.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

public class VerifyBean implements Serializable {

    private boolean needVerify;

    public boolean isNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(boolean needVerify) {
        this.needVerify = needVerify;
    }

}
