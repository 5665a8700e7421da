/*
 * Shows the head image, name and masked ID card value held in UserInfo on a screen that has no
 * presenter.
 */
package com.welrerio.phone.mvp.ui.card;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.StringUtils;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.util.ImageLoadUtils;

/**
 * Uses the raw BaseActivity type; since createPresenter returns null, onCreate skips attach and
 * start and onDestroy skips detach.
 */
public class SocialCardActivity extends BaseActivity {

    @BindView(R.id.bank_icon)
    ImageView iconView;
    @BindView(R.id.bank_name)
    TextView nameView;
    @BindView(R.id.bank_card)
    TextView cardView;

    @Override
    public void initViews() {

    }

    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Runs from initData, after ButterKnife.bind, so the three bound views are already set.
        ImageLoadUtils.loadImage(iconView, UserInfo.getHeadImage(), R.mipmap.default_adv);
        nameView.setText(UserInfo.getName());
        cardView.setText(StringUtils.mask(UserInfo.getIdCard(), 4, 4));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_social_card;
    }

}
