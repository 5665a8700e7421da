package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * Lottery activity offered after real-name verification: a page url and its banner image.
 */
public class ActiveInfo implements Serializable {

    private String url;
    private String imageUrl;

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
