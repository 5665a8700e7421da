/*
 * Provides the shared lifecycle for the app's screens. onCreate builds a per-activity injection
 * component, inflates the subclass layout, binds views, creates and starts an optional presenter,
 * wires the title bar and styles the status bar, then hands off to initData. Subclasses fill in
 * the abstract hooks and may override isLightStatusBar or onBackClicked. onDestroy detaches the
 * presenter and disposes every subscription collected in disposables. One ProgressDialog is
 * created lazily, reused by showError and dismissed by showLoading.
 */
package com.welrerio.phone.mvp.ui.base;

import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.welrerio.data.dagger.module.ActivityModule;
import com.welrerio.data.mvp.MvpView;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.AppManager;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.App;
import com.welrerio.phone.R;
import com.welrerio.phone.injection.component.AppComponent;
import com.welrerio.phone.injection.AppComponentImpl;
import com.welrerio.phone.widget.TitleBarView;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity<P extends Presenter> extends AppCompatActivity implements MvpView {
    /**
     * Null when createPresenter returns null; every use below checks for that.
     */
    protected P presenter;

    /**
     * Set in initInjector before the layout is inflated, so it is already available in initViews,
     * createPresenter and initData.
     */
    protected AppComponent appComponent;

    /**
     * Holds subscriptions added by subclasses and is disposed once in onDestroy; after that, a
     * CompositeDisposable disposes anything added to it immediately.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stays null until the first showError call with a non-empty message, then is reused for the
     * life of the activity.
     */
    protected ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every screen is locked to portrait before anything is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        initInjector();
        setContentView(getLayoutId());
        // initViews runs after setContentView but before ButterKnife.bind, so @BindView fields are
        // still null inside it; initData is the first hook that can use them.
        initViews();
        ButterKnife.bind(this);
        // The presenter is created only after binding, and it is attached to this view before
        // start is called.
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
            presenter.start();
        }
        // The title bar is looked up after the presenter starts, and its background colour then
        // feeds the status bar colour.
        TitleBarView titleBar = initTitleBar();
        applyStatusBarStyle(titleBar);
        // initData runs last, after views, presenter and title bar are ready; on a first launch
        // savedInstanceState is null.
        initData(savedInstanceState);
    }

    /**
     * Combines the application-wide component with an ActivityModule holding this activity; the
     * cast requires the Application object to be an App.
     */
    private void initInjector() {
        appComponent = AppComponentImpl.newBuilder().setAppComponent(((App) getApplication())
                .getAppComponent()).setActivityModule(new ActivityModule(this)).build();
    }

    /**
     * Returns the TitleBarView with id title_bar and wires its back button, or null if the layout has none.
     */
    final TitleBarView initTitleBar() {
        View titleBarView = findViewById(R.id.title_bar);
        // A view with id title_bar that is not a TitleBarView is treated the same as no title bar,
        // so the status bar then turns transparent.
        if (titleBarView != null && titleBarView instanceof TitleBarView) {
            TitleBarView titleBar = (TitleBarView) titleBarView;
            titleBar.setOnLeftBtnClickListener(this::onTitleBarLeftClick);
            return titleBar;
        } else {
            return null;
        }
    }

    @Override
    public void setSupportActionBar(@Nullable Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
    }

    /**
     * The subclass hook runs first and onBackPressed always follows, so onBackClicked cannot
     * cancel the back navigation.
     */
    private void onTitleBarLeftClick(View view) {
        onBackClicked();
        onBackPressed();
    }

    /**
     * Called before onBackPressed when the title bar's back button is clicked.
     */
    protected void onBackClicked(){}

    /**
     * Inflated by onCreate right after injection and before initViews.
     */
    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    /**
     * May return null for screens without a presenter; onCreate and onDestroy then skip attach,
     * start and detach.
     */
    @Nullable
    public abstract P createPresenter();

    /**
     * Only applies on API 23 and above; older devices keep the theme's status bar. With no title
     * bar the bar is transparent, otherwise it takes the title bar's background colour.
     */
    protected void applyStatusBarStyle(TitleBarView titleBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Draw the status bar background ourselves instead of a translucent one
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (titleBar == null) {
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                getWindow().setStatusBarColor(titleBar.getBgColor());
            }

            if (isLightStatusBar()) {
                // LAYOUT_FULLSCREEN lets content extend under the status bar and LIGHT_STATUS_BAR
                // gives dark icons; each call replaces the decor view's whole visibility mask
                // rather than adding to it.
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Defaults to dark status bar icons; a subclass returns false to keep light icons.
     */
    protected boolean isLightStatusBar() {
        return true;
    }

    @Override
    protected void onDestroy() {
        // All teardown happens before super.onDestroy; after disposal, disposables cannot be
        // reused by this instance.
        if (presenter != null) {
            presenter.detachView();
        }
        disposables.dispose();
        AppManager.fixInputMethodLeak(this);
        super.onDestroy();
    }

    /**
     * Shows a progress dialog with the given message.
     */
    @Override
    public void showError(String error) {
        // A null or empty message shows nothing and leaves any visible dialog as it is.
        if(TextUtils.isEmpty(error)){
            return;
        }
        if(progressDialog == null) {
            progressDialog = new ProgressDialog(this, 0);
            progressDialog.setIndeterminateDrawable(ContextCompat.getDrawable(this, R.drawable.progressbar));
        }
        // Message and cancel flags are set even when the dialog is already showing, so a second
        // call changes the visible text; the back key cancels it but an outside touch does not.
        progressDialog.setMessage(error);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(true);
        if(progressDialog.isShowing()){
            return;
        }
        progressDialog.show();
    }

    @Override
    public void showMessage(String s) {
        // Passes the text straight to ToastHelper, with none of the empty check that showError
        // applies.
        ToastHelper.showToast(s);
    }

    @Override
    public void showLoading() {
        // Dismisses the shared dialog only if it is visible; a call before any showError does
        // nothing.
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
}
