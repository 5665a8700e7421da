/*
 * Contract for list rows: an integer view type and a non-null text form.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

public interface AdapterItem {

    /**
     * 获取类别
     */
    int getAdapterType();

    @NonNull
    @Override
    String toString();
}
