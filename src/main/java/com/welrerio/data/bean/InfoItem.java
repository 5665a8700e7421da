/*
 * Getter-only subsidy item read from JSON, with _id mapped to id. The item carries its detail rows
 * as a list of name/value pairs and is a single-type list item.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * One subsidy item (of a notice, or found by ID card) with its detail rows.
 */
public class InfoItem implements AdapterItem, Serializable {

    @SerializedName("_id")
    private String id;
    private String name;
    /**
     * This is null when the JSON has no detailJson key, so callers must check it before iterating.
     */
    private List<DetailRowBean> detailJson;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DetailRowBean> getDetailJson() {
        return detailJson;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "InfoItem{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", detailJson=" + detailJson +
                '}';
    }
}
