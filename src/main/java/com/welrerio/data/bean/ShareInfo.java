/*
 * Getter-only holder for the title, description, link and image URL that an H5 page asks to share.
 * With private fields and no setters, its values come only from deserialization.
 */
package com.welrerio.data.bean;

/**
 * What an H5 page asks to share.
 */
public class ShareInfo {

    private String title;
    private String description;
    private String linkUrl;
    private String imageUrl;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
