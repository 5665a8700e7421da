package com.welrerio.data.dagger.module;

import android.support.v4.app.Fragment;

import dagger.Module;

/**
 * A module that holds the Fragment.
 */
@Module
public class FragmentModule {

    /**
     * Keeps a strong reference to the fragment for as long as the module lives.
     */
    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }
}
