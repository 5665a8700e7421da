package com.welrerio.data.dagger.module;

import android.app.Activity;

import dagger.Module;

/**
 * A module that holds the Activity.
 */
@Module
public class ActivityModule {
    /**
     * Keeps a strong reference to the activity for as long as the module lives.
     */
    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }
}
