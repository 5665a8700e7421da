/*
 * Shows a list of ad images as a horizontal carousel that snaps to one page at a time, with a row
 * of indicator images marking the current page. setItems hides the whole view for a null or empty
 * list. Otherwise it resizes the indicator row to the item count, hands the list to BannerAdapter,
 * scrolls to the first page and highlights indicator 0. When a scroll comes to rest, the listener
 * set up in initView reads the first completely visible position and moves the highlight there.
 * currentPosition is shared by those two paths, and the click listener must be set before setItems
 * because each BannerViewHolder copies it when it is created.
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
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.util.decoration.HorizontalSpaceDecoration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HomeAdvView extends LinearLayout {

    private int selectedIndicatorRes = R.drawable.rectangle_red_select;
    private int unselectedIndicatorRes = R.drawable.rectangle_red_unselect;
    private RecyclerView recyclerView;
    private LinearLayout indicatorLayout;
    private BannerAdapter adapter;
    /**
     * Holds one ImageView per item once updateIndicators has run, in adapter order, so index i is
     * highlighted while page i is shown. It stays null until the first non-empty setItems.
     */
    private CopyOnWriteArrayList<ImageView> indicators;
    private LinearLayoutManager layoutManager;
    /**
     * Page whose indicator is currently highlighted. setItems resets it to 0 and the scroll
     * listener overwrites it after each settled scroll.
     */
    private int currentPosition = 0;

    public HomeAdvView(Context context) {
        this(context, null);
    }

    public HomeAdvView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAdvView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.home_adv_layout, this);
        indicatorLayout = findViewById(R.id.indicator_layout);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.addItemDecoration(new HorizontalSpaceDecoration());
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The snap helper makes every fling or drag settle with one item aligned, so the idle
        // check below normally finds a completely visible item to report.
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        adapter = new BannerAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Acting only in the idle state updates the indicator once per settled scroll
                // instead of on every intermediate position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // If no item is completely visible this returns RecyclerView.NO_POSITION (-1).
                    // currentPosition then becomes -1, no indicator index matches it, and every
                    // indicator shows the unselected image.
                    int visiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (currentPosition != visiblePosition) {
                        currentPosition = visiblePosition;
                        setIndicatorResource(currentPosition);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    /**
     * The listener reaches view holders only when they are created, so holders made before this
     * call keep the old one. Call this before setItems.
     */
    public void setClickListener(OnItemClickListener<AdvInfo> clickListener) {
        adapter.setClickListener(clickListener);
    }

    /**
     * For a null or empty list the view only turns GONE, and the adapter and indicators keep their
     * previous contents. For a non-empty list the indicators are resized before the data changes,
     * then position and highlight are reset to the first page.
     */
    public void setItems(List<AdvInfo> items) {
        if (ListUtils.isEmpty(items)) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            updateIndicators(items);
            adapter.setData(items);
            currentPosition = 0;
            // Moves to page 0 so that the visible page agrees with the indicator reset on the next
            // line.
            recyclerView.scrollToPosition(currentPosition);
            setIndicatorResource(currentPosition);
        }
    }

    /**
     * Grows or shrinks the indicator list to items.size() and reuses existing views. When the
     * sizes already match it returns before touching the layout. For example, 5 indicators and 3
     * items removes the view at index 0 twice, leaving 3.
     */
    private void updateIndicators(List<AdvInfo> items) {
        if (indicators == null) {
            indicators = new CopyOnWriteArrayList<>();
        }
        int count = items.size();
        int indicatorSize = indicators.size();
        if (count == indicatorSize) {
            return;
        }
        if (indicatorSize < count) {
            // The loop adds exactly the shortfall. For example, 2 existing indicators and 5 items
            // adds 3 new views.
            for (int i = 0; i < count - indicatorSize; i++) {
                indicators.add(createIndicatorView());
            }
        } else if (indicatorSize > count) {
            for (int i = 0; i < indicatorSize - count; i++) {
                // The views are interchangeable, since setIndicatorResource reassigns every image
                // afterwards, so dropping from the front is enough.
                indicators.remove(0);
            }
        }
        // The children are rebuilt from the list, so indicatorLayout always holds the same views
        // in the same order as indicators.
        indicatorLayout.removeAllViews();
        for (ImageView indicator : indicators) {
            indicatorLayout.addView(indicator);
        }
    }

    private ImageView createIndicatorView() {
        ImageView indicator = new ImageView(getContext());
        indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each indicator takes its size from the drawable. The 4-unit margins are raw pixels,
        // because LayoutParams margins are not scaled by density.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.leftMargin = 4;
        params.rightMargin = 4;
        indicator.setLayoutParams(params);
        return indicator;
    }

    /**
     * Walks the whole list and gives the selected image only to the index equal to
     * currentPosition, which here is the parameter and not the field. Every other indicator gets
     * the unselected image, and an out-of-range position leaves them all unselected.
     */
    private void setIndicatorResource(int currentPosition) {
        if (ListUtils.isEmpty(indicators)) return;
        int index = 0;

        for (ImageView indicator : indicators) {
            if (index++ == currentPosition) {
                indicator.setImageResource(selectedIndicatorRes);
            } else {
                indicator.setImageResource(unselectedIndicatorRes);
            }
        }
    }

    /**
     * Keeps the list reference it is given and shows one banner per entry. The click listener
     * stored here only reaches holders created after it was set.
     */
    static class BannerAdapter extends RecyclerView.Adapter {

        private List<AdvInfo> items;
        private OnItemClickListener<AdvInfo> clickListener;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createBannerViewHolder(parent, viewType);
        }

        public void setData(List<AdvInfo> items) {
            // Stores the caller's list itself, then redraws every item.
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Returns 0 before the first setData or for an empty list, so the carousel draws
            // nothing.
            return ListUtils.isNotEmpty(items) ? items.size() : 0;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createBannerViewHolder, so the cast to BannerViewHolder
            // holds.
            bindBannerViewHolder((BannerViewHolder) holder, position);
        }

        public BannerViewHolder createBannerViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BannerViewHolder(LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_home_limit, parent, false), clickListener);
        }

        public void bindBannerViewHolder(@NonNull BannerViewHolder holder, int position) {
            holder.bind(position, items.get(position));
        }

        public void setClickListener(OnItemClickListener<AdvInfo> clickListener) {
            this.clickListener = clickListener;
        }
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {

        private ImageView imageView;

        private AdvInfo item;

        private OnItemClickListener<AdvInfo> clickListener;

        public BannerViewHolder(@NonNull View itemView, OnItemClickListener<AdvInfo> clickListener) {
            super(itemView);
            // Each page is the screen width minus the dp_60 dimension, so one page is narrower
            // than the screen. The height follows the inflated content.
            itemView.setLayoutParams(new ViewGroup.LayoutParams((int) (AppUtils.getScreenWidth() - AppUtils.getDimension(R.dimen.dp_60)), ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView = itemView.findViewById(R.id.im_image);
            this.clickListener = clickListener;
            imageView.setOnClickListener(this::onItemClicked);
        }

        /**
         * Taps are ignored until bind has given the holder an item, or when there is no listener.
         * getAdapterPosition() can be NO_POSITION (-1) while the adapter is updating.
         */
        private void onItemClicked(View view) {
            if (clickListener != null && item != null) {
                clickListener.onItemClick(getAdapterPosition(), item);
            }
        }

        public void bind(int position, AdvInfo item) {
            // Keeps the item for onItemClicked and loads its image, with default_adv as the
            // fallback image.
            this.item = item;
            ImageLoadUtils.loadImage(imageView, item.getImg(), R.mipmap.default_adv);
        }
    }
}
