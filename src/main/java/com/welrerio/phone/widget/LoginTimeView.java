/*
 * Counts down from totalSeconds, once a second, on a text view and ignores clicks while counting,
 * so the idle listener cannot fire mid-countdown. When the count completes or fails, is restarted,
 * or the view is detached, stopCountdown disposes the timer, clears the counting flag and shows
 * the retry label.
 */
package com.welrerio.phone.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.welrerio.data.common.rx.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Countdown button. Clicks reach the listener from setOnIdleClickListener only while no countdown
 * runs. Calling setOnClickListener would replace this gate.
 */
public class LoginTimeView extends AppCompatTextView {

    private Disposable countdownDisposable;
    private View.OnClickListener clickListener;
    private boolean counting;

    /**
     * Length of one countdown in seconds, and the first number shown.
     */
    private int totalSeconds = 60;

    public LoginTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> onViewClick(v));
    }

    public LoginTimeView(Context context) {
        this(context, null);
    }

    public LoginTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void onViewClick(View view) {
        // 计时中不响应点击
        if(!counting && clickListener != null) {
            clickListener.onClick(view);
        }
    }

    public void setOnIdleClickListener(OnClickListener l) {
        clickListener = l;
    }

    /**
     * 开始计时
     */
    public void startCountdown() {

        // Disposes any running countdown first, so a second call restarts from the full count
        // instead of running two timers.
        stopCountdown();

        // Emits 0 up to totalSeconds - 1, the first right away and then one per second. The third
        // callback runs once all values have been emitted.
        countdownDisposable = Observable.intervalRange(0, totalSeconds, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.observableIoMain())
                .subscribe(v -> onTick(v),
                        e -> onError(e),
                        () -> stopCountdown());

    }

    /**
     * counting turns on at the first tick. Example with 60 seconds: tick 0 shows "60s" and tick 59
     * shows "1s".
     */
    private void onTick(Long v) throws Exception {
        counting = true;
        setText((totalSeconds - v) + "s");
    }

    private void onError(Throwable v) throws Exception {
        stopCountdown();
    }

    /**
     * 停止计时
     */
    private void stopCountdown() {
        if(countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }

        // Also runs on completion, so counting clears and the retry label replaces the last "1s".
        counting = false;
        setText("重新获取");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops before super, so no further ticks update the text once the view is detached.
        stopCountdown();
        super.onDetachedFromWindow();
    }
}
