/*
 * Bank summary row with logo, name and id behind getters and setters. It has no @SerializedName,
 * so Gson matches the JSON keys bankLogo, bankName and bankInfoId to the field names.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import java.io.Serializable;

public class BankInfoBean implements AdapterItem, Serializable {
    private String bankLogo;
    private String bankName;
    private String bankInfoId;

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankInfoId() {
        return bankInfoId;
    }

    public void setBankInfoId(String bankInfoId) {
        this.bankInfoId = bankInfoId;
    }

    /**
     * Unlike the product beans, the diff key is bankInfoId rather than a mapped _id, so it stays
     * null until that key or setBankInfoId supplies it.
     */
    @NonNull
    public String getDiffKey() {
        return bankInfoId;
    }

    @Override
    public String toString() {
        return "BankInfoBean{" +
                "bankLogo='" + bankLogo + '\'' +
                ", bankName='" + bankName + '\'' +
                ", bankInfoId='" + bankInfoId + '\'' +
                '}';
    }

    @Override
    public int getAdapterType() {
        return 0;
    }
}
