/*
 * Getter-only bank channel or product entry. The JSON keys _id and imgUrl_str fill id and img, and
 * bankInfoId is a nested id-and-name object, not a plain id. Its jumpKey selects which product
 * list opens below it. It reports adapter view type 0.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One bank channel or bank product; bankInfoId is the bank (id and name), jumpKey the product type its sub-list shows.
 */
public class BankChannel implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String title;
    @SerializedName("imgUrl_str")
    private String img;
    private String content;
    private long startTime;
    private String jumpKey;
    private String linkUrl;
    /**
     * A primitive flag, so a missing key reads as false and the entry is not applicable.
     */
    private boolean canApply;
    /**
     * Despite its name, this holds an object. The bank's id is getBankInfoId().getId(), and that
     * call needs a null check when the key is absent.
     */
    private ProjectBean bankInfoId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getJumpKey() {
        return jumpKey;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public boolean isCanApply() {
        return canApply;
    }

    public ProjectBean getBankInfoId() {
        return bankInfoId;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // The time, jumpKey, link, apply flag and bank are left out of the printed form.
        return "BankChannel{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", img='" + img + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
