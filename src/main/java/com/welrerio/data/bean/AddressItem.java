/*
 * Getter-only entry filled by Gson, so its values come only from deserialization. The JSON key
 * imgUrl_str fills imgUrl, and the other keys match field names. Like the other list beans, it
 * reports adapter view type 0.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One news, banner or bank finance policy entry; reLink is the page it opens.
 */
public class AddressItem implements AdapterItem, Serializable {

    private String title;
    private long createTime;
    @SerializedName("imgUrl_str")
    private String imgUrl;
    private String reLink;

    public String getTitle() {
        return title;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getReLink() {
        return reLink;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints all four fields, which helps when logging a parsed response.
        return "AddressItem{" +
                "title='" + title + '\'' +
                ", createTime=" + createTime +
                ", imgUrl='" + imgUrl + '\'' +
                ", reLink='" + reLink + '\'' +
                '}';
    }
}
