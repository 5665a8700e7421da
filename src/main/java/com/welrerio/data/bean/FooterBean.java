/*
 * Stateless footer row: view type -2 and a constant diff key, so any two footers count as the same
 * item.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class FooterBean implements AdapterItem, Serializable {

    @Override
    public int getAdapterType() {
        return -2;
    }

    @NonNull
    public String getDiffKey() {
        return "DiffFooterBean";
    }

    @Override
    public String toString() {
        return "DiffFooterBean";
    }
}
