/*
 * Shows a looping image carousel with one indicator per item, moved by swipes and by TempConfig
 * events from RxBus that act as auto-play ticks. setItems stores the list and calls refresh, which
 * rebuilds the pages, jumps to the first real page and turns auto-play on. The pager holds two
 * extra copies, the last item at the front and the first item at the end. Once scrolling settles
 * on a copy, onPageScrolled jumps to the matching real page, so swiping wraps around.
 * onPageSelected maps the padded page index back to an item index for the indicators and the
 * select listener, and touches pause auto-play until release.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.serial.TempConfig;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.RxBus;
import com.welrerio.phone.R;
import com.welrerio.phone.util.ImageLoadUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeBannerView<T> extends ConstraintLayout
        implements ViewPager.OnPageChangeListener {
    /**
     * Drawables applied by setIndicatorResource: the selected one for the current item, the
     * unselected one for every other indicator.
     */
    private int selectedResId = R.drawable.rectangle_select;
    private int unselectedResId = R.drawable.rectangle_unselect;

    private LinearLayout indicatorLayout;
    private ViewPager viewPager;

    private BannerPagerAdapter adapter;
    /**
     * Items as last passed to setItems. rebuildPages and setIndicatorResource index into it, so it
     * must be non-empty whenever refresh runs.
     */
    private List<T> items;
    /**
     * Default loader that treats each item as an AddressItem. It loads the item's image URL into a
     * center-cropped ImageView, with the default banner as placeholder.
     */
    private BannerImageLoader imageLoader = new BannerImageLoader<AddressItem>() {
        @Override
        public void displayImage(Context context, AddressItem item, ImageView imageView) {

            ImageLoadUtils.loadImage(imageView, item.getImgUrl(), R.mipmap.default_banner);

        }

        @Override
        public ImageView createImageView(Context context) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }
    };
    /**
     * One indicator per item, in item order, so indicator i matches items.get(i).
     */
    private List<ImageView> indicators;
    private TextView textView;

    /**
     * Subscription to the bus ticks made in init and disposed on detach.
     */
    private Disposable autoPlayDisposable;

    /**
     * Page index in the padded adapter, not an item index: page 1 shows items.get(0).
     */
    private int currentPosition;
    /**
     * Checked on each tick. Touches, refresh and setItems switch it.
     */
    private boolean autoPlaying;

    public HomeBannerView(Context context) {
        this(context, null);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflates the layout, binds the child views and registers this view as the page listener. The
     * empty adapter set here is replaced by a new one on each rebuildPages.
     */
    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.home_banner_layout, this);

        indicatorLayout = findViewById(R.id.indicator_layout);
        viewPager = findViewById(R.id.image_page);
        textView = findViewById(R.id.text_view);

        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);

        // 需要取消订阅
        autoPlayDisposable = RxBus.getInstance().toObservable(TempConfig.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> onAutoPlayTick(tick));

    }

    /**
     * Moves one page forward, with animation, only while auto-play is on and the pager has more
     * than one page. Example with three items (five pages): from page 1 it moves to page 2. From
     * page 3 it moves to page 4, the copy of the first item, which onPageScrolled then swaps for
     * page 1.
     */
    private void onAutoPlayTick(final TempConfig tick) throws Exception {
        if(autoPlaying && adapter.getCount() > 1) {
            viewPager.setCurrentItem((currentPosition + 1) % adapter.getCount(), true);

        }
    }

    private OnBannerItemClickListener<T> clickListener;
    public void setClickListener(OnBannerItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    private OnBannerItemSelectListener<T> selectListener;
    public void setSelectListener(OnBannerItemSelectListener<T> selectListener) {
        this.selectListener = selectListener;
    }

    /**
     * A list that ListUtils reports empty hides the banner and pauses auto-play, and the old pages
     * are kept. Any other list is shown and rebuilt from scratch.
     */
    public void setItems(List<T> list) {
        if(ListUtils.isEmpty(list)) {
            setVisibility(GONE);
            stopAutoPlay();
        } else {
            setVisibility(VISIBLE);

            items = list;
            refresh();

        }

    }

    /**
     * Needs a non-empty items list, since rebuildPages reads its first and last entries. Selects
     * page 1, the first real item, and marks indicator 0 directly, which also reports item 0 to
     * the select listener.
     */
    public void refresh() {
        rebuildPages();
        currentPosition = 1;
        viewPager.setCurrentItem(currentPosition);
        setIndicatorResource(0);

        startAutoPlay();
    }

    public TextView getTextView() {
        return textView;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            startAutoPlay();

        } else if(action == MotionEvent.ACTION_DOWN) {
            stopAutoPlay();
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * 根据数据生成页面
     */
    private void rebuildPages() {

        // Reused across rebuilds and cleared together with the indicator layout, so both stay in
        // step with items.
        if(indicators == null) {
            indicators = new ArrayList<>();
        }
        indicators.clear();

        indicatorLayout.removeAllViews();

        List<View> views = new ArrayList<>();
        for (T item : items) {

            // 页面
            views.add(createItemView(item));

            // 指示器
            final ImageView indicatorView = createIndicator();
            indicatorLayout.addView(indicatorView);
            indicators.add(indicatorView);

        }

        // 最后一个索引添加第一个元素，用于循环
        views.add(createItemView(items.get(0)));
        // 索引0的地方添加最后一个元素，用于循环
        views.add(0, createItemView(items.get(items.size() - 1)));

        adapter = new BannerPagerAdapter();
        viewPager.setAdapter(adapter);
        adapter.setViews(views);
    }

    /**
     * Each call makes a new view, so the two padding copies are separate views from the pages they
     * mirror. The click handler captures the item, not a position, so a click on a copy reports
     * the same item.
     */
    private ImageView createItemView(T item) {
        ImageView imageView = imageLoader.createImageView(getContext());
        imageLoader.displayImage(getContext(), item, imageView);

        imageView.setOnClickListener(view -> onItemClick(item, view));
        return imageView;
    }

    /**
     * The listener is optional and always receives -1 as the index, together with the clicked
     * item.
     */
    private void onItemClick(T item, View view) {
        if(clickListener != null) {
            clickListener.onBannerItemClick(-1, item);
        }

    }

    /**
     * 创建指示器
     * @return {@link ImageView}
     */
    private ImageView createIndicator() {
        ImageView indicatorView = new ImageView(getContext());
        indicatorView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Margins are in pixels, 4 on each side, which puts 8 pixels between neighbouring
        // indicators.
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.leftMargin = 4;
        params.rightMargin = 4;
        indicatorView.setLayoutParams(params);

        return indicatorView;
    }

    /**
     * An offset of 0 means the pager rests exactly on a page, so the jump off a padding copy
     * happens only then and never cuts into an animation. Example with three items (five pages):
     * resting on page 4 jumps to page 1, and resting on page 0 jumps to page 3.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // 循环判断
        if(positionOffset == 0) {
            setViewPagerItemIndex(position);
        }
    }

    /**
     * Records the page for the next tick. Pages 0 and size + 1 are copies and leave the indicators
     * as they are, and the jump from onPageScrolled then selects the real page. Example with three
     * items: page 2 marks indicator 1.
     */
    @Override
    public void onPageSelected(int position) {
        this.currentPosition = position;
        // 首尾两页用于循环，position减1即为指示器位置
        if(position > 0 && position <= indicators.size()) {
            setIndicatorResource(position - 1);
        }
    }

    /**
     * 设置界面
     * @param position 页面位置
     */
    private void setViewPagerItemIndex(int position) {
        // The jumps are made without animation, so the pager swaps a copy for the identical real
        // page in place.
        if(position == adapter.getCount() - 1) {
            viewPager.setCurrentItem(1, false);
        } else if(position == 0) {
            viewPager.setCurrentItem(adapter.getCount() - 2, false);
        }
    }

    /**
     * 设置指示器
     * @param position 当前页位置
     */
    private void setIndicatorResource(int position) {
        // position is an item index from 0 to size - 1. The select listener gets that index and
        // items.get(position), so a value outside the range would fail there.
        for(int i = 0; i < indicators.size(); ++i) {
            // 新位置图片设为选中，老位置图片设为未选中
            if(i == position) {
                indicators.get(i).setImageResource(selectedResId);
            } else {
                indicators.get(i).setImageResource(unselectedResId);
            }
        }

        if(selectListener != null) {
            selectListener.onBannerItemSelect(position, items.get(position));
        }
    }

    /**
     * Only sets the flag. The bus subscription stays live, so the next tick moves the page again.
     */
    public void startAutoPlay() {
        autoPlaying = true;
    }

    /**
     * Ticks still arrive but do nothing while the flag is off.
     */
    public void stopAutoPlay() {
        autoPlaying = false;
    }

    /**
     * Stops auto-play and ends the bus subscription made in init.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAutoPlay();
        if(autoPlayDisposable != null && !autoPlayDisposable.isDisposed()) {
            autoPlayDisposable.dispose();
        }
    }

    /**
     * Serves a fixed list of prebuilt views. instantiateItem adds the view at that position to the
     * container and returns the view itself as its key, and destroyItem removes it again. Because
     * the key is the view, isViewFromObject compares by identity. Before setViews is called the
     * count is 0.
     */
    public static class BannerPagerAdapter extends PagerAdapter {

        private List<View> views;

        public void setViews(List<View> views) {
            this.views = views;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.views == null ? 0 : views.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = views.get(position);
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(views.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }
    }

    /**
     * createItemView calls createImageView first, then displayImage on the view it returned.
     */
    public interface BannerImageLoader<T> extends Serializable {
        void displayImage(Context context, T item, ImageView imageView);
        ImageView createImageView(Context context);
    }

    /**
     * Receives an index and the item. HomeBannerView passes -1, and HomeNewsView passes the
     * position of the shown item.
     */
    public interface OnBannerItemClickListener<R> {
        void onBannerItemClick(int index, R bean);
    }

    /**
     * Called from setIndicatorResource with the item index and the item, both on refresh and when
     * a real page is selected.
     */
    public interface OnBannerItemSelectListener<R> {
        void onBannerItemSelect(int index, R bean);
    }

    /**
     * Required by the listener interface; scroll states are not used here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
