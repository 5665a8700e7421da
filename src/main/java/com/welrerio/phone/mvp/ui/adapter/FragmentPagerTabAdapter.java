/*
 * Supplies a ViewPager with pages and tab titles from two parallel lists. addFragment and
 * clearFragments change both lists together, so they keep the same length and index i gives both
 * the fragment and its title.
 */
package com.welrerio.phone.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.welrerio.phone.mvp.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerTabAdapter extends FragmentStatePagerAdapter {
    private final List<BaseFragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public FragmentPagerTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * The fragment and title are appended together so their positions stay matched.
     */
    public void addFragment(BaseFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public void clearFragments() {
        fragments.clear();
        titles.clear();
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance itself; FragmentStatePagerAdapter calls this when it needs
        // the page at position.
        return fragments.get(position);
    }

    public BaseFragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Like getItem, this throws IndexOutOfBoundsException for a position outside the lists.
        return titles.get(position);
    }
}
