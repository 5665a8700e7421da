/*
 * Headless retained fragment that turns startActivityForResult into an Observable. from finds the
 * fragment by tag or adds it and runs the transaction at once, so it is attached before use.
 * startIntentForResult completes any earlier subject, records the request code and returns a new
 * subject that launches the activity on subscription and delivers on the main thread.
 * onActivityResult emits a result only for the matching request code, then completes the subject
 * either way.
 */
package com.welrerio.data.util;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;

import com.welrerio.data.bean.ActivityResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;

public class StartForResultFragment extends Fragment {

    private PublishSubject<ActivityResult> resultSubject;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes, so resultSubject and requestCode survive activity
        // recreation while the other activity is open.
        setRetainInstance(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Completion happens even on a mismatched code, so a waiting observer can finish with no
        // item.
        if (resultSubject != null) {
            if (this.requestCode == requestCode) {
                resultSubject.onNext(new ActivityResult(requestCode, resultCode, data));
            }
            resultSubject.onComplete();
        }
    }

    private int requestCode;

    public Observable<ActivityResult> startForResult(Class cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return startIntentForResult(intent, requestCode);
    }

    public Observable<ActivityResult> startIntentForResult(Intent intent, int requestCode) {
        // Only one request is tracked at a time; an earlier subscriber is completed without a
        // result.
        if (resultSubject != null) {
            resultSubject.onComplete();
        }
        this.requestCode = requestCode;
        resultSubject = PublishSubject.create();
        // doOnSubscribe runs once per subscriber, so subscribing twice launches the activity
        // twice.
        return resultSubject
                .doOnSubscribe(disposable -> StartForResultFragment.this.startActivityForResult(intent, requestCode))
                .observeOn(AndroidSchedulers.mainThread());
    }

    public static StartForResultFragment from(AppCompatActivity activity) {
        return getOrAddFragment(activity.getSupportFragmentManager());
    }

    private static StartForResultFragment getOrAddFragment(FragmentManager fm) {
        String fragmentTag = "StartForResultFragment";
        StartForResultFragment fragment = (StartForResultFragment) fm.findFragmentByTag(fragmentTag);
        if (fragment == null) {
            fragment = new StartForResultFragment();
            fm.beginTransaction().add(fragment, fragmentTag).commitAllowingStateLoss();
            // Running pending transactions at once attaches the fragment, so getContext is usable
            // and a later findFragmentByTag finds it; commitAllowingStateLoss avoids an exception
            // after the activity's state is saved.
            fm.executePendingTransactions();
        }
        return fragment;
    }
}
