/*
 * Drives the app's start through the test base's helpers against the test server. Each test starts
 * SplashActivity, answers the privacy consent and the permission request, then follows the screens
 * started after it and checks their visible texts. startAndConsent is the shared opening for the
 * tests that accept the terms. Tests that change the server (open ad shown, latest version) undo
 * the change in finally blocks, so the other tests still see version 13 and the open-screen ad.
 * Permissions are answered only after the consent result reaches the splash, and
 * refusedConsentClosesTheApp shows that no request is made without that consent.
 */
package com.welrerio.phone;

import android.app.AlertDialog;
import android.content.Intent;

import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.SplashActivity;
import com.welrerio.phone.mvp.ui.UpdateActivity;
import com.welrerio.phone.mvp.ui.adv.OpenAdvActivity;
import com.welrerio.phone.mvp.ui.dialog.HomePrivacyToastActivity;
import com.welrerio.phone.mvp.ui.dialog.PopupAdvActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: splash, privacy consent, permissions, version check, open-screen ad, home.
 */
public class StartTest extends AppTest {

    @Test
    public void freshInstallAsksConsentThenReachesHome() {
        // With the open-screen ad switched off, the splash goes straight to HomeActivity rather
        // than OpenAdvActivity. The finally block switches it back on, because
        // openAdComesBeforeHome expects the ad.
        server.setAdsShown("open", false);
        try {
            SplashActivity splash = startAndConsent();
            answerPermissions(splash, true);

            HomeActivity home = next(HomeActivity.class);
            assertTrue(splash.isFinishing());
            // A non-empty device id shows it has been set by the time home appears.
            assertFalse(UserInfo.getDeviceId().isEmpty());
            assertTrue(texts(home).containsAll(Arrays.asList("首页", "政府发布", "我的")));
            // Home is expected to open the pop-up ad as the screen after it.
            next(PopupAdvActivity.class);

            // a second start remembers the consent and the permissions
            start(SplashActivity.class);
            // Neither the consent screen nor a permission answer is needed here; the splash
            // reaches home on the choices stored by the first run.
            next(HomeActivity.class);
        } finally {
            server.setAdsShown("open", true);
        }
    }

    @Test
    public void refusedConsentClosesTheApp() {
        SplashActivity splash = start(SplashActivity.class);
        HomePrivacyToastActivity consent = next(HomePrivacyToastActivity.class);
        click(consent, R.id.no_agree_view);
        // Refusing shows a notice that the app will exit. Only its start and end are checked.
        assertTrue(texts(consent).stream().anyMatch(t -> t.startsWith("由于你不同意") && t.endsWith("将退出APP")));
        click(consent, R.id.know_view);
        deliverResult(splash, consent);

        assertTrue(splash.isFinishing());
        // No permission was ever requested, so a refused consent ends the start before the
        // permission step.
        assertNull(shadowOf(splash).getLastRequestedPermission());
    }

    @Test
    public void deniedPermissionsAreListed() {
        SplashActivity splash = startAndConsent();
        answerPermissions(splash, false);

        // The dialog appears only after the denial has been handled, hence the wait instead of
        // reading it at once.
        waitUntil("the permissions dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message names the app from resources and lists the three denied groups one per line,
        // trailing newline included. It must match exactly.
        assertTrue(texts(dialog).contains("在设置-应用-" + splash.getString(R.string.app_name)
                + "-权限 中开启以下权限，以保证正常使用 \n\n-- 储存空间\n-- 位置信息\n-- 电话\n"));
        // The negative button closes the app, which the finishing splash shows.
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionIsDownloaded() {
        // Version 14 is newer than the default 13, so the splash opens UpdateActivity. The finally
        // block puts 13 back.
        server.setLatestVersion(14, false);
        try {
            SplashActivity splash = startAndConsent();
            answerPermissions(splash, true);
            UpdateActivity update = next(UpdateActivity.class);
            assertTrue(texts(update).contains("1. 优化补贴申请流程\n2. 修复已知问题"));
            click(update, R.id.btn_update);

            Intent install = nextIntent();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            File apk = new File(update.getExternalFilesDir("apk"), "14.apk");
            // The saved 14.apk has the byte length of target/resources.ap_, so the whole download
            // was written into the app's external apk directory under the version number.
            assertEquals(new File("target/resources.ap_").length(), apk.length());
            assertTrue(texts(update).contains("下载中...100%"));
            idle();
            assertTrue(update.isFinishing());
            assertTrue(splash.isFinishing());
        } finally {
            server.setLatestVersion(13, false);
        }
    }

    @Test
    public void aDownloadTheServerRefusesIsNotInstalled() {
        server.setLatestVersion(15, false);
        try {
            SplashActivity splash = startAndConsent();
            answerPermissions(splash, true);
            UpdateActivity update = next(UpdateActivity.class);
            // meanwhile version 16 replaces 15 on the server: 15's apk is no longer found
            server.setLatestVersion(16, false);
            click(update, R.id.btn_update);

            // The download ends with HTTP 404, reported in a toast. No 15.apk is left behind, and
            // the start goes on to the open-screen ad instead of stopping.
            waitUntil("the failed download", update::isFinishing);
            assertEquals("下载apk时出错。HTTP 404", ShadowToast.getTextOfLatestToast());
            assertFalse(new File(update.getExternalFilesDir("apk"), "15.apk").exists());
            nextIntent(OpenAdvActivity.class);
        } finally {
            server.setLatestVersion(13, false);
        }
    }

    @Test
    public void openAdComesBeforeHome() {
        SplashActivity splash = startAndConsent();
        answerPermissions(splash, true);
        OpenAdvActivity ad = next(OpenAdvActivity.class);
        // The skip button counts down from 3 to 0. Waiting for that text proves the countdown runs
        // before skip is tapped.
        waitUntil("the countdown", () -> texts(ad).stream().anyMatch(text -> text.matches("跳过 [0-3]")));
        click(ad, R.id.jump_view);
        next(HomeActivity.class);
        assertTrue(ad.isFinishing());
    }

    /** A fresh start: the consent is shown, ticked and accepted. */
    private SplashActivity startAndConsent() {
        SplashActivity splash = start(SplashActivity.class);
        HomePrivacyToastActivity consent = next(HomePrivacyToastActivity.class);
        // The consent text must begin with the agreement phrase and mention the privacy policy.
        // The box is ticked before agree, matching what a user has to do.
        assertTrue(texts(consent).stream().anyMatch(t -> t.startsWith("我已阅读并同意") && t.contains("隐私政策")));
        click(consent, R.id.check_view);
        click(consent, R.id.agree_view);
        deliverResult(splash, consent);
        return splash;
    }
}
