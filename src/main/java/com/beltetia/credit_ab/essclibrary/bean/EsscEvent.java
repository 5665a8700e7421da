package com.beltetia.credit_ab.essclibrary.bean;

import java.io.Serializable;

/**
 * A file the SDK's pages want to download, as their WebView reports it.
 */
public class EsscEvent implements Serializable {
    public String url;
    public String userAgent;
    public String contentDisposition;
    public String mimeType;
    public long contentLength;

    public EsscEvent(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        this.url = url;
        this.userAgent = userAgent;
        this.contentDisposition = contentDisposition;
        this.mimeType = mimeType;
        this.contentLength = contentLength;
    }
}
