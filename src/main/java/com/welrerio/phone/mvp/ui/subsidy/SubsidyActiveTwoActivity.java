/*
 * Second step of a subsidy activation flow. Tapping the image opens a picker limited to one photo;
 * the chosen photo is shown in place and its path is remembered. The next-step button then
 * forwards that path, together with two string extras received from the previous screen, to
 * SubsidyActiveThreeActivity. Both click listeners are attached in initData, so the bound views
 * must already be assigned by then.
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

public class SubsidyActiveTwoActivity extends BaseActivity{
    @BindView(R.id.view_2)
    ImageView imageView;
    @BindView(R.id.next_step_view)
    View nextStep;

    /**
     * Path of the chosen photo. It stays null until a pick with at least one file arrives, and the
     * next step is refused while it is empty.
     */
    private String socCardPath;


    @Override
    public void initViews() {

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        // No presenter is returned because this screen sends no requests of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_two_layout;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        imageView.setOnClickListener(this::pickSocCardImage);
        nextStep.setOnClickListener(this::onNextStepClick);
    }

    private void pickSocCardImage(View view) {
        // The picker is limited to a single photo, and the subscription is kept in disposables
        // like the other pick requests.
        Disposable disposable = PhotoPicker.pickPhotos(this, 1,
                this::showSelectedImage);
        disposables.add(disposable);
    }

    private void showSelectedImage(ArrayList<String> selectedFiles) {
        // A pick that returns no files leaves both the earlier photo and socCardPath unchanged.
        if (ListUtils.isNotEmpty(selectedFiles)) {
            socCardPath = selectedFiles.get(0);
            // default_banner is the placeholder image passed to the loader.
            ImageLoadUtils.loadImage(imageView, socCardPath, R.mipmap.default_banner);
        }
    }

    private void onNextStepClick(View view) {
        if (StringUtils.isEmpty(socCardPath)) {
            ToastHelper.showToast("请选择社保卡照片！");
            return;
        }
        // Pass the card images from the previous step on together with the social security card photo
        Bundle bundle = new Bundle();
        // Both extras are copied as they are. If the previous screen did not supply one,
        // getStringExtra returns null and null is forwarded.
        bundle.putString("icCardOneStr", getIntent().getStringExtra("icCardOneStr"));
        bundle.putString("icCardTwoStr", getIntent().getStringExtra("icCardTwoStr"));
        bundle.putString("socCardStr", socCardPath);
        AppUtils.startActivityWithBundle(this, SubsidyActiveThreeActivity.class, bundle);
    }
}
