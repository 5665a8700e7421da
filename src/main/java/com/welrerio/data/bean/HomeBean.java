/*
 * Gson fills the banner and news arrays as AddressItem lists, channel as HomeIconBean entries and
 * advertisement as AdvInfo entries, all exposed through getters and setters.
 */
package com.welrerio.data.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 首页数据
 */

public class HomeBean implements Serializable {

    /**
     * Banners and news share the AddressItem element type and differ only in the JSON key they
     * come from.
     */
    @SerializedName("banner")
    private List<AddressItem> banners;

    @SerializedName("news")
    private List<AddressItem> headNew;

    @SerializedName("channel")
    private List<HomeIconBean> icons;

    @SerializedName("advertisement")
    private List<AdvInfo> marqueeAdvertising;

    private HomeBankBean homeBankBean;

    public List<AddressItem> getBanners() {
        return banners;
    }

    public void setBanners(List<AddressItem> banners) {
        this.banners = banners;
    }

    public List<AddressItem> getHeadNew() {
        return headNew;
    }

    public void setHeadNew(List<AddressItem> headNew) {
        this.headNew = headNew;
    }

    public List<HomeIconBean> getIcons() {
        return icons;
    }

    public void setIcons(List<HomeIconBean> icons) {
        this.icons = icons;
    }

    public List<AdvInfo> getMarqueeAdvertising() {
        return marqueeAdvertising;
    }

    public void setMarqueeAdvertising(List<AdvInfo> marqueeAdvertising) {
        this.marqueeAdvertising = marqueeAdvertising;
    }

    public HomeBankBean getHomeBankBean() {
        return homeBankBean;
    }

    public void setHomeBankBean(HomeBankBean homeBankBean) {
        this.homeBankBean = homeBankBean;
    }

}
