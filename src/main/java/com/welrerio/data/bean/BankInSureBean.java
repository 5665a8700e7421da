/*
 * Gson-mapped insurance product row: _id maps to id, imgUrl_str to icon, and the underwriting bank
 * is nested as a ProjectBean.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankInSureBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    public String id;
    public String name;
    public String linkUrl;
    @SerializedName("imgUrl_str")
    public String icon;

    /**
     * 最低投保金额
     */
    public String leastMoney;

    /**
     * 说明
     */
    public String desc;
    public String type;
    public String form;

    /**
     * 承保银行
     */
    public ProjectBean bankInfoId;

    /**
     * Diff identity is the server _id, the same rule the other product beans follow.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "BankInSureBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", icon='" + icon + '\'' +
                ", leastMoney='" + leastMoney + '\'' +
                ", desc='" + desc + '\'' +
                ", type='" + type + '\'' +
                ", form='" + form + '\'' +
                ", bankInfoId=" + bankInfoId +
                '}';
    }

    /**
     * View type 0, shared with the other product rows.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
