/*
 * Message-type summary read from JSON. The key imgUrl_str fills img, and the other keys match
 * field names. It reports adapter view type 0.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One message type with its latest message and unread count.
 */
public class ItemCount implements AdapterItem, Serializable {

    private String typeId;
    private String typeName;
    @SerializedName("imgUrl_str")
    private String img;
    private String message;
    /**
     * A primitive count that is 0 when the key is missing.
     */
    private int counts;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getImg() {
        return img;
    }

    public String getMessage() {
        return message;
    }

    public int getCounts() {
        return counts;
    }

    /**
     * Counts is the only field with a setter, so the unread number can be changed in place without
     * refetching the item.
     */
    public void setCounts(int counts) {
        this.counts = counts;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        // The unread count is left out of the printed form.
        return "ItemCount{" +
                "typeId='" + typeId + '\'' +
                ", typeName='" + typeName + '\'' +
                ", img='" + img + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
