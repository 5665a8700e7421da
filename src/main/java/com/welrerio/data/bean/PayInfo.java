package com.welrerio.data.bean;

/**
 * Payment order an H5 page hands to WeChat pay; only passed on.
 */
public class PayInfo {

    private String prepayId;

    public String getPrepayId() {
        return prepayId;
    }
}
