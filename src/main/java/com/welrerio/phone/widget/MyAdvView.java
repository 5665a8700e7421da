/*
 * Shows a horizontally paged banner of AdvInfo images together with a row of indicator images.
 * setItems hides the whole view when ListUtils reports the list empty. Otherwise it resizes the
 * indicator row to one image per item, hands the list to the inner adapter and jumps back to page
 * 0. A PagerSnapHelper settles each scroll on a page, and once scrolling goes idle the listener
 * reads the first completely visible position and highlights the matching indicator. Image clicks
 * travel from each view holder to the listener given to setClickListener.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.callback.OnItemClickListener;
import com.welrerio.data.util.ListUtils;
import com.welrerio.phone.R;
import com.welrerio.phone.util.ImageLoadUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MyAdvView extends LinearLayout {

    private RecyclerView recyclerView;
    private BannerAdapter adapter;
    private LinearLayout indicatorLayout;

    private LinearLayoutManager layoutManager;
    /**
     * One ImageView per banner item, in page order, where index i is highlighted while page i is
     * current. Created lazily by updateIndicators, so it stays null until setItems gets a
     * non-empty list.
     */
    private CopyOnWriteArrayList<ImageView> indicators;

    private int selectedResId = R.drawable.rectangle_red_select;
    private int unselectedResId = R.drawable.rectangle_red_unselect;
    /**
     * Page whose indicator is highlighted; reset to 0 by setItems and otherwise changed only when
     * a scroll comes to rest.
     */
    private int currentPosition = 0;

    public MyAdvView(Context context) {
        this(context, null);
    }

    public MyAdvView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAdvView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.my_adv_layout, this);
        indicatorLayout = findViewById(R.id.indicator_layout);
        recyclerView = findViewById(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Settles each drag or fling with a single page centred, so the first completely visible
        // item is the page in view.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        adapter = new BannerAdapter();
        recyclerView.setAdapter(adapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Reacting only once scrolling stops keeps the indicator from stepping through
                // intermediate pages. If no page fits wholly,
                // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION (-1); no
                // indicator index matches that, so all of them show as unselected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentPosition != visiblePosition) {
                        currentPosition = visiblePosition;
                        setIndicatorResource(currentPosition);
                    }
                }
            }
        });
    }

    /**
     * Each holder copies the listener in its constructor, so this has to be called before the
     * adapter creates holders; holders already built keep the listener they were given.
     */
    public void setClickListener(OnItemClickListener<AdvInfo> listener) {
        adapter.setClickListener(listener);
    }

    public void setItems(List<AdvInfo> bannerList) {
        if (ListUtils.isEmpty(bannerList)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // Indicators are resized before page 0 is highlighted, so setIndicatorResource(0)
            // finds one image per item.
            updateIndicators(bannerList);
            adapter.setItems(bannerList);
            this.currentPosition = 0;
            // Jumps back to the first page without animation; e.g. after replacing 5 items with 3,
            // page 0 and indicator 0 are shown.
            recyclerView.scrollToPosition(currentPosition);
            setIndicatorResource(currentPosition);
        }
    }

    /**
     * Makes the indicator count equal the list size by appending new images or dropping images
     * from the front, then refills the container. E.g. 5 indicators for 3 items removes the images
     * at indices 0 and 1; 2 indicators for 4 items appends 2. When the sizes already match it
     * returns early and leaves the container untouched.
     */
    private void updateIndicators(List<AdvInfo> bannerList) {

        if (indicators == null) {
            indicators = new CopyOnWriteArrayList<>();
        }

        int bannerSize = bannerList.size();
        int indicatorSize = indicators.size();

        if (bannerSize == indicatorSize) {
            return;
        }

        if (indicatorSize < bannerSize) {
            for (int i = 0; i < bannerSize - indicatorSize; i++) {
                ImageView imageView = createIndicatorView();
                indicators.add(imageView);
            }
        } else {
            for (int i = 0; i < indicatorSize - bannerSize; i++) {
                indicators.remove(0);
            }
        }

        // Clearing and re-adding keeps the container's children in the same order as the
        // indicators list.
        indicatorLayout.removeAllViews();
        for (ImageView imageView : indicators) {
            indicatorLayout.addView(imageView);
        }
    }

    private ImageView createIndicatorView() {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, not dp.
        params.leftMargin = 4;
        params.rightMargin = 4;
        imageView.setLayoutParams(params);
        return imageView;
    }

    /**
     * The copy-on-write list is iterated rather than indexed, so a counter tracks the index; the
     * image at position gets the selected drawable and all others the unselected one. A position
     * outside 0..size-1 leaves every indicator unselected.
     */
    private void setIndicatorResource(int position) {
        if (ListUtils.isEmpty(indicators)) {
            return;
        }
        int index = 0;
        for (ImageView imageView : indicators) {
            if (index == position) {
                imageView.setImageResource(selectedResId);
            } else {
                imageView.setImageResource(unselectedResId);
            }
            index++;
        }
    }

    /**
     * Raw-typed adapter that keeps the list by reference; binding casts each holder to
     * BannerViewHolder and hands it the item at that position.
     */
    static class BannerAdapter extends RecyclerView.Adapter {

        private List<AdvInfo> items;
        private OnItemClickListener<AdvInfo> clickListener;

        public void setItems(List<AdvInfo> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null or empty list yields zero pages, so onBindViewHolder never reads items before
            // setItems supplies them.
            return ListUtils.isNotEmpty(items) ? items.size() : 0;
        }

        @Override
        public BannerViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_limit, viewGroup, false);
            return new BannerViewHolder(view, clickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            BannerViewHolder holder = (BannerViewHolder) viewHolder;
            holder.bind(i, items.get(i));
        }

        public void setClickListener(OnItemClickListener<AdvInfo> listener) {
            this.clickListener = listener;
        }
    }

    /**
     * Remembers the bound AdvInfo so a click reports the item currently shown; a click while item
     * is still null, or with no listener, is dropped.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;
        private AdvInfo item;
        private OnItemClickListener<AdvInfo> clickListener;

        public BannerViewHolder(@NonNull View itemView, OnItemClickListener<AdvInfo> clickListener) {
            super(itemView);
            imageView = itemView.findViewById(R.id.im_image);
            this.clickListener = clickListener;

            imageView.setOnClickListener(v -> onItemClicked(v));
        }

        private void onItemClicked(View v) {
            if (clickListener != null && item != null) {
                // getAdapterPosition reports the holder's current position in the adapter, not the
                // position that was passed to bind.
                clickListener.onItemClick(getAdapterPosition(), item);
            }
        }

        public void bind(int position, AdvInfo item) {
            this.item = item;
            ImageLoadUtils.loadImage(imageView, item.getImg(), R.mipmap.default_adv);
        }
    }
}
