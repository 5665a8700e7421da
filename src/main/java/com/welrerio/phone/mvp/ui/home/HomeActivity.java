/*
 * Hosts three tab fragments and switches between them by show and hide, so each is created once
 * and then kept. initData wires the tab clicks, subscribes to RxBus events for an expired session
 * and for logout, starts a periodic tick, and asks the presenter for a popup ad and a verification
 * check. The presenter answers through showNotice and showNeedVerify. Every subscription is added
 * to disposables.
 */
package com.welrerio.phone.mvp.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.welrerio.data.bean.AdvInfo;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.User;
import com.welrerio.data.bean.VerifyBean;
import com.welrerio.data.contract.ProfileContract;
import com.welrerio.data.presenter.HomePresenter;
import com.welrerio.data.serial.SerializableMarker;
import com.welrerio.data.serial.TempConfig;
import com.welrerio.data.util.RxBus;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.R;
import com.welrerio.phone.mvp.ui.base.BaseActivity;
import com.welrerio.phone.mvp.ui.dialog.PeopleVerifyToastActivity;
import com.welrerio.phone.mvp.ui.dialog.PopupAdvActivity;
import com.welrerio.phone.mvp.ui.fragment.FragmentFactory;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.util.AppUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 主界面：首页、我的、政府发布三个标签（位置同 FragmentFactory）。
 * 登录失效（401）时清除会员并打开登录页，处理退出登录，定时发出轮播计时，显示弹窗广告和生存认证提醒
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements ProfileContract.View {

    /**
     * createPresenter returns this field, so it stays null unless appComponent.inject in initViews
     * has already run.
     */
    @Inject
    HomePresenter homePresenter;

    /**
     * 下标即 FragmentFactory 的位置：0 首页，1 我的，2 政府发布
     */
    private final int[] tabIds = {R.id.tab_home, R.id.tab_my, R.id.tab_publish};
    /**
     * -1 matches no tab, so the first selectTab(0) always goes ahead.
     */
    private int currentTab = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void initViews() {
        appComponent.inject(this);
    }

    @Nullable
    @Override
    public HomePresenter createPresenter() {
        return homePresenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        for (int i = 0; i < tabIds.length; i++) {
            // Copied to a final local because the loop counter can't be captured by the lambda;
            // each listener keeps its own index.
            final int position = i;
            findViewById(tabIds[i]).setOnClickListener(v -> selectTab(position));
        }
        selectTab(0);

        // observeOn moves both handlers to the main thread, whatever thread posted, since they
        // start activities.
        disposables.add(RxBus.getInstance().toObservable(BaseResponse.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResponseError));
        disposables.add(RxBus.getInstance().toObservable(SerializableMarker.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogout));
        // 首页轮播图、资讯滚动的计时
        disposables.add(Observable.interval(TempConfig.TICK_DELAY, TempConfig.TICK_PERIOD, TimeUnit.SECONDS)
                .subscribe(tick -> RxBus.getInstance().post(new TempConfig())));

        homePresenter.loadPopAdv();
        homePresenter.checkNeedVerify();
    }

    private void selectTab(int position) {
        // Re-selecting the current tab returns at once, so repeated taps build no transaction.
        if (position == currentTab) return;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < tabIds.length; i++) {
            // Lookup by the tag "tab"+index also finds fragments the FragmentManager restored
            // after recreation, so they are shown rather than added a second time.
            Fragment fragment = fragmentManager.findFragmentByTag("tab" + i);
            if (i == position) {
                if (fragment == null) {
                    transaction.add(R.id.home_container, FragmentFactory.getFragment(i, false), "tab" + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
            findViewById(tabIds[i]).setSelected(i == position);
        }
        // commitAllowingStateLoss lets a switch go through even after state has been saved, at the
        // cost of the change being lost if the activity is then restored.
        transaction.commitAllowingStateLoss();
        currentTab = position;
    }

    /**
     * 登录失效：清除会员并打开登录页
     */
    private void onResponseError(BaseResponse response) {
        // Only 401 is handled; any other error code is ignored here.
        if (response.errorCode == 401) {
            UserInfo.saveUser(new User());
            AppUtils.startActivity(this, LoginActivity.class);
        }
    }

    /**
     * 退出登录（安全中心发出）：通知服务端并清除本地会员
     */
    private void onLogout(SerializableMarker marker) {
        // The token must be read before the user is cleared; swapping these lines would send the
        // empty user's token instead.
        homePresenter.logout(UserInfo.getToken());
        UserInfo.saveUser(new User());
    }

    /**
     * 弹窗广告
     */
    @Override
    public void showNotice(AdvInfo advInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("model", advInfo);
        AppUtils.startActivityWithBundle(this, PopupAdvActivity.class, bundle);
    }

    /**
     * 生存认证即将到期，必须重新认证
     */
    @Override
    public void showNeedVerify(VerifyBean verifyBean) {
        // Nothing opens when the bean is null or says no verification is needed; otherwise the
        // reminder gets canCancel=false.
        if (verifyBean != null && verifyBean.isNeedVerify()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("canCancel", false);
            AppUtils.startActivityWithBundle(this, PeopleVerifyToastActivity.class, bundle);
        }
    }
}
