/*
 * Gives each TabLayout tab an inflated custom view with two texts, one shown while the tab is
 * selected and the other while it is not. After the base setupWithViewPager builds the tabs from
 * the pager adapter, each tab receives a custom view with its page title, the currently selected
 * tab is switched on, and the layout registers itself as its own selection listener. Every switch
 * to selected also records an analytics event carrying the tab title.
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
import com.welrerio.phone.util.AnalyticsHelper;

public class PublishTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    public PublishTabLayout(Context context) {
        this(context, null);
    }

    public PublishTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PublishTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // Custom views decorate the tabs that the super call builds from the adapter, so this runs
        // after it; without a pager or adapter the default tabs remain.
        if (viewPager == null || viewPager.getAdapter() == null)  {
            return;
        }

        setCustomView(viewPager.getAdapter());
        addOnTabSelectedListener(this);
    }

    /**
     * Builds one custom view per page index that has a tab and keeps its PublishTab helper in the
     * view's tag so the selection callbacks can find it again. toString is called on each page
     * title, so the adapter must return a non-null title for every page.
     */
    private void setCustomView(PagerAdapter adapter)    {
        for (int i = 0; i < adapter.getCount(); i++)    {
            Tab tab = getTabAt(i);
            if (tab != null)    {
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.item_publish_tab, null, false);
                PublishTab myCustomTab = new PublishTab(customView, adapter.getPageTitle(i).toString());
                // New helpers start unselected, so only the tab already selected is switched on;
                // e.g. with page 1 current, tab 1 shows its selected text and tabs 0 and 2 the
                // unselected one. This select also records an analytics event.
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
            // The tag was set in setCustomView; a custom view installed any other way would carry
            // a different tag and fail this cast.
            PublishTab myCustomTab = (PublishTab) tab.getCustomView().getTag();
            myCustomTab.select();
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (null != tab && tab.getCustomView() != null) {
            PublishTab myCustomTab = (PublishTab) tab.getCustomView().getTag();
            myCustomTab.unselect();
        }
    }

    @Override
    public void onTabReselected(Tab tab) {

    }

    /**
     * Pairs the two texts of one tab; both hold the same title, and select and unselect keep
     * exactly one of them visible.
     */
    private class PublishTab    {
        TextView selectedView;
        TextView unselectedView;

        PublishTab(View customView, String title) {
            selectedView = customView.findViewById(R.id.select_view);
            selectedView.setText(title);
            unselectedView = customView.findViewById(R.id.un_select_view);
            unselectedView.setText(title);
            unselect();
        }

        void select() {
            selectedView.setVisibility(VISIBLE);
            unselectedView.setVisibility(GONE);
            // Logs an event each time a tab becomes selected, with the tab title as the value.
            AnalyticsHelper.recordEventWithValue(selectedView.getContext(), "zhengfufabu", selectedView.getText().toString());
        }

        void unselect() {
            unselectedView.setVisibility(VISIBLE);
            selectedView.setVisibility(GONE);
        }
    }
}
