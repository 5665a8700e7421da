/*
 * Gson-mapped bank deposit product row. The server's _id becomes id, every other field keeps its
 * JSON name, and the bank itself arrives as a nested ProjectBean.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BankDepositBean implements AdapterItem, Serializable {

    @SerializedName("_id")
    public String id;
    public String name;
    public String linkUrl;

    /**
     * 存款年利率
     */
    public String depositRate;

    /**
     * 简介
     */
    public String desc;

    /**
     * 存款金额
     */
    public String depositMoney;

    /**
     * 存款期限
     */
    public String depositDate;

    /**
     * 存款方式
     */
    public String depositModel;

    /**
     * 存款类型
     */
    public String depositType;
    public String type;
    public String form;

    /**
     * 银行
     */
    public ProjectBean bankInfoId;


    /**
     * The row identity for diffing is the server _id; nothing here fills it if the JSON omits that
     * key.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "BankDepositBean{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", depositRate='" + depositRate + '\'' +
                ", desc='" + desc + '\'' +
                ", depositMoney='" + depositMoney + '\'' +
                ", depositDate='" + depositDate + '\'' +
                ", depositModel='" + depositModel + '\'' +
                ", depositType='" + depositType + '\'' +
                ", type='" + type + '\'' +
                ", form='" + form + '\'' +
                ", bankInfoId=" + bankInfoId +
                '}';
    }

    /**
     * Returns 0, the view type the other product beans use, unlike headers (-1 by default) and
     * footers (-2).
     */
    @Override
    public int getAdapterType() {
        return 0;
    }
}
