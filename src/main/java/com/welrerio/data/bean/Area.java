/*
 * Getter-only publication entry. The JSON key _id fills id, isTop fills top and creator is a
 * nested id-and-name object. It reports adapter view type 0.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One government publication of a column in an area.
 */
public class Area implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String title;
    private ProjectBean creator;
    private long createTime;
    /**
     * When the JSON lacks isTop, the primitive stays false, so the entry is treated as not pinned.
     */
    @SerializedName("isTop")
    private boolean top;
    private String reLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public ProjectBean getCreator() {
        return creator;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isTop() {
        return top;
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
        // The top flag and reLink are left out of the printed form.
        return "Area{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", creator=" + creator +
                ", createTime=" + createTime +
                '}';
    }
}
