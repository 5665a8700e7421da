/*
 * Header row wrapping a View, with view type -1 unless setAdapterType changes it.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;
import android.view.View;

import java.io.Serializable;

public class HeaderBean implements AdapterItem, Serializable {
    public View view;
    public int adapterType = -1;

    public HeaderBean() {
    }

    public HeaderBean(View view) {
        this.view = view;
    }

    @Override
    public String toString() {
        return "DiffHeadBean{" +
                "view=" + view +
                '}';
    }

    /**
     * Derived from view.toString(), so the view must be set first; the no-arg constructor leaves
     * it null and this call would then throw.
     */
    @NonNull
    public String getDiffKey() {
        return view.toString();
    }

    @Override
    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }
}
