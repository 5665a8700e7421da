/*
 * Dagger component over AppModule whose one provision method hands out the ApiService.
 */
package com.welrerio.data.dagger.component;

import com.welrerio.data.dagger.module.AppModule;
import com.welrerio.data.repository.ApiService;

import dagger.Component;

@Component(modules = AppModule.class)
public interface AppComponent {

    ApiService getRepository();
}
