package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * An id and a name; also the nested bank, creator and column objects of other beans.
 */
public class ProjectBean implements Serializable {

    @SerializedName("_id")
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
