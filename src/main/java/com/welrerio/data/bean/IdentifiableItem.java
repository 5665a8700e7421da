package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * One uploaded file; its id goes into the application form.
 */
public class IdentifiableItem implements Serializable {

    @SerializedName("_id")
    private String id;

    public String getId() {
        return id;
    }
}
