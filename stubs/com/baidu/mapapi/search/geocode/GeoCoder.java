// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
// Reverse geocoding hands on to Android's Geocoder; no address found gives an empty result.
package com.baidu.mapapi.search.geocode;

import android.location.Address;
import android.location.Geocoder;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;
import java.util.Locale;

/**
 * Uses Android's Geocoder and calls the listener on the calling thread before returning, and it
 * always returns true. Baidu's geocoder answers later through the listener.
 */
public class GeoCoder {

    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        try {
            List<Address> addresses = new Geocoder(SDKInitializer.getContext(), Locale.CHINA)
                    .getFromLocation(option.location.latitude, option.location.longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                PoiInfo poi = new PoiInfo();
                poi.name = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : address.getFeatureName();
                poi.location = option.location;
                result.poiList.add(poi);
                result.addressDetail.province = address.getAdminArea();
                result.addressDetail.city = address.getLocality();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onGetReverseGeoCodeResult(result);
        }
        return true;
    }
}
