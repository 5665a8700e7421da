/*
 * Dagger module that keeps the Application and ApiService given to its constructor and returns
 * those same instances from its two provider methods, so it creates nothing itself.
 */
package com.welrerio.data.dagger.module;

import android.app.Application;

import com.welrerio.data.repository.ApiService;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private Application application;
    private ApiService repository;

    public AppModule(Application application,ApiService repository) {
        this.application = application;
        this.repository=repository;
    }
    @Provides
    public ApiService provideRepository(){
        return repository;
    }
    @Provides
    public Application provideApplication(){
        return application;
    }
}
