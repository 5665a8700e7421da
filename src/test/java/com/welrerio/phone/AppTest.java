package com.welrerio.phone;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.welrerio.data.bean.BaseResponse;
import com.welrerio.data.bean.User;
import com.welrerio.data.repository.ApiService;
import com.welrerio.data.repository.RetrofitManager;
import com.welrerio.data.util.PreferenceHelper;
import com.welrerio.data.util.RequestBodyFactory;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.app.bridge.WebJsBridge;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import memberapi.MemberApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the real App under Robolectric against one stand-in member API server per
 * JVM (memberapi.MemberApiServer on a free loopback port; the welrerio_*_url settings point at it before
 * anything reads HttpUrlManager). Each test starts as a fresh install, logged out: the app's stored
 * values (MMKV stand-in, UserInfo's cached member) are dropped before it, and the screens it built are
 * closed after it. Server settings a test changes (setLatestVersion, setAdsShown ...) it puts back itself.
 * Every Robolectric test extends this class: one that loaded the App first would leave HttpUrlManager on
 * the code's own hosts for the whole JVM.
 * <p>
 * Robolectric starts no activity: {@link #next} takes the intent the app started and builds that screen;
 * {@link #deliverResult} hands a finished screen's result to the screen that asked for it. The app's Rx
 * code runs the network on Rx's io threads and observes on the main looper: {@link #waitUntil} idles the
 * main looper until a condition holds. All tests share one graphics mode, so one sandbox (and one server)
 * serves them all; native graphics keep real pixels through JPEG (the OCR and QR images).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    protected static MemberApiServer server;

    private final List<ActivityController<?>> screens = new ArrayList<>();

    /** Runs in Robolectric's sandbox before its first App is created. */
    @BeforeClass
    public static void startServer() throws Exception {
        if (server != null) return;
        server = MemberApiServer.start(0);
        for (String name : new String[]{"base", "final", "protocol"}) {
            System.setProperty("welrerio_" + name + "_url", server.url() + (name.equals("final") ? "/api" : ""));
        }
        System.setProperty("welrerio_my_work_url", server.url() + "/jobs/myjobs");
        System.setProperty("welrerio_complaint_url", server.url() + "/system/supervise");
    }

    @Before
    public void freshInstall() throws Exception {
        setStatic(PreferenceHelper.class, "instance");
        setStatic(UserInfo.class, "user");
        // Native graphics set up their JNI class references here, on the test's thread: set up first
        // on one of the app's io threads, they can fail to find a class and abort the JVM.
        android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888)
                .copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) screen.close();
    }

    private static void setStatic(Class<?> owner, String field) throws Exception {
        java.lang.reflect.Field f = owner.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Builds and shows a screen as Android would (create, start, resume). */
    protected <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        screens.add(controller);
        return controller.setup().get();
    }

    protected <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Waits for the next screen the app starts (in the order started), checks it is of this class and shows it. */
    protected <T extends Activity> T next(Class<T> screen) {
        return start(screen, nextIntent(screen));
    }

    /** Waits for the next intent the app starts and checks it opens this screen (not built). */
    protected Intent nextIntent(Class<? extends Activity> screen) {
        Intent intent = nextIntent();
        assertEquals(screen.getName(), intent.getComponent() == null ? intent.toString() : intent.getComponent().getClassName());
        return intent;
    }

    /** Waits for the next intent the app starts (a screen or another app, e.g. the installer). */
    protected Intent nextIntent() {
        Intent[] started = new Intent[1];
        waitUntil("a started activity", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Hands the result of a finished screen to the screen that started it for a result. */
    protected void deliverResult(Activity caller, Activity finished) {
        ShadowActivity result = shadowOf(finished);
        shadowOf(caller).receiveResult(finished.getIntent(), result.getResultCode(), result.getResultIntent());
        idle();
    }

    /** Answers the permissions the screen asked Android for, as the user would: all allowed or all denied. */
    protected void answerPermissions(Activity activity, boolean allow) {
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, nextIntent().getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        idle();
    }

    /** Answers the next intent the screen started for a result (of this action) with RESULT_OK and this data; returns it. */
    protected Intent answer(Activity screen, String action, Intent data) {
        Intent asked = nextIntent();
        assertEquals(action, asked.getAction());
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, data);
        idle();
        return asked;
    }

    /** Ticks and accepts the terms screen (of this class) the caller opened, and hands the answer back. */
    protected void agree(Activity caller, Class<? extends Activity> terms) {
        Activity consent = next(terms);
        click(consent, R.id.check_view);
        click(consent, R.id.agree_view);
        deliverResult(caller, consent);
    }

    /** Picks these areas in turn in the address picker (the last a leaf: the picker confirms itself) and hands the pick back. */
    protected void pickArea(Activity caller, SelectAddressActivity picker, String... names) {
        for (String name : names) {
            waitUntil(name, () -> find(picker.findViewById(R.id.recycler_view), name) != null);
            click(find(picker.findViewById(R.id.recycler_view), name));
        }
        waitUntil("the pick", picker::isFinishing);
        deliverResult(caller, picker);
    }

    /**
     * Clicks a view as the user would, then lets the click's consequences run (ButterKnife's listeners
     * drop a second click until the main looper has run, as between two real taps).
     */
    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void click(Activity activity, int viewId) {
        click(activity.findViewById(viewId));
    }

    /** Takes a view out of its parent and puts it back at the same place, as a list or tab switch does. */
    protected void reattach(View view) {
        android.view.ViewGroup parent = (android.view.ViewGroup) view.getParent();
        int at = parent.indexOfChild(view);
        parent.removeView(view);
        parent.addView(view, at);
    }

    /** Runs what is due on the main looper. */
    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (the server's replies arrive meanwhile); fails after 10 s. */
    protected void waitUntil(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the user sees on a screen, top to bottom. */
    protected static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static List<String> texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The shown TextView under view with this text, or null while none shows. */
    protected static TextView find(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the row, tab or button that shows this text (the text's first clickable view). */
    protected void clickText(Activity screen, String text) {
        View view = find(screen.getWindow().getDecorView(), text);
        assertNotNull(text, view);
        while (!view.isClickable()) view = (View) view.getParent();
        click(view);
    }

    /** The list row (a RecyclerView's child) under root that shows this text, or null while none does. */
    protected static View row(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().equals(text)) {
            while (root.getParent() != null && !(root.getParent() instanceof RecyclerView)) root = (View) root.getParent();
            return root.getParent() == null ? null : root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = row(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static View row(Activity screen, String text) {
        return row(screen.getWindow().getDecorView(), text);
    }

    /**
     * Logs a member in through the login screen as the user would: phone, "获取验证码", the SMS code the
     * server sent, "立即登录"; waits until the screen closes (with RESULT_OK; hand it on with deliverResult).
     */
    protected void logIn(LoginActivity login, String phone) {
        String oldCode = server.lastSmsCode(phone);
        ((EditText) login.findViewById(R.id.phone_view)).setText(phone);
        click(login, R.id.get_code_view);
        waitUntil("the SMS code", () -> server.lastSmsCode(phone) != null && !server.lastSmsCode(phone).equals(oldCode));
        ((EditText) login.findViewById(R.id.code_view)).setText(server.lastSmsCode(phone));
        click(login, R.id.login_btn);
        waitUntil("the login", login::isFinishing);
    }

    /** Logs a member in through the server (SMS code, login, profile) without the login screen; returns the member. */
    protected static User logInDirectly(String phone) {
        ApiService api = RetrofitManager.getInstance().getApiService();
        api.sendSmsCode(body("phone", phone, "type", "login")).blockingGet();
        String sid = api.login(body("telephone", phone, "verificationCode", server.lastSmsCode(phone), "type", 1))
                .blockingGet().data.getSid();
        User user = api.getProfile(RequestBodyFactory.buildTokenRequestBody(sid)).blockingGet().data;
        UserInfo.saveUser(user);
        return user;
    }

    /**
     * Logs a member in through the server and verifies the real name (with a card of the seed's bank-1) and the
     * household area (none for ""); returns the member, read back into UserInfo. The server refuses a reused ID number.
     */
    protected static User verifiedMember(String phone, String name, String idCard, String areaId) {
        logInDirectly(phone);
        ok(api().verifyMember(body("realName", name, "idCard", idCard, "bankCard", "6230000011112222",
                "socialSecurityNo", "S" + phone, "birthAddressId", areaId)).blockingGet());
        User user = profile();
        UserInfo.saveUser(user);
        return user;
    }

    /** An ID number: the first 17 digits and their check digit (GB 11643). */
    protected static String idCard(String first17) {
        int[] weight = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weight[i];
        return first17 + "10X98765432".charAt(sum % 11);
    }

    /** The logged-in member's profile as the server has it now. */
    protected static User profile() {
        return api().getProfile(RequestBodyFactory.buildTokenRequestBody(UserInfo.getToken())).blockingGet().data;
    }

    /** The app's own API client, for what a test does on the server beside the screens. */
    protected static ApiService api() {
        return RetrofitManager.getInstance().getApiService();
    }

    /** Checks the server answered 200 (else fails with its message). */
    protected static void ok(BaseResponse<?> response) {
        assertEquals(response.error, 200, response.errorCode);
    }

    /** A request body as the app builds it: these keys and values plus the common ones (the member's token ...). */
    protected static okhttp3.RequestBody body(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return RequestBodyFactory.buildParamsRequestBody(map);
    }

    /** A size × size QR code of this text (UTF-8), black on white. */
    protected static Bitmap qr(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
            return bitmap;
        } catch (WriterException e) {
            throw new AssertionError(e);
        }
    }

    /** The server's page at this path, shown in WebActivity. */
    protected WebActivity page(String path) {
        return start(WebActivity.class, new Intent().putExtra("url", server.url() + path));
    }

    /** The page's WebView (Robolectric's: it loads nothing, it records what it was given). */
    protected static WebView webView(Activity page) {
        return page.findViewById(R.id.webview);
    }

    /** The "app" bridge a page's scripts call. */
    protected static WebJsBridge bridge(Activity page) {
        return (WebJsBridge) shadowOf(webView(page)).getJavascriptInterface("app");
    }

    /** The last URL or script the page was given to load. */
    protected static String lastScript(Activity page) {
        return shadowOf(webView(page)).getLastLoadedUrl();
    }
}
