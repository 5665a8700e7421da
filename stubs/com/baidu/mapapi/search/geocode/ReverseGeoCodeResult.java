// Stand-in for the Baidu map/location SDK (com.baidu.*), which no registry serves.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Address detail holds only province and city here.
 */
public class ReverseGeoCodeResult {

    final List<PoiInfo> poiList = new ArrayList<>();
    final AddressComponent addressDetail = new AddressComponent();

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    public static class AddressComponent {
        public String province;
        public String city;
    }
}
