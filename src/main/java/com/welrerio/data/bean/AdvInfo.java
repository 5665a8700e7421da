package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One advertisement (open screen, pop-up, bottom strip or marquee): its image and the link it opens.
 */
public class AdvInfo implements Serializable {

    @SerializedName("imgUrl_str")
    private String img;
    private String linkUrl;

    public String getImg() {
        return img;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
