/*
 * A TabLayout that gives each tab a custom view holding a title and its own indicator. The custom
 * views are built only when setupWithViewPager runs with a ViewPager that already has an adapter.
 * Each custom view carries a TabViewHolder in its tag. The layout registers itself as selection
 * listener and calls select or deselect on that holder. Every tab view is also stretched with
 * weight 1.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.phone.R;

public class FixIndicatorWidthTabLayout extends TabLayout implements TabLayout.OnTabSelectedListener {

    public FixIndicatorWidthTabLayout(Context context) {
        this(context, null, 0);
    }

    public FixIndicatorWidthTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixIndicatorWidthTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setupWithViewPager(@Nullable ViewPager viewPager, boolean autoRefresh) {
        super.setupWithViewPager(viewPager, autoRefresh);
        // Without a pager or an adapter, the tabs keep their default views and no listener is
        // added.
        if(viewPager != null && viewPager.getAdapter() != null) {
            this.setCustomView(viewPager.getAdapter());
            this.addOnTabSelectedListener(this);
        }
    }


    private void setCustomView(PagerAdapter adapter) {
        for(int i=0;i< adapter.getCount();i++){
            Tab tab = this.getTabAt(i);
            if(tab!=null){
                View view = LayoutInflater.from(this.getContext()).inflate(R.layout.fix_indicator_width_layout, null, false);
                // Each page title must be non-null, because toString is called on it. Indexes for
                // which getTabAt returns null are skipped.
                FixIndicatorWidthTabLayout.TabViewHolder tabViewHolder = new TabViewHolder(view, adapter.getPageTitle(i).toString());
                // The holder starts deselected, so only the currently selected tab is marked.
                if(i == this.getSelectedTabPosition()) {
                    tabViewHolder.select();
                }

                // The tag is required, because the selection callbacks read the holder from it.
                view.setTag(tabViewHolder);
                tab.setCustomView(view);
                try{
                    LinearLayout tabView = tab.view;
                    // With weight 1 on every tab view, the tab row is shared evenly. Any failure
                    // is printed, and that tab keeps its previous layout params.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.weight = 1.0f;
                    tabView.setLayoutParams(layoutParams);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }

    private class TabViewHolder {
       TextView titleView;
       TextView indicatorView;

        TabViewHolder(View view, String title) {
            this.titleView = view.findViewById(R.id.title_view);
            this.titleView.setText(title);
            this.indicatorView = view.findViewById(R.id.indicator_view);
            this.deselect();
        }

        void select() {
            this.indicatorView.setVisibility(View.VISIBLE);
            this.titleView.setTextColor(FixIndicatorWidthTabLayout.this.getResources().getColor(R.color.text_title));
        }

        void deselect() {
            this.indicatorView.setVisibility(View.INVISIBLE);
            this.titleView.setTextColor(FixIndicatorWidthTabLayout.this.getResources().getColor(R.color.colorGray2));
        }
    }

    public void onTabSelected(Tab tab) {
        // Only tabs whose custom view came from setCustomView above carry a TabViewHolder tag.
        if(tab != null && tab.getCustomView() != null) {
            ((TabViewHolder)tab.getCustomView().getTag()).select();
        }
    }

    public void onTabUnselected(Tab tab) {
        if(tab != null && tab.getCustomView() != null) {
            ((TabViewHolder)tab.getCustomView().getTag()).deselect();
        }
    }

    public void onTabReselected(Tab tab) {
    }
}
