/*
 * Base for MVP fragments: onCreate builds a Dagger component for this fragment, lets the subclass
 * inject itself, then reads its presenter; onCreateView inflates the layout once, binds views,
 * attaches and starts the presenter and calls initView. setUserVisibleHint, onHiddenChanged and
 * onResume all lead to lazyLoad, which runs only while the fragment is not hidden and its view
 * exists. onDestroy detaches the presenter and disposes the shared disposables.
 */
package com.welrerio.phone.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.welrerio.data.dagger.module.FragmentModule;
import com.welrerio.data.mvp.MvpView;
import com.welrerio.data.mvp.Presenter;
import com.welrerio.data.util.ToastHelper;
import com.welrerio.phone.App;
import com.welrerio.phone.injection.DaggerFragmentComponent;
import com.welrerio.phone.injection.FragmentComponent;
import com.welrerio.phone.mvp.ui.base.BaseActivity;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Base Fragment
 */
public abstract class BaseFragment<P extends Presenter> extends Fragment implements MvpView {
    protected FragmentComponent fragmentComponent;

    protected P presenter;

    protected Context context;
    protected boolean isPaused;
    protected boolean isHiddenFlag;
    protected boolean isViewCreated;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs an attached activity whose Application is App, since the app component comes from
        // there.
        fragmentComponent = DaggerFragmentComponent.builder()
                .appComponent(((App) getActivity().getApplication()).getAppComponent())
                .fragmentModule(new FragmentModule(this)).build();
        injectDependencies();
        // Must follow injectDependencies, because subclasses return injected fields that are null
        // before it.
        presenter = getPresenter();
    }

    protected CompositeDisposable disposables = new CompositeDisposable();

    private View rootView;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                                     @Nullable Bundle savedInstanceState) {
        context = getContext();
        // Inflated only once per instance; later calls reuse the view, so binding, presenter start
        // and initView do not repeat.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
            // A clickable root consumes touches so they do not reach views beneath it.
            rootView.setClickable(true);
            ButterKnife.bind(this, rootView);
            if (presenter != null) {
                presenter.attachView(this);
                presenter.start();
            }
            initView(rootView);
        }
        isViewCreated = true;
        return rootView;
    }

    public abstract void initView(View rootView);

    public void onViewReady() {
    }

    /**
     * Needs onCreateView to have set context and a BaseActivity host, or the call fails.
     */
    @Override
    public void showError(String message) {
        ((BaseActivity) context).showError(message);
    }

    @Override
    public void showLoading() {
        ((BaseActivity) context).showLoading();
    }

    @Override
    public void showMessage(String message) {
        ToastHelper.showToast(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null)
            presenter.detachView();
        disposables.dispose();
    }

    public abstract P getPresenter();

    public abstract void injectDependencies();

    @LayoutRes
    public abstract int getLayoutId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onHiddenChanged(!isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isHiddenFlag = hidden;
        if (!isHiddenFlag) {
            // Calls onResume directly, so showing the fragment triggers lazyLoad.
            onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPaused = false;
        if (!isHiddenFlag) {
            // This can run on every resume and show, so subclasses guard repeated loads; a hint
            // arriving before the view exists skips it.
            if (isViewCreated) {
                lazyLoad();
            }
        }
    }

    protected abstract void lazyLoad();
}
