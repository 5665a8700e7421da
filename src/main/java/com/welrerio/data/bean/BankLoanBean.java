/*
 * Gson-mapped loan product row: _id becomes id, the bank is a nested ProjectBean, and the linked
 * organisations stay an untyped list of Objects.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class BankLoanBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    public String id;

    public String name;

    /**
     * 网页跳转
     */
    public String linkUrl;

    /**
     * 最高额度
     */
    public String loanUpperLimit;

    /**
     * 最长期限
     */
    public String loanUpperTerm;

    /**
     * 产品地区
     */
    public String productRegion;

    /**
     * 借款人类型
     */
    public String borrowerTypeName;

    /**
     * An int field, so if the JSON lacks hotDegree Gson leaves it at 0.
     */
    public int hotDegree;

    /**
     * 产品类型
     */
    public String type;
    /**
     * Unlike the other product beans, this field reads the JSON key from, not form, and holds an
     * int, so a missing key leaves it at 0.
     */
    @SerializedName("from")
    public int form;

    /**
     * 银行
     */
    public ProjectBean bankInfoId;

    /**
     * 关联银行
     */
    public List<Object> acceptOrgList;

    /**
     * The server _id is the diff identity, as in the other product beans.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "BankLoanBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", loanUpperLimit='" + loanUpperLimit + '\'' +
                ", loanUpperTerm='" + loanUpperTerm + '\'' +
                ", productRegion='" + productRegion + '\'' +
                ", borrowerTypeName='" + borrowerTypeName + '\'' +
                ", hotDegree=" + hotDegree +
                ", type='" + type + '\'' +
                ", form=" + form +
                ", bankInfoId=" + bankInfoId +
                ", acceptOrgList=" + acceptOrgList +
                '}';
    }

    /**
     * View type 0 like the other product rows.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
