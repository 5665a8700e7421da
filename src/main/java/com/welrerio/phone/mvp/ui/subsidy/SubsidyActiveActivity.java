/*
 * Info screen for social card activation, with three expandable sections and an activate button.
 * Each header TextView toggles its content view through toggleArrow, which keeps the expanded flag
 * in that header's tag and swaps the arrow icon. The activate button needs the login and real-name
 * checks to pass. If the user's activation flag is already set, it shows a result screen and goes
 * home when that screen returns; otherwise it opens SubsidyActiveOneActivity. The two arrow
 * drawables are loaded on first use and shared by all three headers.
 */
package com.welrerio.phone.mvp.ui.subsidy;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welrerio.data.bean.ActivityResult;
import com.welrerio.data.common.rx.RxSchedulers;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.StartForResultFragment;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.util.AppUtils;
import com.welrerio.phone.util.AuthUtils;

import io.reactivex.disposables.Disposable;

public class SubsidyActiveActivity extends BaseActivity {

    @BindView(R.id.what_is)
    TextView whatIs;
    @BindView(R.id.what_is_toast)
    View whatIsView;
    @BindView(R.id.have_what)
    TextView haveWhat;
    @BindView(R.id.have_what_toast)
    View haveWhatView;
    @BindView(R.id.how_active)
    TextView howActive;
    @BindView(R.id.how_active_toast)
    View howActiveView;
    @BindView(R.id.active_social_fun)
    TextView socialFunView;

    /**
     * Loaded once in toggleArrow and reused. Their bounds are set there because
     * setCompoundDrawables draws a drawable only within bounds that are already set.
     */
    private Drawable arrowRight;
    private Drawable arrowDown;
    @Nullable
    @Override
    public Presenter createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_subsidy_active;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        whatIs.setOnClickListener(this::toggleWhatIs);
        haveWhat.setOnClickListener(this::toggleHaveWhat);
        howActive.setOnClickListener(this::toggleHowActive);

        socialFunView.setOnClickListener(this::onActivateClick);
        // The first toggle on a header with no tag yields true, so this section starts expanded.
        // The other two sections keep their layout state until tapped.
        howActive.performClick();
    }

    private void toggleWhatIs(View view) {
        if (toggleArrow(whatIs)) {
            whatIsView.setVisibility(View.VISIBLE);
        } else {
            whatIsView.setVisibility(View.GONE);
        }
    }

    private void toggleHaveWhat(View view) {
        if (toggleArrow(haveWhat)) {
            haveWhatView.setVisibility(View.VISIBLE);
        } else {
            haveWhatView.setVisibility(View.GONE);
        }
    }

    private void toggleHowActive(View view) {
        if (toggleArrow(howActive)) {
            howActiveView.setVisibility(View.VISIBLE);
        } else {
            howActiveView.setVisibility(View.GONE);
        }
    }

    private void onActivateClick(View v) {
        // Each failed check returns at once, so the flag check and navigation run only for a
        // logged-in, real-name-verified user.
        if (!AuthUtils.checkLogin(this)) {
            return;
        }
        if (!AuthUtils.checkRealNameAuth(this)) {
            return;
        }
        if (UserInfo.getUser().isActiveSocialCardSuccess()){
            // Opens the result screen with request code 1000, and goHome runs when it returns,
            // whatever the result holds.
            Disposable subscribe = StartForResultFragment.from(this)
                    .startForResult(ResultShowActivity.class,
                            ResultShowActivity.buildArguments("社保卡激活", true, "激活申请提交成功！", "审核结果将以短信方式通知您", "返回首页"), 1000)
                    .compose(RxSchedulers.observableIoMain())
                    .subscribe(this::goHome);
            disposables.add(subscribe);
        }else {
            AppUtils.startActivity(v.getContext(), SubsidyActiveOneActivity.class);
        }
    }

    private void goHome(ActivityResult activityResult) throws Exception {
        AppUtils.startActivity(this, HomeActivity.class);
    }

    // Flips the expanded state kept in the view's tag, updates the arrow icon and returns the new state.
    private boolean toggleArrow(TextView textView) {
        Object tag = textView.getTag();
        boolean result = true;
        // Worked cases: a null or non-Boolean tag gives true, true gives false, and false gives
        // true. The new value is stored before the icon is chosen.
        if (tag != null && tag instanceof Boolean) {
            result = !(boolean) tag;
        }
        textView.setTag(result);
        if (result) {
            if (arrowRight == null) {
                arrowRight = getResources().getDrawable(R.mipmap.ic_arrow);
                arrowRight.setBounds(0, 0, arrowRight.getMinimumWidth(), arrowRight.getMinimumHeight());
            }
            textView.setCompoundDrawables(null, null, arrowRight, null);
        } else {
            if (arrowDown == null) {
                arrowDown = getResources().getDrawable(R.mipmap.ic_arrow_down);
                arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
            }
            textView.setCompoundDrawables(null, null, arrowDown, null);
        }

        return result;
    }

}
