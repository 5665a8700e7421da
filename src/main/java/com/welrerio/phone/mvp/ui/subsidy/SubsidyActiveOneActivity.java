/*
 * First activation step. A prompt layout covers the form until it is dismissed; then the user
 * picks one photo for each side of an ID card, and both local paths go on to
 * SubsidyActiveTwoActivity. The picker callbacks write the idCardFront and idCardBack fields, and
 * the next-step handler reads them. Moving on is blocked with a toast until both are set.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.ListUtils;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.ImageLoadUtils;
import com.welrerio.phone.util.PhotoPicker;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SubsidyActiveOneActivity extends BaseActivity {

    @BindView(R.id.view_2)
    ImageView frontImageView;
    @BindView(R.id.view_21)
    ImageView backImageView;
    @BindView(R.id.toast_btn)
    View toastView;
    @BindView(R.id.toast_layout)
    View toastLayout;
    @BindView(R.id.step_one_layout)
    View stepOneView;
    @BindView(R.id.next_step_view)
    View nextStep;

    /**
     * Null until a photo is picked. A new pick replaces the path, while an empty result leaves the
     * previous one in place.
     */
    private String idCardFront;
    private String idCardBack;

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_one_layout;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Starts with the prompt shown and the form hidden. hideToast swaps the two.
        toastLayout.setVisibility(View.VISIBLE);
        stepOneView.setVisibility(View.GONE);

        toastView.setOnClickListener(this::hideToast);
        frontImageView.setOnClickListener(this::pickFrontImage);
        backImageView.setOnClickListener(this::pickBackImage);
        nextStep.setOnClickListener(this::onNextStepClick);
    }

    private void hideToast(View v) {
        toastLayout.setVisibility(View.GONE);
        stepOneView.setVisibility(View.VISIBLE);
    }

    private void pickFrontImage(View v) {
        // Asks for one photo, and the callback uses only the first path. The subscription lives in
        // BaseActivity's disposables.
        Disposable subscribe = PhotoPicker.pickPhotos(this, 1, this::onFrontImageSelected);
        disposables.add(subscribe);
    }

    private void onFrontImageSelected(ArrayList<String> paths) {
        if (ListUtils.isNotEmpty(paths)) {
            idCardFront = paths.get(0);
            ImageLoadUtils.loadImage(frontImageView, idCardFront,R.mipmap.default_banner);
        }
    }

    private void pickBackImage(View v) {
        Disposable subscribe = PhotoPicker.pickPhotos(this, 1, this::onBackImageSelected);
        disposables.add(subscribe);
    }

    private void onBackImageSelected(ArrayList<String> paths) {
        if (ListUtils.isNotEmpty(paths)) {
            idCardBack = paths.get(0);
            ImageLoadUtils.loadImage(backImageView, idCardBack,R.mipmap.default_banner);
        }
    }

    private void onNextStepClick(View v) {
        // The front is checked first, so with neither side picked only the front-side toast
        // appears.
        if (StringUtils.isEmpty(idCardFront)) {
            ToastHelper.showToast("请选择身份证头像面！");
            return;
        }
        if (StringUtils.isEmpty(idCardBack)) {
            ToastHelper.showToast("请选择身份证国徽面！");
            return;
        }
        Bundle bundle = new Bundle();
        // SubsidyActiveThreeActivity reads these same key names from its own intent.
        bundle.putString("icCardOneStr",idCardFront);
        bundle.putString("icCardTwoStr",idCardBack);
        AppUtils.startActivityWithBundle(this, SubsidyActiveTwoActivity.class, bundle);
    }

}
