/*
 * Immutable snapshot of the login and device state sent to an H5 page. It has no getters, so the
 * field names themselves become the JSON keys. Renaming a field changes what the page receives.
 */
package com.welrerio.data.bean;

/**
 * 交给H5页面的客户端信息（转成JSON）
 */
public class ClientInfo {

    private final String phone;
    private final String userId;
    private final String token;
    private final String channel;
    private final boolean isLogin;
    private final boolean isPad;

    public ClientInfo(String phone, String userId, String token, String channel, boolean isLogin, boolean isPad) {
        this.phone = phone;
        this.userId = userId;
        this.token = token;
        this.channel = channel;
        this.isLogin = isLogin;
        this.isPad = isPad;
    }
}
