/*
 * Covers coupons from both sides: a member who holds them and an agent who checks a code and
 * writes the coupon off. Most tests first have couponOf log in a new member and issue that member
 * an unused coupon through the server, then log the agent in with logInDirectly. This replaces the
 * saved user, so the screens opened afterwards act as the agent. A code reaches the detail screen
 * either typed into the check screen or as a QR bitmap given as the camera's answer. Writing off
 * opens a result page whose result is handed back with deliverResult. list, rows and read inspect
 * the shared list widget and decode the detail screen's QR image.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.welrerio.data.bean.CouponBean;
import com.welrerio.data.repository.ApiService;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckRecordActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.widget.SimpleCustomRecyclerView;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons: a member's coupons from the my tab; an agent checks a code (typed or scanned) and writes the coupon
 * off on its detail screen, once; the agent's check records.
 */
public class CouponTest extends AppTest {

    private static final String AGENT = "13900000000";

    @Test
    public void myCouponsFromTheMyTabWithTheCheckEntryForAgents() {
        // With the pop ad off, HomeActivity does not start the ad screen, which would otherwise be
        // the next started intent ahead of CouponMyActivity; finally turns it back on because the
        // server is shared by every test.
        server.setAdsShown("pop", false);
        try {
            logInDirectly("13900000101");
            CouponMyActivity mine = openMyCoupons();
            // rows is -1 until the adapter is set, so the wait tells a list not yet loaded from an
            // empty one; exactly three coupons are expected.
            waitUntil("the coupons", () -> rows(mine) == 3);
            assertTrue(texts(mine).containsAll(Arrays.asList("新用户礼包·满50减10", "便民缴费券", "春节消费券")));
            // The check entry is hidden for an ordinary member.
            assertEquals(View.GONE, mine.findViewById(R.id.use_coupon_layout).getVisibility());
            // a row opens its detail, without the write-off; back hands the coupon to the row
            click(list(mine).getChildAt(0));
            CouponDetailActivity detail = next(CouponDetailActivity.class);
            assertEquals(View.GONE, detail.findViewById(R.id.use_btn).getVisibility());
            detail.onBackPressed();
            deliverResult(mine, detail);
            // Backing out of the detail and handing its result back leaves the row count at three.
            assertEquals(3, rows(mine));

            // logInDirectly saves the agent over the member without logging out; the screens
            // opened next read the agent.
            logInDirectly(AGENT);
            CouponMyActivity agents = openMyCoupons();
            assertEquals(View.VISIBLE, agents.findViewById(R.id.use_coupon_layout).getVisibility());
            click(agents, R.id.use_coupon_layout);
            next(CouponCheckActivity.class);
        } finally {
            server.setAdsShown("pop", true);
        }
    }

    @Test
    public void agentChecksATypedCodeAndWritesTheCouponOff() {
        String code = couponOf("13900000102");
        logInDirectly(AGENT);
        CouponCheckActivity check = start(CouponCheckActivity.class);
        EditText field = check.findViewById(R.id.code_edit_view);
        field.setText(code);
        // The field groups the code as it is set: 4, 4, then the rest, with spaces; for example
        // "123456789012" shows "1234 5678 9012".
        assertEquals(code.substring(0, 4) + " " + code.substring(4, 8) + " " + code.substring(8), field.getText().toString());
        click(check, R.id.check_coupon_view);

        CouponDetailActivity detail = next(CouponDetailActivity.class);
        ImageView qr = detail.findViewById(R.id.code_image_view);
        // The QR image is set after the screen is shown, so the drawable is awaited.
        waitUntil("the QR image", () -> qr.getDrawable() != null);
        // The bitmap is decoded back and must give the raw code, without the spaces of the field.
        assertEquals(code, read(((BitmapDrawable) qr.getDrawable()).getBitmap()));
        // The detail shows the code in the field's spaced form after its label.
        assertTrue(texts(detail).containsAll(Arrays.asList("实名认证奖励券", "未使用", "券码：" + field.getText())));
        click(detail, R.id.use_btn);

        ResultShowActivity done = next(ResultShowActivity.class);
        assertTrue(texts(done).contains("核销成功"));
        click(done, R.id.opt_btn);
        deliverResult(detail, done);
        assertTrue(detail.isFinishing());
        deliverResult(check, detail);
        // Once the write-off is handed back from the detail, the check screen clears the field for
        // the next code.
        assertEquals("", field.getText().toString());
    }

    @Test
    public void agentScansACouponsQrCode() {
        String code = couponOf("13900000103");
        logInDirectly(AGENT);
        CouponCheckActivity check = start(CouponCheckActivity.class);
        click(check, R.id.code_right_view);
        // code_right_view starts the camera for a result; answer returns a 240 × 240 QR of the
        // code in the "data" extra, as a camera thumbnail comes back.
        answer(check, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", qr(code, 240)));

        CouponDetailActivity detail = next(CouponDetailActivity.class);
        // The looked-up coupon reaches the detail as the serializable "model" extra; the intent is
        // read without building the screen.
        assertEquals(code, ((CouponBean) detail.getIntent().getSerializableExtra("model")).getCouponCode());
    }

    @Test
    public void unknownCodeShowsTheFailurePage() {
        logInDirectly(AGENT);
        CouponCheckActivity check = start(CouponCheckActivity.class);
        ((EditText) check.findViewById(R.id.code_edit_view)).setText("000000000000");
        click(check, R.id.check_coupon_view);
        assertTrue(texts(next(ResultShowActivity.class)).contains("券码无效，核销失败"));
    }

    @Test
    public void aCouponIsWrittenOffOnlyOnce() {
        String code = couponOf("13900000104");
        logInDirectly(AGENT);
        CouponDetailActivity first = detailOf(code);
        // Both detail screens open before either writes off, so the second still offers the button
        // and the refusal can only come from the server.
        CouponDetailActivity second = detailOf(code);
        click(first, R.id.use_btn);
        assertTrue(texts(next(ResultShowActivity.class)).contains("核销成功"));

        click(second, R.id.use_btn);
        ResultShowActivity refused = next(ResultShowActivity.class);
        assertTrue(texts(refused).containsAll(Arrays.asList("核销失败", "该优惠券已核销，不能重复核销")));
        click(refused, R.id.opt_btn);
        deliverResult(second, refused);
        // RESULT_CANCELED is also an Activity's default, so this only shows the refused detail did
        // not set RESULT_OK.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());

        CouponCheckActivity check = start(CouponCheckActivity.class);
        ((EditText) check.findViewById(R.id.code_edit_view)).setText(code);
        click(check, R.id.check_coupon_view);
        // Checking the used code now fails at the check step, with a message other than the
        // detail's refusal.
        assertTrue(texts(next(ResultShowActivity.class)).contains("券已使用，核销失败"));
    }

    @Test
    public void checkRecordsListTheAgentsWriteOffsWithTheTotal() {
        String code = couponOf("13900000105");
        logInDirectly(AGENT);
        ApiService api = api();
        CouponBean coupon = api.getCouponByCode(body("couponCode", code)).blockingGet().data;
        // The write-off goes straight through the API, so the agent has at least one record
        // without using the screens.
        api.writeOffCoupon(body("couponCode", code, "couponId", coupon.getId(), "receiver", coupon.getReceiver())).blockingGet();

        click(start(CouponCheckActivity.class), R.id.my_check_view);
        CouponCheckRecordActivity records = next(CouponCheckRecordActivity.class);
        waitUntil("the records", () -> rows(records) > 0);
        // Agent records pile up across tests on the shared server, so the total is compared with
        // the row count instead of a fixed number.
        assertTrue(texts(records).contains("您已累计核销" + rows(records) + "张券"));
        // The first child is expected to be the newest write-off.
        List<String> newest = texts(list(records).getChildAt(0));
        assertEquals("实名认证奖励券", newest.get(0));
        // The time line is expected to start with a year beginning with "20".
        assertTrue(newest.get(1).startsWith("核销时间 20"));
    }

    /** Opens my coupons as the user does: home, the my tab, its coupon entry. */
    private CouponMyActivity openMyCoupons() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_my);
        click(home, R.id.me_coupon_view);
        return next(CouponMyActivity.class);
    }

    /** The code of a new, unused coupon issued to a new member of this phone. */
    private static String couponOf(String phone) {
        logInDirectly(phone);
        // The coupon is issued by the server directly, not through the app.
        return server.issueCoupon(phone, "ct-4");
    }

    /** The detail of the coupon of this code, reached by checking the code. */
    private CouponDetailActivity detailOf(String code) {
        CouponCheckActivity check = start(CouponCheckActivity.class);
        ((EditText) check.findViewById(R.id.code_edit_view)).setText(code);
        click(check, R.id.check_coupon_view);
        return next(CouponDetailActivity.class);
    }

    private static RecyclerView list(Activity activity) {
        // The recycler sits inside the custom widget and is reached through getRecycler.
        return ((SimpleCustomRecyclerView) activity.findViewById(R.id.simple_recycler_view)).getRecycler();
    }

    private static int rows(Activity activity) {
        RecyclerView recycler = list(activity);
        // -1 stands for "no adapter yet", which no loaded list can return.
        return recycler.getAdapter() == null ? -1 : recycler.getAdapter().getItemCount();
    }

    private static String read(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // The pixels are copied as ARGB ints, the input RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any failure to find or decode a QR code fails the test.
            throw new AssertionError(e);
        }
    }
}
