/*
 * Gson maps cunkuan, baoxian, daikuan and licai onto the deposit, insurance, loan and money
 * product beans respectively.
 */
package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 首页金融类数据
 */

public class HomeBankBean implements Serializable {

    @SerializedName("cunkuan")
    public BankDepositBean depositBean;

    @SerializedName("baoxian")
    public BankInSureBean inSureBean;

    @SerializedName("daikuan")
    public BankLoanBean loanBean;

    @SerializedName("licai")
    public BankMoneyBean moneyBean;

}
