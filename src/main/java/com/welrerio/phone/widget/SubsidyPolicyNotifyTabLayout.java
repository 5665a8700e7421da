/*
 * Gives each TabLayout tab an inflated custom view with a single title that changes text colour
 * and background when selected. After the base setupWithViewPager builds the tabs from the pager
 * adapter, each tab receives a custom view with a NotifyTab helper in its tag. The current tab is
 * styled as selected, and the layout listens to its own selection changes to restyle tabs.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welrerio.phone.R;

public class SubsidyPolicyNotifyTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public SubsidyPolicyNotifyTabLayout(Context context) {
        this(context, null);
    }

    public SubsidyPolicyNotifyTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SubsidyPolicyNotifyTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // Runs after the super call because the tabs it decorates are the ones built from the
        // adapter; a null pager or adapter leaves plain tabs.
        if (viewPager != null && viewPager.getAdapter()!= null)  {
            setCustomView(viewPager.getAdapter());
            addOnTabSelectedListener(this);
        }
    }

    /**
     * toString is called on each page title, so the adapter must return a non-null title for every
     * index. Indices for which getTabAt returns null are skipped.
     */
    private void setCustomView(PagerAdapter adapter)    {
        for (int i = 0; i < adapter.getCount(); i++)    {
            Tab tab = getTabAt(i);
            if (tab != null)    {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_subsidy_notify_tab, null, false);
                NotifyTab myCustomTab = new NotifyTab(customView, adapter.getPageTitle(i).toString());
                // NotifyTab starts unselected, so this single select leaves one highlighted tab;
                // e.g. with 3 pages and tab 0 current, tab 0 gets white text on bg_btn and the
                // other two the title colour on bg_white_btn.
                if (i == getSelectedTabPosition())   {
                    myCustomTab.select();
                }
                customView.setTag(myCustomTab);
                tab.setCustomView(customView);
            }
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        if (null != tab && tab.getCustomView() != null) {
            // Recovers the helper stored in the tag; both callbacks rely on every custom view
            // having come from setCustomView.
            NotifyTab myCustomTab = (NotifyTab) tab.getCustomView().getTag();
            myCustomTab.select();
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (null != tab && tab.getCustomView() != null) {
            NotifyTab myCustomTab = (NotifyTab) tab.getCustomView().getTag();
            myCustomTab.unselect();
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    private class NotifyTab    {
        TextView titleView;

        NotifyTab(View customView, String title) {
            titleView = customView.findViewById(R.id.title_view);
            titleView.setText(title);
            unselect();
        }

        void select() {
            // Resources.getColor(int) reads the colour without applying a theme.
            titleView.setTextColor(getResources().getColor(R.color.colorWhite));
            titleView.setBackgroundResource(R.drawable.bg_btn);
        }

        void unselect() {
            titleView.setTextColor(getResources().getColor(R.color.text_title));
            titleView.setBackgroundResource(R.drawable.bg_white_btn);
        }
    }
}
