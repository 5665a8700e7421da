/*
 * Checks WebActivity and the JavaScript bridge a page would call, using lastScript to read what
 * the activity last loaded into its WebView, either a url or a javascript: callback. Each test
 * opens a page with page(...) and calls bridge methods directly, then checks the screens started,
 * the intents sent or the callback scripts. Bridge calls that depend on a login are tried as a
 * visitor first and again after a member logs in. The file chooser is driven through the
 * WebChromeClient with hand-made FileChooserParams, and the picture viewer's pager and the pop-up
 * ad are checked too.
 */
package com.welrerio.phone;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.welrerio.data.bean.User;
import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.phone.app.bridge.WebJsBridge;
import com.welrerio.phone.mvp.ui.dialog.H5PeopleVerifyActivity;
import com.welrerio.phone.mvp.ui.dialog.PopupAdvActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.pic.PicDetailActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Web pages (WebActivity, the "app" bridge a page calls, the page's file input), the picture viewer
 * and the pop-up ad. Robolectric's WebView runs no page: the tests call the bridge as a page would.
 */
public class WebTest extends AppTest {

    @Test
    public void aPageOpensItsLinkAndTheBridgeNavigates() {
        WebActivity web = page("/pages/item/n-1");
        // Opening a page loads its full server url, and mixed http content is never allowed.
        assertEquals(server.url() + "/pages/item/n-1", lastScript(web));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, webView(web).getSettings().getMixedContentMode());
        bridge(web).setTitle("养老金新政");
        waitUntil("the page's title", () -> texts(web).contains("养老金新政"));

        // goWebPage opens a second WebActivity instead of loading the url in place.
        bridge(web).goWebPage(server.url() + "/pages/item/n-2");
        WebActivity second = next(WebActivity.class);
        assertEquals(server.url() + "/pages/item/n-2", lastScript(second));
        click(second, R.id.title_bar_left);
        // The back arrow calls the page's closeWindow() script and finishes the screen.
        assertEquals("javascript:closeWindow()", lastScript(second));
        assertTrue(second.isFinishing());

        // systemDown hands the download url to an ACTION_VIEW intent instead of downloading in the
        // app.
        bridge(web).systemDown(server.url() + "/download/app-13.apk");
        Intent external = nextIntent();
        assertEquals(Intent.ACTION_VIEW, external.getAction());
        assertEquals(server.url() + "/download/app-13.apk", external.getDataString());
        // goBack closes the page after a delay, hence the wait.
        bridge(web).goBack();
        waitUntil("the page closed", web::isFinishing);
    }

    @Test
    public void theBridgeGivesThePageTheMembersData() {
        WebActivity web = page("/pages/item/n-1");
        WebJsBridge app = bridge(web);
        // As a visitor isLogin is false. After logInDirectly, the same bridge object reports the
        // member's phone, id and sid token without a reload.
        assertFalse(app.isLogin());

        User user = logInDirectly("13400000201");
        assertTrue(app.isLogin());
        assertEquals("13400000201", app.getPhone());
        assertEquals(user.getId(), app.getUserId());
        assertEquals(user.getSid(), app.getToken());
        assertTrue(app.getUserBean().contains("\"telephone\":\"13400000201\""));
        // getAppUserInfo answers with a script that calls the named function with a quoted JSON
        // argument carrying the token and isLogin.
        app.getAppUserInfo("onUser");
        waitUntil("the page's callback", () -> lastScript(web).startsWith("javascript:onUser('"));
        assertTrue(lastScript(web).contains("\"token\":\"" + user.getSid() + "\""));
        assertTrue(lastScript(web).contains("\"isLogin\":true"));
        assertEquals("1", app.getChannel());
        assertFalse(app.isPad());
    }

    @Test
    public void theBridgeLoginCallsThePageBackOnceLoggedIn() {
        WebActivity web = page("/pages/item/n-1");
        // login() with no callback only opens LoginActivity. With a callback name, the page is
        // called back once the login result is delivered.
        bridge(web).login();
        next(LoginActivity.class);

        bridge(web).login("onLogin");
        LoginActivity login = next(LoginActivity.class);
        logIn(login, "13400000202");
        deliverResult(web, login);
        // The callback is called with no arguments.
        waitUntil("the page's callback", () -> "javascript:onLogin()".equals(lastScript(web)));
    }

    @Test
    public void liveDetectionAndTheSocialCardWaitForARealNameMember() {
        WebActivity web = page("/pages/item/n-1");
        // As a visitor, live detection opens login first.
        bridge(web).liveDetectionForMe("onVerified");
        next(LoginActivity.class);

        // idCard(...) is given a 17-digit argument, so the expected ID card is read back from
        // member.getIcCard().
        User member = verifiedMember("13400000203", "张晓明", idCard("44010619800101203"), "440106");
        bridge(web).liveDetectionForMe("onVerified");
        // The verification screen receives name, ID card, phone and the full address text of area
        // 440106 as extras.
        Intent check = next(H5PeopleVerifyActivity.class).getIntent();
        assertEquals(Arrays.asList("张晓明", member.getIcCard(), "13400000203", "广东省广州市天河区"), Arrays.asList(
                check.getStringExtra("name"), check.getStringExtra("idCard"), check.getStringExtra("tel"), check.getStringExtra("address")));

        // the gateway signs the card's session; the SDK's result is kept for the next start
        bridge(web).toEsscSdk();
        // The key is essc_result_ plus the member's id, so the stored result belongs to that
        // member; the wait ends once it is non-null.
        waitUntil("the social card session", () ->
                PreferenceHelper.getKvStore().decodeString("essc_result_" + member.getId(), null) != null);
        assertTrue(PreferenceHelper.getKvStore().decodeString("essc_result_" + member.getId(), null).contains(member.getIcCard()));
    }

    @Test
    public void theBridgeSharesPaysUnpaidAndSavesFiles() {
        WebActivity web = page("/pages/item/n-1");
        // share sends a chooser whose inner intent's text is the description, a newline and the
        // link; the title is not part of that text.
        bridge(web).share("{\"title\":\"养老金新政\",\"description\":\"基础养老金提高\",\"linkUrl\":\"" + server.url() + "/pages/item/n-1\"}");
        Intent chooser = nextIntent();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("基础养老金提高\n" + server.url() + "/pages/item/n-1",
                chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        bridge(web).wxPay("{\"prepayid\":\"wx-1\"}", "onPaid");
        // wxPay ends here by calling the page back with -1.
        waitUntil("the payment's answer", () -> "javascript:onPaid(-1)".equals(lastScript(web)));

        // The first save has no data: prefix and uses ".txt"; with the storage permission refused,
        // a toast reports the failure.
        bridge(web).saveFile("base64", "5YW76ICB6YeR", "text/plain", ".txt");
        answerPermissions(web, false);
        waitUntil("the refusal", () -> "保存失败，没有获取相关权限！".equals(ShadowToast.getTextOfLatestToast()));
        WebActivity again = page("/pages/item/n-1");
        // The second call uses a data: url and "txt" with no dot. With permission granted it
        // writes exactly one file into the public image directory, holding the decoded text
        // asserted below.
        bridge(again).saveFile("base64", "data:text/plain;base64,5YW76ICB6YeR", "text/plain", "txt");
        answerPermissions(again, true);
        assertEquals(PackageManager.PERMISSION_GRANTED, again.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        waitUntil("the file saved", () -> "保存成功！".equals(ShadowToast.getTextOfLatestToast()));
        File[] saved = new File(com.welrerio.data.util.FileUtil.getPublicImageDir()).listFiles();
        assertEquals(1, saved.length);
        assertEquals("养老金", new String(readAll(saved[0]), java.nio.charset.StandardCharsets.UTF_8));

    }

    /**
     * Wraps the checked IOException in an AssertionError, so a read failure fails the test.
     */
    private static byte[] readAll(File file) {
        try {
            return java.nio.file.Files.readAllBytes(file.toPath());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void aFileInputGetsTheFileThePersonPicks() {
        WebActivity web = page("/pages/item/n-1");
        // A one-element array lets the lambda record the Uri array it is given, null included.
        Uri[][] given = new Uri[1][];
        ValueCallback<Uri[]> input = value -> given[0] = value;
        String[] accept = {"application/pdf"};
        // Only getMode and getAcceptTypes return real values; the accept array is shared, so
        // changing it later changes what the chooser sees.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return accept; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        shadowOf(webView(web)).getWebChromeClient().onShowFileChooser(webView(web), input, params);
        // The chooser asks for permissions first. Once they are granted, it requests
        // ACTION_GET_CONTENT with the accepted pdf type.
        answerPermissions(web, true);
        Uri picked = Uri.parse("content://downloads/1");
        assertEquals("application/pdf", answer(web, Intent.ACTION_GET_CONTENT, new Intent().setData(picked)).getType());
        waitUntil("the file handed to the page", () -> given[0] != null);
        assertArrayEquals(new Uri[]{picked}, given[0]);

        // an input with no accept attribute offers any file
        accept[0] = "";
        shadowOf(webView(web)).getWebChromeClient().onShowFileChooser(webView(web), input, params);
        assertEquals("*/*", answer(web, Intent.ACTION_GET_CONTENT, new Intent().setData(picked)).getType());
        // with no app on the phone to pick a file, the page is still answered (with no file)
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With activity checks on, the picker intent resolves to nothing. The callback then gets
        // null, seen as given[0] going from the earlier array back to null.
        shadowOf(webView(web)).getWebChromeClient().onShowFileChooser(webView(web), input, params);
        waitUntil("the page answered with no file", () -> given[0] == null);
    }

    @Test
    public void picturesShowTheirPlaceAndATapCloses() {
        // The viewer opens on the three urls at index 1, so the counter reads 2/3.
        PicDetailActivity.start(page("/pages/item/n-1"),
                new java.util.ArrayList<>(Arrays.asList(server.url() + "/img/1.png", server.url() + "/img/2.png", server.url() + "/img/3.png")), 1);
        PicDetailActivity pictures = next(PicDetailActivity.class);
        assertTrue(texts(pictures).contains("2/3"));
        ViewPager pager = pictures.findViewById(R.id.view_pager);
        pager.setCurrentItem(2);
        assertTrue(texts(pictures).contains("3/3"));
        // After moving to index 2, a tap on the pager's first child closes the viewer.
        click(pager.getChildAt(0));
        assertTrue(pictures.isFinishing());
    }

    @Test
    public void thePopUpAdOpensItsLinkOrCloses() {
        start(HomeActivity.class);
        PopupAdvActivity ad = next(PopupAdvActivity.class);
        // Tapping the image opens the ad's page in WebActivity and finishes the ad.
        click(ad, R.id.image_view);
        assertEquals(server.url() + "/pages/item/ad-pop-1", next(WebActivity.class).getIntent().getStringExtra("url"));
        assertTrue(ad.isFinishing());

        // The same intent starts the ad again, so the cancel button is checked on a fresh screen.
        PopupAdvActivity again = start(PopupAdvActivity.class, ad.getIntent());
        click(again, R.id.cancel_view);
        assertTrue(again.isFinishing());
    }
}
