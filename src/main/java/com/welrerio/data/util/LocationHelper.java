/*
 * Runs location lookups for any number of waiting listeners. Adding a listener starts the location
 * client, and each GPS or network fix is reverse-geocoded. The first point of interest in the
 * result is delivered as a GeoPoint to every registered listener, and then the listener lists are
 * cleared. A failed fix or geocode calls notifyFailure, which informs the listeners and removes
 * the pending ones. The singleton is built lazily through a holder class and uses the application
 * instance as its context.
 */
package com.welrerio.data.util;

import android.content.Context;
import android.location.LocationManager;
import android.util.Log;

import com.welrerio.data.BaseApplication;
import com.welrerio.data.bean.GeoPoint;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;
import java.util.List;

public class LocationHelper {

    private static final String TAG = "p";

    /**
     * This counter is compared against three in notifyFailure and reset whenever startLocating
     * starts the client.
     */
    private int retryCount = 0;

    /**
     * Field initialisers, including geoCoder and geoCodeListener, run before this body, so both
     * exist when the listener is attached here.
     */
    private LocationHelper() {
        geoCoder.setOnGetGeoCodeResultListener(geoCodeListener);
        locationClient = new LocationClient(BaseApplication.getInstance());
        locationClient.registerLocationListener(new BaiduLocationListener());
        listeners = new ArrayList<>();
        pendingListeners = new ArrayList<>();
    }

    private OnGetGeoCoderResultListener geoCodeListener = new OnGetGeoCoderResultListener() {
        @Override
        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

        }

        @Override
        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult res) {
            // Only a result whose first point of interest exists and has a non-empty name is
            // accepted; anything else counts as a failure.
            if (res != null && res.getPoiList() != null && !res.getPoiList().isEmpty() && res.getPoiList().get(0) != null
                    && res.getPoiList().get(0).name != null && !res.getPoiList().get(0).name.equals("")) {
                Log.d(TAG, "---位置-->>经度 = " + res.getPoiList().get(0).location.latitude + "\t纬度 = " + res.getPoiList().get(0).location.longitude + "\t地址 = " + res.getPoiList().get(0).name);
                // Stopping the client ends the repeated 5000 ms fixes once a usable address is
                // found.
                locationClient.stop();
                GeoPoint geoPoint = new GeoPoint(res.getPoiList().get(0).location.latitude, res.getPoiList().get(0).location.longitude);
                geoPoint.address = res.getPoiList().get(0).name;
                // City and province come from the address detail, while coordinates and name come
                // from the first point of interest.
                geoPoint.city = res.getAddressDetail().city;
                geoPoint.province = res.getAddressDetail().province;
                onLocationFound(geoPoint,res.getPoiList());
            } else {
                Log.d(TAG, "定位失败");
                notifyFailure();
            }
        }
    };

    public static LocationHelper getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder class is initialised on the first getInstance call, and the JVM makes that
     * thread-safe, so the singleton is built lazily and only once.
     */
    private static class InstanceHolder {
        private static LocationHelper instance = new LocationHelper();
    }

    private GeoCoder geoCoder = GeoCoder.newInstance();

    private LocationClient locationClient;


    private List<OnLocationListener> listeners;

    /**
     * These are the listeners added since the last clear; on failure they are the ones removed
     * from listeners.
     */
    private List<OnLocationListener> pendingListeners;


    public void addListener(OnLocationListener listener) {
        if (listener != null) {
            // The contains check stops the same listener from being registered and notified twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
                pendingListeners.add(listener);
                // Every new listener calls startLocating, but the client is only configured and
                // started when it is not already running, so concurrent requests share one
                // session.
                startLocating();
            }
        }
    }

    private void startLocating() {
        // Disabled providers report failure immediately, and the code still continues to the start
        // step below.
        if (!isLocationEnabled(BaseApplication.getInstance())){
            notifyFailure();
        }

        if (!locationClient.isStarted()) {
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);
            option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            // Asks for bd09ll coordinates, a fix every 5000 ms and address data with each fix.
            option.setCoorType("bd09ll");
            option.setScanSpan(5000);
            option.setIsNeedAddress(true);
            retryCount = 0;
            locationClient.setLocOption(option);
            locationClient.start();
        }
    }

    public class BaiduLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {


            // Only GPS and network fixes are used; every other location type is reported as a
            // failure.
            if (bdLocation.getLocType() == BDLocation.TypeGpsLocation || bdLocation.getLocType() == BDLocation.TypeNetWorkLocation) {
                LatLng latLng = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                // The answer arrives asynchronously in geoCodeListener's
                // onGetReverseGeoCodeResult.
                geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
            }else {
                //定位失败的适合
                notifyFailure();
            }


        }
    }

    private void onLocationFound(GeoPoint geoPoint, List<PoiInfo> pois) {
        if (listeners != null && !listeners.isEmpty()) {
            for (OnLocationListener listener : listeners) {
                listener.onLocation(geoPoint);
            }
        }

        // Clearing after delivery means each listener is told once, and a later lookup requires
        // adding it again.
        clearListeners();//清除所有已经处理完的
    }

    private void notifyFailure(){
        if (listeners != null && !listeners.isEmpty()){
            for (OnLocationListener listener :listeners){
                listener.onFailure();
            }
            // Every listener is also added to pendingListeners, so this removal empties listeners.
            if (pendingListeners != null && !pendingListeners.isEmpty()){
                for (OnLocationListener listener : pendingListeners){
                    listeners.remove(listener);
                }
                pendingListeners.clear();
            }
        }

        // stop once nobody is waiting or after three failed attempts
        if (listeners == null || listeners.isEmpty() || ++retryCount >= 3) {
            locationClient.stop();
            clearListeners();
        }
    }

    private void clearListeners() {
        if (listeners != null) {
            listeners.clear();
        }
        if (pendingListeners != null) {
            pendingListeners.clear();
        }
    }

    public interface OnLocationListener {
        void onLocation(GeoPoint geoPoint);

        void onFailure();
    }


    /**
     * Returns true when either the GPS or the network provider is on; one of them is enough.
     */
    public static boolean isLocationEnabled(Context context) {


        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnable = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkEnable = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        return (isGpsEnable || isNetWorkEnable);

    }

}
