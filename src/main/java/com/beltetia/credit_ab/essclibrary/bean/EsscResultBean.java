/*
 * Plain data holder that fastjson fills by field name from the SDK's result JSON; toString renders
 * every field in one line.
 */
package com.beltetia.credit_ab.essclibrary.bean;

import java.io.Serializable;

public class EsscResultBean implements Serializable {
    public String actionType;
    public String token;

    /**
     * These three default to empty strings, so they stay non-null when the JSON omits them; the
     * other fields stay null in that case.
     */
    public String aab301 = "";//地区;
    public String aac002 = "";//申报人身份证;
    public String aac003 = "";//申报人姓名;

    public String signNo;//是否签约成功
    public String signLevel;//签约级别
    public String busiSeq;//流水号
    public String qrcodePay;//是否加入二维码支付
    public String signDate;//签约日期
    public String validDate;//失效日期
    public String timestamp;
    public String aaz571;//授权书编码
    public String customScheme;//带指定参数的scheme

    /**
     * A null field prints as the text null inside quotes, e.g. token='null'.
     */
    @Override
    public String toString() {
        return "EsscResultBean{" +
                "actionType='" + actionType + '\'' +
                ", token='" + token + '\'' +
                ", aab301='" + aab301 + '\'' +
                ", aac002='" + aac002 + '\'' +
                ", aac003='" + aac003 + '\'' +
                ", signNo='" + signNo + '\'' +
                ", signLevel='" + signLevel + '\'' +
                ", busiSeq='" + busiSeq + '\'' +
                ", qrcodePay='" + qrcodePay + '\'' +
                ", signDate='" + signDate + '\'' +
                ", validDate='" + validDate + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", aaz571='" + aaz571 + '\'' +
                ", customScheme='" + customScheme + '\'' +
                '}';
    }
}
