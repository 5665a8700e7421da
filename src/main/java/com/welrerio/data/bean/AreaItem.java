/*
 * Getter-only notice entry read from JSON, with _id mapped to id. It is a single-type list item.
 * Its uploadType decides whether reLink is opened as a web page.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One subsidy notice (publication record). uploadType "1" means the notice is a web page at reLink.
 */
public class AreaItem implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String title;
    /**
     * Held as a String, so the check for "1" is a text comparison.
     */
    private String uploadType;
    private String reLink;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUploadType() {
        return uploadType;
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
        // Prints every field.
        return "AreaItem{" +
                "id='" + id + '\'' +
                ", title='" + title + '\'' +
                ", uploadType='" + uploadType + '\'' +
                ", reLink='" + reLink + '\'' +
                '}';
    }
}
