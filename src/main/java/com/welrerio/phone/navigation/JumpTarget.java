/*
 * Maps a string key to a screen and launches it. open looks the key up with findByKey and does
 * nothing for JUMP_NULL, which unknown keys also resolve to. It gives BuildToastActivity a bundle
 * holding the title and passes every other target its stored bundle, which each constant sets to
 * null.
 */
package com.welrerio.phone.navigation;

import android.content.Context;
import android.os.Bundle;

import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.card.SocialCardActivity;
import com.welrerio.phone.mvp.ui.dialog.BuildToastActivity;
import com.welrerio.phone.mvp.ui.news.NewsActivity;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.util.AppUtils;

public enum JumpTarget {

    /**
     * Key "0" and any unmatched key end up here; its null class never reaches AppUtils because
     * open skips this case.
     */
    JUMP_NULL("0", null, null),
    JUMP_NEWS("1", NewsActivity.class, null),
    JUMP_POLICY_SUBSIDY("2", SubsidyPolicyNewActivity.class, null),
    JUMP_APPLY_SUBSIDY("3", ApplySubsidyActivity.class, null),
    JUMP_QUERY_SUBSIDY("4", SubsidySearchActivity.class, null),
    JUMP_FUNCTION_BUILD("5", BuildToastActivity.class, null),
    JUMP_SERVICE_BANK("6", BankServiceActivity.class, null),
    JUMP_NOTIFY_SUBSIDY("7", SubsidyNotifyActivity.class, null),
    JUMP_SOCIAL_CARD("8", SocialCardActivity.class, null),
    JUMP_ACTIVE_CARD("9", SubsidyActiveActivity.class, null),
    /**
     * Matching is exact, so this key must arrive with the same case and spelling.
     */
    JUMP_BANK_POLICY("yinhangjinrongzhengce", BankPolicyActivity.class, null);

    /**
     * Set only by the constructor and no setter exists, so each constant keeps its values.
     */
    private String key;
    private Class jumpClazz;
    private Bundle bundle;

    JumpTarget(String key, Class jumpClazz, Bundle bundle) {
        this.key = key;
        this.jumpClazz = jumpClazz;
        this.bundle = bundle;
    }

    public String getKey() {
        return key;
    }

    public Class getJumpClazz() {
        return jumpClazz;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * Linear scan in declaration order, so with duplicate keys the first constant wins. A null
     * key matches nothing, because String.equals(null) is false, and yields JUMP_NULL.
     */
    private static JumpTarget findByKey(String key) {
        for (JumpTarget jumpTarget: values()) {
            if (jumpTarget.getKey().equals(key)) {
                return jumpTarget;
            }
        }
        return JUMP_NULL;
    }

    /**
     * Builds a new bundle on each call; a null title is stored as null under "title".
     */
    private static Bundle createTitleBundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        return bundle;
    }

    /**
     * A key of "0" or an unknown key returns without starting anything, so the caller gets no
     * error signal.
     */
    public static void open(Context context, String title, String key) {
        JumpTarget target = findByKey(key);
        switch (target) {
            case JUMP_NULL:
                break;
            case JUMP_FUNCTION_BUILD:
                // Only the build target receives the title; the other targets drop it.
                Bundle bundle = createTitleBundle(title);
                AppUtils.startActivityWithBundle(context, target.jumpClazz, bundle);
                break;
            default:
                // target.getBundle() is null for every constant defined above.
                AppUtils.startActivityWithBundle(context, target.jumpClazz, target.getBundle());
        }
    }
}
