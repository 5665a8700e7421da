/*
 * Shows one title at a time from a list of AddressItem. It moves to the next title on every
 * TempConfig event from RxBus and loops back to the start after the last one. Pressing the view
 * pauses the advance until the finger lifts. A click on the container reports the shown index and
 * item to the listener.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.welrerio.data.bean.AddressItem;
import com.welrerio.data.serial.TempConfig;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.RxBus;
import com.welrerio.phone.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class HomeNewsView<T extends AddressItem> extends LinearLayout {

    private AutoVerticalScrollTextView scrollTextView;
    private LinearLayout container;

    private List<T> list;
    /**
     * Position of the shown item in list. It stays below list.size() for a non-empty list, because
     * setList resets it to 0 and onTick wraps it.
     */
    private int index;

    private Disposable timerDisposable;
    private HomeBannerView.OnBannerItemClickListener<T> clickListener;
    /**
     * Cleared on touch down and set again on up, cancel or outside. Ticks do nothing while it is
     * false.
     */
    private boolean autoScroll = true;

    public HomeNewsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public HomeNewsView(Context context) {
        this(context, null);
    }

    public HomeNewsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.home_news_layout, this);

        container = findViewById(R.id.linear_layout);
        scrollTextView = findViewById(R.id.auto_text_1);

        container.setOnClickListener(v -> onContainerClick(v));

        // This is made here, disposed on detach and made again when the view is attached again.
        timerDisposable = RxBus.getInstance().toObservable(TempConfig.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> onTick(v));
    }

    /**
     * Ignored when there is no listener or no items, so list.get(index) is only reached with a
     * valid index.
     */
    private void onContainerClick(View v) {
        if(clickListener != null && ListUtils.isNotEmpty(list)) {
            clickListener.onBannerItemClick(index, list.get(index));
        }
    }

    /**
     * Steps to the next item modulo the list size. Example with three items: index 2 becomes 3 and
     * wraps to 0, so the first title shows again.
     */
    private void onTick(TempConfig v) throws Exception {
        if(autoScroll && ListUtils.isNotEmpty(list)) {
            int len = list.size();
            index =  ++index % len;
            showCurrentItem();
        }
    }

    /**
     * The event always goes on to super, so clicks on the container still fire while the pause
     * flag is set.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final int action = ev.getAction();
        if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                || action == MotionEvent.ACTION_OUTSIDE) {
            autoScroll = true;


        } else if(action == MotionEvent.ACTION_DOWN) {
            autoScroll = false;
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts again at the first item. With an empty list the view is hidden and the old text is
     * left in place.
     */
    public void setList(List<T> list) {
        setVisibility(ListUtils.isEmpty(list) ? GONE : VISIBLE);

        this.list = list;
        index = 0;

        showCurrentItem();
    }

    public void setClickListener(HomeBannerView.OnBannerItemClickListener<T> clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does nothing for an empty list. Otherwise it shows the title at index and resets the scroll
     * view's animations for it.
     */
    private void showCurrentItem() {
        if(ListUtils.isNotEmpty(list)) {
            scrollTextView.setText(list.get(index).getTitle());
            scrollTextView.resetAnimations();
        }
    }

    /**
     * init has already subscribed, so timerDisposable is non-null here. A new subscription is made
     * only after onDetachedFromWindow has disposed the old one.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if(timerDisposable.isDisposed()) {
            timerDisposable = RxBus.getInstance().toObservable(TempConfig.class)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(v -> onTick(v));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if(timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

}
