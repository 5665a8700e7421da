/*
 * Maps a tab position to a BaseFragment and keeps the last one built for each position in a static
 * cache.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.util.SparseArray;

public class FragmentFactory {
    private static SparseArray<BaseFragment> fragmentCache = new SparseArray<>();

    public static BaseFragment getFragment(int pos, boolean cached) {
        BaseFragment fragment = null;
        // With cached false a new fragment is always built and replaces the cached entry; any
        // position other than 0, 1 or 2 caches and returns null.
        if (cached) {
            fragment = fragmentCache.get(pos);
            if (fragment != null) return fragment;
        }
        switch (pos) {
            case 0:
                fragment = new HomeFragment();
                break;
            case 1:
                fragment = new MyFragment();
                break;
            case 2:
                fragment = new PublishFragment();
                break;
            default:
                break;
        }
        fragmentCache.put(pos, fragment);
        return fragment;
    }
}
