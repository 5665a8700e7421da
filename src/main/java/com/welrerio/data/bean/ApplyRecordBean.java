/*
 * Getter-only record of one application. It holds the product name, a status text ready for
 * display and the link the entry opens. Its values come from deserialization, and it is a
 * single-type list item.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import java.io.Serializable;

/**
 * One bank product application of the member.
 */
public class ApplyRecordBean implements AdapterItem, Serializable {

    private String name;
    private String operationStatusDesc;
    private String linkUrl;

    public String getName() {
        return name;
    }

    public String getOperationStatusDesc() {
        return operationStatusDesc;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    @Override
    public int getAdapterType() {
        return 0;
    }

    @NonNull
    @Override
    public String toString() {
        return "ApplyRecordBean{" +
                "name='" + name + '\'' +
                ", operationStatusDesc='" + operationStatusDesc + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                '}';
    }
}
