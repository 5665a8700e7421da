/*
 * Gson-mapped financial product row. Rate, term and minimum amount stay raw strings, so any
 * arithmetic on them needs parsing first. _id maps to id and the issuing bank is nested as a
 * ProjectBean.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankMoneyBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    public String id;

    public String name;

    public String linkUrl;

    /**
     * 预期年化率
     */
    public String preRate;

    /**
     * 产品期限
     */
    public String productDate;

    /**
     * 最低持有金额
     */
    public String leastMoney;

    /**
     * type and form are strings keyed by their own names, unlike BankLoanBean, whose form reads an
     * int from the key from.
     */
    public String type;
    public String form;


    /**
     * 银行
     */
    public ProjectBean bankInfoId;

    /**
     * Diff identity is the server _id.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "BankMoneyBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", preRate='" + preRate + '\'' +
                ", productDate='" + productDate + '\'' +
                ", leastMoney='" + leastMoney + '\'' +
                ", type='" + type + '\'' +
                ", form='" + form + '\'' +
                ", bankInfoId=" + bankInfoId +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
