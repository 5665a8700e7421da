/*
 * Holds one issued coupon: its code, status, receiver and write-off data sit at the top level. The
 * template's name, description and end time are nested in CouponInfo under the JSON key Coupon.
 * Convenience getters read through to that nested object and fall back to empty text or 0 when it
 * is absent, so row binding needs no null checks for those values.
 */
package com.welrerio.data.bean;

import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponBean implements AdapterItem, Serializable {

    @SerializedName("couponId")
    private String id;

    @SerializedName("status")
    private int status;

    /**
     * The empty-string default applies when the JSON omits couponCode; an explicit JSON null still
     * replaces it.
     */
    @SerializedName("couponCode")
    private String couponCode = "";

    @SerializedName("receiver")
    private String receiver;

    @SerializedName("writeOffPeople")
    private String writeOffPeople;

    @SerializedName("Coupon")
    private CouponInfo coupon;

    @SerializedName("writeOffTime_time")
    private long useTemp;            //核销时间

    public String getId() {
        return id;
    }

    /**
     * Returns empty text rather than null when the nested Coupon object is missing.
     */
    public String getTitle() {
        return coupon == null ? "" : coupon.name;
    }

    public String getExplain() {
        return coupon == null ? "" : coupon.description;
    }

    /**
     * End time of the nested coupon, or 0 when Coupon is missing.
     */
    public long getValidityTemp() {
        return coupon == null ? 0 : coupon.end;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public long getUseTemp() {
        return useTemp;
    }

    public void setUseTemp(long useTemp) {
        this.useTemp = useTemp;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getWriteOffPeople() {
        return writeOffPeople;
    }

    public void setWriteOffPeople(String writeOffPeople) {
        this.writeOffPeople = writeOffPeople;
    }

    public CouponInfo getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponInfo coupon) {
        this.coupon = coupon;
    }

    /**
     * Diff key is the couponId value.
     */
    @NonNull
    public String getDiffKey() {
        return id;
    }

    @Override
    public String toString() {
        return "CouponBean{" +
                "id='" + id + '\'' +
                ", status=" + status +
                ", couponCode='" + couponCode + '\'' +
                ", receiver='" + receiver + '\'' +
                ", writeOffPeople='" + writeOffPeople + '\'' +
                ", useTemp=" + useTemp +
                ", coupon=" + coupon +
                '}';
    }

    /**
     * View type 0, shared with the nested CouponInfo.
     */
    @Override
    public int getAdapterType() {
        return 0;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing CouponBean. Its getDiffKey
     * uses name, so two templates with equal names share a key.
     */
    public class CouponInfo implements AdapterItem, Serializable {
        public String name;                 //标题
        public String description;          //说明
        @SerializedName("end_time")
        public long end;

        @NonNull
        public String getDiffKey() {
            return name;
        }

        @Override
        public String toString() {
            return "Coupon{" +
                    "name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    ", end=" + end +
                    '}';
        }

        @Override
        public int getAdapterType() {
            return 0;
        }
    }
}
