/*
 * Runs account flows end to end on real activities. Helpers inherited from AppTest start
 * activities and click views. waitUntil polls for asynchronous results. next and nextIntent follow
 * each launched screen or intent in turn. A test server exposes the last SMS code sent to a
 * number, its base URL and the latest app version. Each test signs in with its own phone number,
 * either through the login screen (logIn) or directly (logInDirectly). Several tests then ask the
 * server whether the old token is still accepted.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.UpdateActivity;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthenticationToastActivity;
import com.welrerio.phone.mvp.ui.dialog.CallServiceActivity;
import com.welrerio.phone.mvp.ui.dialog.PopupAdvActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity;
import com.welrerio.phone.mvp.ui.setting.AbutUsActivity;
import com.welrerio.phone.mvp.ui.setting.AccountSafeActivity;
import com.welrerio.phone.mvp.ui.setting.ChangeTelActivity;
import com.welrerio.phone.mvp.ui.setting.DestroyAccountActivity;
import com.welrerio.phone.mvp.ui.setting.MyApplyActivity;
import com.welrerio.phone.mvp.ui.setting.SafeCenterActivity;
import com.welrerio.phone.mvp.ui.setting.SetUserInfoActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.util.AuthUtils;
import com.welrerio.phone.widget.MyAdvView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login, the "my" tab, profile, phone change, settings, account cancellation and customer service.
 */
public class AccountTest extends AppTest {

    @Test
    public void logInWithTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        // After a successful login the login activity sets RESULT_OK, and the token and phone
        // number are stored in UserInfo.
        logIn(login, "13500000001");
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertTrue(AuthUtils.isLoggedIn());
        assertEquals("13500000001", UserInfo.getPhone());
    }

    @Test
    public void wrongSmsCodeIsRefused() {
        LoginActivity login = start(LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_view)).setText("13500000002");
        click(login, R.id.get_code_view);
        TextView getCode = login.findViewById(R.id.get_code_view);
        // A countdown such as "59s" shows the code request went through before a code is typed.
        waitUntil("the countdown", () -> getCode.getText().toString().matches("\\d+s"));
        // Chooses a code that surely differs from the one the server sent: 2222 if it sent 1111,
        // otherwise 1111.
        String wrong = server.lastSmsCode("13500000002").equals("1111") ? "2222" : "1111";
        ((EditText) login.findViewById(R.id.code_view)).setText(wrong);
        click(login, R.id.login_btn);
        waitUntil("the refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the login screen open and stores no token.
        assertFalse(login.isFinishing());
        assertFalse(AuthUtils.isLoggedIn());
    }

    @Test
    public void myTabShowsTheMemberAndOpensEachEntry() {
        logInDirectly("13500000003");
        HomeActivity home = startHome();
        click(home, R.id.tab_my);
        // The phone number is masked to its first 3 and last 4 digits: 13500000003 becomes
        // 135****0003.
        waitUntil("the profile", () -> texts(home).containsAll(asList("您好，游客", "手机号 135****0003")));
        waitUntil("the unread dot", () -> home.findViewById(R.id.me_message_view).findViewById(R.id.toast_view).isShown());
        MyAdvView ads = home.findViewById(R.id.me_adv_view);
        android.support.v7.widget.RecyclerView.Adapter<?> adverts = ((android.support.v7.widget.RecyclerView) ads.findViewById(R.id.recyclerView)).getAdapter();
        // The advert strip must be visible and hold two entries.
        waitUntil("the ad strip", () -> ads.isShown() && adverts.getItemCount() == 2);

        // Each pair is a view to click and the activity class its click must launch, checked in
        // this order.
        Object[][] entries = {{R.id.info_rect_view, SetUserInfoActivity.class}, {R.id.me_card_view, AuthenticationToastActivity.class},
                {R.id.me_work_view, WebActivity.class}, {R.id.complaint_view, WebActivity.class},
                {R.id.me_setting_view, SafeCenterActivity.class}, {R.id.me_message_view, MsgTypeActivity.class},
                {R.id.me_coupon_view, CouponMyActivity.class}, {R.id.me_apply_view, MyApplyActivity.class},
                {R.id.me_call_service, CallServiceActivity.class}};
        for (Object[] entry : entries) {
            click(home, (int) entry[0]);
            Intent intent = nextIntent();
            assertEquals(((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            // Web entries must load pages under the test server's base URL.
            if (entry[1] == WebActivity.class) assertTrue(intent.getStringExtra("url").startsWith(server.url() + "/"));
        }
        // After the messages entry has been visited, the unread dot is hidden.
        assertFalse(home.findViewById(R.id.me_message_view).findViewById(R.id.toast_view).isShown());
    }

    @Test
    public void loggedOutUserIsSentToLoginByAGate() {
        HomeActivity home = startHome();
        click(home, R.id.tab_my);
        // The signed-out labels shown on the my tab.
        assertTrue(texts(home).containsAll(asList("您好，请登录", "登录享受更多优惠")));
        // The messages entry is gated. The first click opens LoginActivity, and after logging in
        // there the same click opens MsgTypeActivity.
        click(home, R.id.me_message_view);
        logIn(next(LoginActivity.class), "13500000004");
        click(home, R.id.me_message_view);
        next(MsgTypeActivity.class);
    }

    @Test
    public void profileShowsTheMaskedPhoneAndOpensItsEntries() {
        logInDirectly("13500000005");
        SetUserInfoActivity profile = start(SetUserInfoActivity.class);
        // The profile shows the masked number and the two placeholder texts for fields that are
        // not set.
        assertTrue(texts(profile).containsAll(asList("135****0005", "未知", "去设置")));
        // hide_view_0 switches the label to the full number.
        click(profile, R.id.hide_view_0);
        assertTrue(texts(profile).contains("13500000005"));
        click(profile, R.id.name_bind_layout);
        next(AuthenticationToastActivity.class);
        click(profile, R.id.birth_address_layout);
        next(SetBirthAddressActivity.class);
        click(profile, R.id.change_tel_view);
        next(ChangeTelActivity.class);
    }

    @Test
    public void changedPhoneLogsInAndShowsInTheProfile() {
        logInDirectly("13500000006");
        SetUserInfoActivity profile = start(SetUserInfoActivity.class);
        click(profile, R.id.change_tel_view);
        ChangeTelActivity change = next(ChangeTelActivity.class);
        ((EditText) change.findViewById(R.id.phone_view)).setText("13500000016");
        click(change, R.id.get_code_view);
        // The apply button is enabled only once a code has been sent.
        waitUntil("the SMS code", () -> change.findViewById(R.id.apply_btn).isEnabled());
        ((EditText) change.findViewById(R.id.code_edit)).setText(server.lastSmsCode("13500000016"));
        click(change, R.id.apply_btn);
        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).contains("当前绑定手机号：13500000016"));
        click(result, R.id.opt_btn);
        // Results are handed back step by step. The result screen returns to the phone-change
        // screen, which leads to login with the new number. Then the phone-change result returns
        // to the profile, which finishes. A fresh profile shows the new masked number.
        deliverResult(change, result);
        logIn(next(LoginActivity.class), "13500000016");
        deliverResult(profile, change);
        assertTrue(profile.isFinishing());
        assertTrue(texts(start(SetUserInfoActivity.class)).contains("135****0016"));
    }

    @Test
    public void settingsClearTheCacheAndLogOut() throws Exception {
        logInDirectly("13500000007");
        String token = UserInfo.getToken();
        startHome();
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.html");
        // A 2048-byte file makes the cache size appear in KB.
        Files.write(cached.toPath(), new byte[2048]);
        SafeCenterActivity settings = start(SafeCenterActivity.class);
        TextView size = settings.findViewById(R.id.tv_clear_cache);
        waitUntil("the cache size", () -> size.getText().toString().endsWith("KB"));
        click(settings, R.id.clear_cache_layout);
        // The confirmation message includes the size text shown at that moment.
        assertTrue(texts(ShadowDialog.getLatestDialog()).contains("确认清除缓存(" + size.getText() + ")？"));
        confirm();
        assertFalse(cached.exists());
        // After clearing, the label reads "0K".
        assertEquals("0K", size.getText().toString());

        click(settings, R.id.btn_logout);
        confirm();
        waitUntil("the logout", () -> !AuthUtils.isLoggedIn());
        assertTrue(settings.isFinishing());
        // Polled until the server rejects the old token with 401.
        waitUntil("the session ended", () -> api().getProfile(RequestBodyFactory.buildTokenRequestBody(token)).blockingGet().errorCode == 401);
    }

    @Test
    public void aboutChecksTheVersion() {
        AbutUsActivity about = start(AbutUsActivity.class);
        waitUntil("the version check", () -> texts(about).contains("已是最新版本"));
        // Raising the latest version to 14 makes the check offer an update. The finally block puts
        // back 13 so later tests again see no update.
        server.setLatestVersion(14, false);
        try {
            click(about, R.id.check_version_layout);
            // The update screen must be launched by the click.
            nextIntent(UpdateActivity.class);
            assertTrue(texts(about).contains("有新版本"));
        } finally {
            server.setLatestVersion(13, false);
        }
    }

    @Test
    public void cancellationSignsTheUserOut() {
        logInDirectly("13500000008");
        String token = UserInfo.getToken();
        startHome();
        AccountSafeActivity safe = start(AccountSafeActivity.class);
        click(safe, R.id.destroy_account_view);
        DestroyAccountActivity destroy = next(DestroyAccountActivity.class);
        click(destroy, R.id.start_destroy_view);
        click(destroy, R.id.verification_view);
        // toast_layout_3 appears once the code has been sent, and the number in it is masked.
        waitUntil("the SMS code", () -> destroy.findViewById(R.id.toast_layout_3).isShown());
        assertTrue(texts(destroy).contains("验证码已发送至手机 135****0008"));
        ((EditText) destroy.findViewById(R.id.edit_view)).setText(server.lastSmsCode("13500000008"));
        // Entering the sent code is enough to enable the confirm button.
        assertTrue(destroy.findViewById(R.id.login_view).isEnabled());
        click(destroy, R.id.login_view);
        ResultShowActivity result = next(ResultShowActivity.class);
        click(result, R.id.opt_btn);
        deliverResult(destroy, result);
        next(LoginActivity.class);
        assertFalse(AuthUtils.isLoggedIn());
        // After cancellation the old token gets 401 from the server.
        assertEquals(401, api().getProfile(RequestBodyFactory.buildTokenRequestBody(token)).blockingGet().errorCode);
    }

    @Test
    public void theCodeBoxesFollowTheInputAfterBeingReattached() {
        DestroyAccountActivity destroy = start(DestroyAccountActivity.class);
        android.view.View code = destroy.findViewById(R.id.password_view);
        // After the code view is detached and attached again, typing must still fill the digit
        // boxes. "1234" puts "4" in the fourth box and enables confirm.
        reattach(code);
        ((EditText) code.findViewById(R.id.edit_view)).setText("1234");
        assertEquals("4", ((TextView) code.findViewById(R.id.text_view_4)).getText().toString());
        assertTrue(destroy.findViewById(R.id.login_view).isEnabled());
    }

    @Test
    public void customerServiceDialsTheShownNumber() {
        HomeActivity home = startHome();
        click(home, R.id.tab_my);
        click(home, R.id.me_call_service);
        CallServiceActivity call = next(CallServiceActivity.class);
        assertTrue(texts(call).contains("4001234567"));
        click(call, R.id.call_view);
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI of the number shown on screen.
        assertEquals("tel:4001234567", dial.getData().toString());
    }

    /** The home screen, whose pop-up ad (one in the seed) is left unopened. */
    private HomeActivity startHome() {
        HomeActivity home = start(HomeActivity.class);
        // The pop-up ad launch is taken here so it is not mistaken for the intent a test expects
        // next.
        nextIntent(PopupAdvActivity.class);
        return home;
    }

    private void confirm() {
        // Presses the positive button of the latest dialog. The cast requires that dialog to be a
        // support AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
