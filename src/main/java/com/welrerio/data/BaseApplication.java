/*
 * Abstract application base that, at process start, stores itself as a static singleton and builds
 * the Dagger AppComponent from an AppModule. The module gets the application and the API service
 * from RetrofitManager. It then initialises the Baidu map SDK and switches it to BD09LL
 * coordinates.
 */
package com.welrerio.data;

import android.app.Application;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.welrerio.data.bean.GeoPoint;
import com.welrerio.data.dagger.component.AppComponent;
import com.welrerio.data.dagger.component.DaggerAppComponent;
import com.welrerio.data.dagger.module.AppModule;
import com.welrerio.data.repository.RetrofitManager;

public abstract class BaseApplication extends Application {

    /**
     * Assigned in onCreate, so getInstance returns null until the application has been created.
     */
    protected static BaseApplication instance;

    /**
     * 成都市：30.663938;104.07186
     */
    public static GeoPoint defaultLocation = new GeoPoint(30.663938, 104.07186);

    private AppComponent appComponent;

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must follow the assignment above, because initAppComponent passes instance into
        // AppModule.
        initAppComponent();
        //百度地图
        SDKInitializer.initialize(this);
        SDKInitializer.setCoordType(CoordType.BD09LL);
    }

    private void initAppComponent() {
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(instance, RetrofitManager.getInstance().getApiService()))
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

}
