/*
 * Shows a splash advert image passed in the "model" extra, counts down on the skip label, then
 * moves to the home screen. When the countdown completes, fails or is skipped, openHome runs,
 * which starts home and finishes this screen. Tapping the image instead stops the countdown,
 * starts home, opens the advert's link and finishes. The timer subscription is kept in
 * timerDisposable for the image tap and also in the inherited disposables collection.
 */
package com.welrerio.phone.mvp.ui.adv;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.phone.R;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public class OpenAdvActivity extends BaseActivity {

    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.jump_view)
    TextView jumpView;

    /**
     * Kept separately so that onImageClick can stop the countdown before the countdown's
     * completion also opens home.
     */
    private Disposable timerDisposable;
    private AdvInfo advModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_adv;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        advModel = (AdvInfo) getIntent().getSerializableExtra("model");
        ImageLoadUtils.loadImage(imageView, advModel.getImg(), R.mipmap.default_img);

        imageView.setOnClickListener(this::onImageClick);
        jumpView.setOnClickListener(this::onSkipClick);
        // Emits 0, 1, 2 and 3, the first at once and the rest one second apart. It completes right
        // after 3, about three seconds in, and completion calls openHome.
        timerDisposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.observableIoMain())
                .subscribe(this::updateCountdown,
                        this::onCountdownError,
                        this::openHome);

        disposables.add(timerDisposable);
    }

    private void onImageClick(View view) {
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }

        AppUtils.startActivity(this, HomeActivity.class);
        AppUtils.openWebLink(this, advModel);
        finish();
    }

    private void onSkipClick(View view) {
        openHome();
    }

    @Override
    @Nullable
    public Presenter createPresenter() {
        return null;
    }

    /**
     * Shows 3 minus the tick, so over the four ticks the label reads 3, 2, 1, 0.
     */
    private void updateCountdown(Long aLong) throws Exception {
        jumpView.setText("跳过 " + (3 - aLong));
    }

    private void onCountdownError(Throwable throwable) throws Exception {
        openHome();
    }

    private void openHome() {
        AppUtils.startActivityAndFinish(this, HomeActivity.class);
    }
}
