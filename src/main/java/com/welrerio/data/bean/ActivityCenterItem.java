/*
 * Gson-filled message entry. The JSON keys _id and imgUrl_str fill id and img, and the other keys
 * match field names. The id, title, content and createTime fields can also be changed afterwards
 * through setters. The img, linkType, reLink and url fields come only from deserialization.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One pushed message. linkType "2" opens reLink, otherwise url; without an http link the content is shown.
 */
public class ActivityCenterItem implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String title;
    private String content;
    @SerializedName("imgUrl_str")
    private String img;
    private long createTime;
    /**
     * Kept as a String, so it is compared as text, not as a number.
     */
    private String linkType;
    private String reLink;
    private String url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImg() {
        return img;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getReLink() {
        return reLink;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Every instance reports view type 0, so a list of these uses a single row layout.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // Only id, title, content and img are printed. The time and link fields are left out.
        return "ActivityCenterItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", img='" + img + '\'' +
                '}';
    }
}
