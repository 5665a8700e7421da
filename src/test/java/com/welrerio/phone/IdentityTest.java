/*
 * Walks the app's identity flows through AppTest's helpers: real-name authentication from a card
 * photo or typed fields, the household address, face verification, liveness checks requested by a
 * web page, the notice page and the social card. Most tests chain screens: next returns the
 * activity the previous step started, and deliverResult hands a finished screen's result back to
 * the screen that opened it. Steps must therefore run in the order the app opens the screens. Each
 * test logs in its own phone number and ID number. One test turns the server's face check off and
 * restores it in finally.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.beltetia.credit_ab.essclibrary.bean.EsscResultBean;
import com.welrerio.data.util.EsscHelper;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.authentication.ALiOcrActivity;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.card.SocialCardActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthPermissionToastActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthenticationToastActivity;
import com.welrerio.phone.mvp.ui.dialog.CardImageToastActivity;
import com.welrerio.phone.mvp.ui.dialog.H5PeopleVerifyActivity;
import com.welrerio.phone.mvp.ui.dialog.PeopleVerifyToastActivity;
import com.welrerio.phone.mvp.ui.dialog.PermissionToastActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectBirthAddressToastActivity;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.navigation.JumpTarget;
import com.welrerio.phone.util.AuthUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;

import cn.com.sydadex.HLLivenessDetection.Activity.HLLivenessDetectionActivity;
import cn.com.sydadex.HLLivenessDetection.LivenessManager;
import cn.com.sydadex.HLLivenessDetection.Model.DetectionResult;
import cn.com.sydadex.HLLivenessDetection.Model.HLLivenessDetectionParameter;
import cn.com.sydadex.HLLivenessDetection.Model.ResultStatus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name authentication, household address, face and liveness checks, the social card (issue 8).
 * Phones 1380000xxxx; each test its own ID number (the server refuses one ID on two accounts).
 */
public class IdentityTest extends AppTest {

    /**
     * The Robolectric application, used as the Context for the AuthUtils checks, for the cache
     * directory and for LivenessManager.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void realNameAuthenticationByOcrVerifiesTheMember() throws Exception {
        // A member without a real name fails checkRealNameAuth, so the app opens the
        // authentication prompt. Its button leads to the form, which in turn opens the OCR screen
        // at once.
        logInDirectly("13800000001");
        assertFalse(AuthUtils.checkRealNameAuth(app));
        click(next(AuthenticationToastActivity.class), R.id.authentication_view);
        AuthenticationActivity form = next(AuthenticationActivity.class);
        ALiOcrActivity ocr = next(ALiOcrActivity.class);
        click(ocr, R.id.select_photo_view);
        // The photo carries the card's fields as JSON in a QR code. Recognition reads them back,
        // and the form is filled with the ID number and the name.
        File photo = cardPhoto("{\"name\":\"张三\",\"card_no\":\"440103199001018016\","
                + "\"bank_no\":\"6230000011112222\",\"social_no\":\"A1234567\"}");
        // The OCR screen's ACTION_GET_CONTENT request is answered with the photo's file Uri, as a
        // gallery pick would answer it.
        answer(ocr, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the recognition", ocr::isFinishing);
        // The OCR result is handed to the form only after the OCR screen finishes; the assertions
        // below read the fields it filled.
        deliverResult(form, ocr);
        assertEquals("440103199001018016", text(form, R.id.ic_card_edit_view));
        assertEquals("张三", text(form, R.id.name_edit_view));

        click(form, R.id.bank_toast_view);
        next(CardImageToastActivity.class);
        click(form, R.id.address_select_layout);
        pickArea(form, next(SelectAddressActivity.class), "广东省", "广州市", "荔湾区");
        assertEquals("广东省广州市荔湾区", text(form, R.id.address_show_view));
        click(form, R.id.apply_view);
        // Tapping apply first shows the permission notice, and agreeing to it sends the request.
        agree(form, AuthPermissionToastActivity.class);

        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).containsAll(Arrays.asList("实名认证已通过！", "立即抽奖")));
        // A pass closes the form and stores the certification, the bank name and the household
        // address, so both AuthUtils checks now hold.
        assertTrue(form.isFinishing());
        assertTrue(UserInfo.isCertified());
        assertEquals("城乡商业银行", UserInfo.getBankName());
        assertTrue(AuthUtils.checkRealNameAuth(app) && AuthUtils.checkBirthAddress(app));
        // the lottery banner's page, from the result page's button
        click(result, R.id.opt_btn);
        Intent lottery = nextIntent();
        // Only the prefix up to "ticket=" is compared, so the ticket value itself is not checked.
        assertTrue(lottery.getStringExtra("url").startsWith(server.url() + "/lezhi/login?ticket="));
    }

    @Test
    public void invalidIdNumberIsRefused() {
        logInDirectly("13800000002");
        AuthenticationActivity form = start(AuthenticationActivity.class);
        ALiOcrActivity ocr = next(ALiOcrActivity.class);
        // Choosing manual input closes the OCR screen, so each field is typed below.
        click(ocr, R.id.self_input_view);
        deliverResult(form, ocr);
        type(form, R.id.name_edit_view, "李四");
        type(form, R.id.bank_card_edit_view, "6217000011112222");
        type(form, R.id.safeguard_card_edit_view, "B7654321");
        // too short: refused by the form
        type(form, R.id.ic_card_edit_view, "4401031990010180");
        click(form, R.id.apply_view);
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // 18 characters with a wrong check digit: refused by the server
        type(form, R.id.ic_card_edit_view, "440103199001018025");
        click(form, R.id.address_select_layout);
        pickArea(form, next(SelectAddressActivity.class), "广东省", "广州市", "荔湾区");
        click(form, R.id.apply_view);
        agree(form, AuthPermissionToastActivity.class);
        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).contains("实名认证未通过！"));
        assertFalse(form.isFinishing());
        assertFalse(UserInfo.isCertified());
    }

    @Test
    public void householdAddressIsSetAndKept() {
        logInDirectly("13800000003");
        assertFalse(AuthUtils.checkBirthAddress(app));
        click(next(SelectBirthAddressToastActivity.class), R.id.bind_View);
        SetBirthAddressActivity screen = next(SetBirthAddressActivity.class);
        // The OK button stays disabled until an area is picked.
        assertFalse(screen.findViewById(R.id.select_ok_btn).isEnabled());
        click(screen, R.id.select_province);
        pickArea(screen, next(SelectAddressActivity.class), "广东省", "广州市", "荔湾区");
        click(screen, R.id.select_ok_btn);
        waitUntil("the address saved", screen::isFinishing);

        // The chosen area code, 440103 for the picked district, is kept both locally in UserInfo
        // and on the server's profile.
        assertEquals("440103", UserInfo.getPid());
        assertTrue(AuthUtils.checkBirthAddress(app));
        assertEquals("440103", profile().getBirthAddressId());
    }

    @Test
    public void faceVerificationKeepsTheVerifyTime() {
        verifiedMember("13800000004", "王五", "440103199001018032", "440103");
        // Right after real-name verification, checkValidity(app, 90) is false, since no face check
        // has set a verify time yet.
        assertFalse(AuthUtils.checkValidity(app, 90));
        click(next(PeopleVerifyToastActivity.class), R.id.verify_View);
        VerifyPeopleActivity verify = next(VerifyPeopleActivity.class);
        click(verify, R.id.start_btn);

        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).contains("认证成功"));
        click(result, R.id.opt_btn);
        // The result page's button answers back to VerifyPeopleActivity, which then finishes;
        // after that, checkValidity holds and the profile has a verify time.
        deliverResult(verify, result);
        assertTrue(verify.isFinishing());
        assertTrue(AuthUtils.checkValidity(app, 90));
        assertTrue(profile().getVerifyTime() > 0);
    }

    @Test
    public void failedFaceCheckShowsItsReason() {
        verifiedMember("13800000005", "赵六", "440103199001018040", "440103");
        // The server's face check is set to fail. finally switches it back even when an assertion
        // fails, so later tests find it passing.
        server.setFaceCheckPasses(false);
        try {
            VerifyPeopleActivity verify = start(VerifyPeopleActivity.class);
            click(verify, R.id.start_btn);
            ResultShowActivity result = next(ResultShowActivity.class);
            assertTrue(texts(result).containsAll(Arrays.asList("认证失败", "失败原因：人脸比对未通过，请确认本人操作后重试", "再试一次")));
            assertFalse(verify.isFinishing());
            assertFalse(AuthUtils.checkValidity(app, 90));
        } finally {
            server.setFaceCheckPasses(true);
        }
    }

    @Test
    public void livenessForAnotherPersonIsPostedAndHandedBackToThePage() {
        WebActivity web = webPageOfVerifiedMember("13800000006", "孙七", "440103199001018059");
        H5PeopleVerifyActivity h5 = startLiveness(web);
        HLLivenessDetectionActivity liveness = next(HLLivenessDetectionActivity.class);
        answerPermissions(liveness, true);
        clickText(liveness, "开始检测");
        // The main looper is advanced 2000 ms so the detector can open its camera and start before
        // any frames are fed.
        idleFor(2000);
        // The detector's private camera field is read by reflection so the test can feed it
        // preview frames; its preview size fixes the size of each frame.
        Camera camera = ReflectionHelpers.getField(liveness, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        // a lit face, a movement (the asked action), then still: the check passes
        for (int luma : new int[]{100, 150, 150, 150}) shadowOf(camera).invokePreviewCallback(frame(size, luma));
        idleFor(1000);
        assertTrue(liveness.isFinishing());

        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).contains("认证成功"));
        click(result, R.id.opt_btn);
        // The result travels back in two steps: first to H5PeopleVerifyActivity, which finishes,
        // then to the web page. The page then runs the callback named in the request.
        deliverResult(h5, result);
        assertTrue(h5.isFinishing());
        deliverResult(web, h5);
        assertEquals("javascript:onVerified()", lastScript(web));
    }

    @Test
    public void livenessIsRefusedForADeniedCamera() {
        H5PeopleVerifyActivity h5 = startLiveness(webPageOfVerifiedMember("13800000007", "吴八", "440103199001018024"));
        HLLivenessDetectionActivity liveness = next(HLLivenessDetectionActivity.class);
        // Denying the camera permission ends the detector at once with a failure result, while the
        // H5 page stays open.
        answerPermissions(liveness, false);
        assertTrue(liveness.isFinishing());
        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).contains("失败原因：打开摄像头失败！"));
        assertFalse(h5.isFinishing());
    }

    /** A detector that cannot start (here: no action to ask) still answers the caller, with a failure. */
    @Test
    public void livenessTheDetectorCannotStartAnswersTheCaller() {
        // A one-element array lets the lambda store the result, since a lambda can capture only
        // effectively final locals.
        DetectionResult[] answered = new DetectionResult[1];
        HLLivenessDetectionParameter parameter = new HLLivenessDetectionParameter();
        parameter.getDetectionTypes().clear();
        LivenessManager.getInstance().start(app, parameter, result -> answered[0] = result);
        assertTrue(next(HLLivenessDetectionActivity.class).isFinishing());
        assertEquals(ResultStatus.OPEN_CAMERA_FAILED, answered[0].status);
    }

    /** One short check of the plain notice page: the message shown, OK answers RESULT_OK. */
    @Test
    public void noticePageAnswersOk() {
        PermissionToastActivity notice = start(PermissionToastActivity.class,
                new Intent(app, PermissionToastActivity.class).putExtra("str", "请开启相机权限"));
        assertTrue(texts(notice).contains("请开启相机权限"));
        click(notice, R.id.agree_view);
        assertEquals(Activity.RESULT_OK, shadowOf(notice).getResultCode());
    }

    @Test
    public void socialCardShownAndElectronicCardStarted() {
        verifiedMember("13800000008", "周九", "440103199001018067", "440103");
        // The card screen shows the member's name and the ID number masked to its first four and
        // last four digits, for example 4401****8067.
        JumpTarget.open(app, null, "8");
        SocialCardActivity card = next(SocialCardActivity.class);
        assertTrue(texts(card).containsAll(Arrays.asList("周九", "4401****8067")));

        // The bridge starts the electronic card SDK. Its result is cached and read back through
        // EsscHelper; busiSeq is set once the flow has finished, and the result carries the ID
        // number and the area code.
        bridge(page("/")).toEsscSdk();
        waitUntil("the card's result", () -> EsscHelper.loadCachedResult().busiSeq != null);
        EsscResultBean result = EsscHelper.loadCachedResult();
        assertEquals("440103199001018067", result.aac002);
        assertEquals("440103", result.aab301);
    }

    // ---- helpers ----

    private WebActivity webPageOfVerifiedMember(String phone, String name, String idCard) {
        verifiedMember(phone, name, idCard, "440103");
        return page("/");
    }

    /** The page asks for a liveness check of another person (sheBaoType 1: the app's own detector); the member agrees. */
    private H5PeopleVerifyActivity startLiveness(WebActivity web) {
        // A camera is registered with the shadow so the detector finds one to open.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // The JSON names the other person and sheBaoType. The second argument, "onVerified", is
        // the JavaScript function the page must receive as "javascript:onVerified()" once the
        // check passes.
        bridge(web).liveDetectionForOther("{\"name\":\"郑十\",\"idCard\":\"440103199001018075\",\"tel\":\"13800000099\","
                + "\"address\":\"广东省广州市荔湾区\",\"sheBaoType\":1}", "onVerified");
        H5PeopleVerifyActivity h5 = next(H5PeopleVerifyActivity.class);
        assertTrue(texts(h5).contains("活体认证提醒"));
        click(h5, R.id.verify_View);
        return h5;
    }

    /** A photo of a card carrying its fields as a QR code (UTF-8 JSON), as the OCR stand-in reads. */
    private File cardPhoto(String json) throws Exception {
        // The QR bitmap is written as PNG, a lossless format that ignores the quality value, to a
        // fixed file in the cache directory, so each call overwrites the previous photo.
        Bitmap bitmap = qr(json, 400);
        File file = new File(app.getCacheDir(), "card.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static byte[] frame(Camera.Size size, int luma) {
        // Builds an NV21 frame: width*height luma bytes followed by half as many chroma bytes. For
        // a 640x480 preview that is 307200 + 153600 = 460800 bytes. The chroma bytes are 128,
        // meaning no colour, and the luma plane gets the given brightness, so frames differ only
        // in brightness.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(nv21, (byte) 128);
        Arrays.fill(nv21, 0, size.width * size.height, (byte) luma);
        return nv21;
    }

    private void idleFor(long millis) {
        // Advances Robolectric's main looper clock by the given time, running the delayed tasks
        // that fall due within it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sets the field's text directly, without key events, which is enough for the form to read it
     * on apply.
     */
    private void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
