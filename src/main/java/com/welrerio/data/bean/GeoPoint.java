/*
 * A location whose coordinates are fixed at construction. The address, city and province stay null
 * until they are filled in afterwards.
 */
package com.welrerio.data.bean;

import java.io.Serializable;

/**
 * 定位结果：经纬度（BD09）及地址、城市、省份
 */
public class GeoPoint implements Serializable {

    public final double latitude;
    public final double longitude;
    public String address;
    public String city;
    public String province;

    public GeoPoint(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
