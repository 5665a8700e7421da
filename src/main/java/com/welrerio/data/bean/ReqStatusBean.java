/*
 * Single flag canReq, false unless Gson or setCanReq sets it.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

public class ReqStatusBean implements Serializable {

    private boolean canReq;

    public boolean isCanReq() {
        return canReq;
    }

    public void setCanReq(boolean canReq) {
        this.canReq = canReq;
    }
}
