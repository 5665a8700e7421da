/*
 * Exercises the subsidy screens against the test server: notices and policies per area, the
 * member's subsidy search, project applications with attachments, and the three-step social-card
 * activation with its face check. Most tests create a verified member, start a screen, wait for
 * the server's data to show up in its texts, then tap through to the screens that follow. View
 * counts are read from server.pv before a tap and awaited afterwards. Direct api() calls play
 * actions taken elsewhere, such as a logout or an earlier application. A failing face check is
 * switched back in a finally block.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.welrerio.data.bean.User;
import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.dialog.PeopleVerifyToastActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.setting.MyApplyActivity;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveOneActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveTwoActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyDetailActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchDetailActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Subsidy notices, policies, the ID-card search, applications and the social-card activation.
 */
public class SubsidyTest extends AppTest {

    @Test
    public void noticesOfAnAreaOpenTheirItemsOrTheirPage() {
        SubsidyNotifyActivity notices = start(SubsidyNotifyActivity.class);
        // The first area's notices load without a choice; the area tabs include the province, a
        // city and two districts.
        waitUntil("the first area's notices", () -> texts(notices).contains("广东省2025年第一批城乡居民养老补贴发放公示"));
        assertTrue(texts(notices).containsAll(Arrays.asList("广东省", "广州市", "天河区", "南山区")));

        // The count for sn-1 is read before the tap, so the wait below can expect exactly one more
        // view.
        int views = server.pv("sn-1");
        clickText(notices, "广东省2025年第一批城乡居民养老补贴发放公示");
        SubsidyNotifyNewActivity items = next(SubsidyNotifyNewActivity.class);
        waitUntil("the notice's items", () -> texts(items).containsAll(Arrays.asList("1. 张*明", "2. 李*华")));
        waitUntil("the view counted", () -> server.pv("sn-1") == views + 1);
        ((EditText) items.findViewById(R.id.search_edit_view)).setText("2349");
        // Searching by 2349, the last digits of an ID card, keeps only the matching item, which is
        // then numbered 1.
        click(items, R.id.search_view);
        waitUntil("the items found", () -> texts(items).contains("1. 李*华") && !texts(items).contains("1. 张*明"));

        clickText(items, "1. 李*华");
        SubsidyNotifyDetailActivity detail = next(SubsidyNotifyDetailActivity.class);
        // The detail shows the masked name and ID card with the amount.
        assertTrue(texts(detail).containsAll(Arrays.asList("李*华", "身份证号", "440106********2349", "180.00元")));

        // The notices screen stays alive under the detail, so its city tab can still be tapped.
        clickText(notices, "广州市");
        waitUntil("the city's notices", () -> texts(notices).contains("广州市高龄津贴发放情况说明"));
        clickText(notices, "广州市高龄津贴发放情况说明");
        // This notice opens WebActivity with its page url, made from the server url, /pages/item/
        // and the notice's id, instead of an item list.
        assertEquals(server.url() + "/pages/item/sn-3", nextIntent(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void policiesOfAnAreaOpenTheirPage() {
        SubsidyPolicyNewActivity policies = start(SubsidyPolicyNewActivity.class);
        waitUntil("the first area's policies", () -> texts(policies).contains("广东省城乡居民基本养老保险实施办法"));
        assertTrue(texts(policies).containsAll(Arrays.asList("广东省", "广州市", "天河区", "广东省人力资源和社会保障厅")));

        int views = server.pv("pol-1");
        clickText(policies, "广东省城乡居民基本养老保险实施办法");
        // A policy always opens its page; the url ends with the policy's id.
        assertEquals(server.url() + "/pages/item/pol-1", nextIntent(WebActivity.class).getStringExtra("url"));
        waitUntil("the view counted", () -> server.pv("pol-1") == views + 1);

        clickText(policies, "广州市");
        waitUntil("the city's policies", () -> texts(policies).contains("广州市高龄老人津贴发放办法"));
        clickText(policies, "广州市高龄老人津贴发放办法");
        assertEquals(server.url() + "/pages/item/pol-2", nextIntent(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void searchListsTheMembersSubsidies() {
        // The member's ID card and area 440106 decide which subsidies the search returns; 800.00元
        // is one of them.
        verifiedMember("13600000301", "刘芳", "440106199009096042", "440106");
        SubsidySearchActivity search = start(SubsidySearchActivity.class);
        waitUntil("the member's subsidies", () -> texts(search).contains("800.00元"));

        int views = server.pv("ssi-4");
        clickText(search, "800.00元");
        SubsidySearchDetailActivity detail = next(SubsidySearchDetailActivity.class);
        // The detail shows the name masked in the middle, as with the notices.
        assertTrue(texts(detail).containsAll(Arrays.asList("姓名", "刘*芳", "发放月份", "2025年2月")));
        waitUntil("the view counted", () -> server.pv("ssi-4") == views + 1);

        // a session ended elsewhere: the refusal ends the loading
        api().logout(body()).blockingGet();
        // The local login data is left as it was; only the server's session was ended by the
        // logout call.
        SubsidySearchActivity expired = start(SubsidySearchActivity.class);
        waitUntil("the refusal", () -> texts(expired).contains("登录已失效，请重新登录"));
    }

    @Test
    public void applicationWithAttachmentIsStoredAndListed() throws IOException {
        User user = verifiedMember("13600000401", "刘芳", "440106198808085038", "440106");
        ApplySubsidyActivity apply = start(ApplySubsidyActivity.class);
        waitUntil("the area's projects", () -> texts(apply).contains("天河区困难家庭临时救助"));
        // Projects of the parent areas are listed too, and a closed one carries the closed label.
        assertTrue(texts(apply).containsAll(Arrays.asList("2025年城乡居民养老补贴", "广州市高龄津贴", "申请已关闭")));

        clickText(apply, "天河区困难家庭临时救助");
        SubsidyInputActivity form = next(SubsidyInputActivity.class);
        // The form is filled from the member's profile and the chosen project's area; the
        // attachment label says what to upload.
        assertTrue(texts(form).containsAll(Arrays.asList(user.getName(), user.getIcCard(), "13600000401",
                "广东省广州市天河区", "附件 （请上传户口簿及家庭收入证明)")));

        click(form, R.id.apply_btn);
        // Submitting with no attachment gives only a toast.
        assertEquals("请选择上传附件", latestToast());

        RecyclerView grid = form.findViewById(R.id.recycle_view);
        // The grid's first cell opens Android's picker, which pickPhoto answers.
        click(grid.getChildAt(0).findViewById(R.id.imageView));
        pickPhoto(form);
        // Two grid items mean the add cell plus the one picked photo.
        waitUntil("the attachment", () -> grid.getAdapter().getItemCount() == 2);
        click(form, R.id.apply_btn);

        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).containsAll(Arrays.asList("提交成功！", "申请提交成功，请留意政府部门处理进度")));
        click(result, R.id.opt_btn);
        // The result screen's outcome goes back to the form, which then opens home.
        deliverResult(form, result);
        nextIntent(HomeActivity.class);

        MyApplyActivity mine = start(MyApplyActivity.class);
        // The stored application shows up in the member's list.
        waitUntil("the application listed", () -> texts(mine).contains("天河区困难家庭临时救助"));
    }

    @Test
    public void visitorSeesTheDefaultAreasProjectsAndIsAskedToLogIn() {
        ApplySubsidyActivity apply = start(ApplySubsidyActivity.class);
        waitUntil("the default area's projects", () -> texts(apply).contains("天河区困难家庭临时救助"));
        // A visitor sees the default area's projects but not another district's.
        assertFalse(texts(apply).contains("南山区高校毕业生就业补贴"));
        clickText(apply, "天河区困难家庭临时救助");
        // Choosing a project as a visitor leads to the login screen.
        next(LoginActivity.class);
    }

    @Test
    public void memberOutsideTheRosterIsRefused() {
        // This ID card is not on the server's roster for the project, so the check before the form
        // fails.
        verifiedMember("13600000402", "刘芳", "440106197506063015", "440106");
        ApplySubsidyActivity apply = start(ApplySubsidyActivity.class);
        waitUntil("the area's projects", () -> texts(apply).contains("天河区困难家庭临时救助"));

        clickText(apply, "天河区困难家庭临时救助");
        waitUntil("the refusal", () -> "未查询到您的数据，暂时无法提交申请".equals(latestToast()));
        // Nothing is started: the refusal is only a toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void failedSubmitShowsTheServersReason() {
        verifiedMember("13600000403", "刘芳", "440106198207074026", "440106");
        ApplySubsidyActivity apply = start(ApplySubsidyActivity.class);
        waitUntil("the area's projects", () -> texts(apply).contains("2025年城乡居民养老补贴"));

        // the project asks for a face check within 365 days
        clickText(apply, "2025年城乡居民养老补贴");
        // The first tap opens the face-check prompt. After faceCheck the same tap opens the form.
        next(PeopleVerifyToastActivity.class);
        faceCheck();
        clickText(apply, "2025年城乡居民养老补贴");
        SubsidyInputActivity form = next(SubsidyInputActivity.class);

        // The address picker goes province, city, district, and each level loads from the server,
        // hence a wait per level.
        click(form, R.id.info_address);
        SelectAddressActivity picker = next(SelectAddressActivity.class);
        waitUntil("the province's cities", () -> texts(picker).contains("深圳市"));
        clickText(picker, "广州市");
        waitUntil("the city's districts", () -> texts(picker).contains("荔湾区"));
        clickText(picker, "天河区");
        // The picker finishes by itself once a district is chosen; its result is then delivered to
        // the form.
        waitUntil("the choice", picker::isFinishing);
        deliverResult(form, picker);
        assertTrue(texts(form).contains("广州市天河区"));

        // meanwhile the same application was made elsewhere
        api().saveSubsidyReq(body("name", UserInfo.getName(), "idCard", UserInfo.getIdCard(), "phone", "13600000403",
                "projectId", "sp-1", "areaId", "440106", "fileList", "")).blockingGet();
        // Project sp-1 was already saved for this member, so the submit fails and the result shows
        // the server's message with a way back.
        click(form, R.id.apply_btn);
        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).containsAll(Arrays.asList("提交失败！", "您已提交过该项目的申请，请勿重复申请", "返回上一步")));
    }

    @Test
    public void socialCardIsActivatedAfterTheFaceCheck() throws IOException {
        verifiedMember("13600000501", "刘芳", "440106198511118062", "440106");
        SubsidyActiveActivity intro = start(SubsidyActiveActivity.class);
        click(intro, R.id.active_social_fun);

        SubsidyActiveOneActivity one = next(SubsidyActiveOneActivity.class);
        click(one, R.id.toast_btn);
        // With no photo picked yet, the next step is refused with a toast asking for the portrait
        // side.
        click(one, R.id.next_step_view);
        assertEquals("请选择身份证头像面！", latestToast());
        // view_2 and view_21 each open the picker for one side of the card, so each needs its own
        // pickPhoto.
        click(one, R.id.view_2);
        pickPhoto(one);
        click(one, R.id.view_21);
        pickPhoto(one);
        // The picked photos arrive after a delay, so the button is tapped until it starts the next
        // screen.
        clickUntilStarted(one, R.id.next_step_view);
        SubsidyActiveTwoActivity two = next(SubsidyActiveTwoActivity.class);
        click(two, R.id.view_2);
        pickPhoto(two);
        clickUntilStarted(two, R.id.next_step_view);

        SubsidyActiveThreeActivity three;
        // The face check fails while step three loads and is switched back in finally, so the
        // retry below passes.
        server.setFaceCheckPasses(false);
        try {
            three = next(SubsidyActiveThreeActivity.class);
            waitUntil("the failed face check", () -> texts(three).contains("抱歉，认证失败！\n失败原因：人脸比对未通过，请确认本人操作后重试"));
        } finally {
            server.setFaceCheckPasses(true);
        }
        click(three, R.id.again_view);
        // After the retry passes, the apply button becomes visible.
        waitUntil("the face check", () -> three.findViewById(R.id.apply_view).isShown());
        click(three, R.id.apply_view);
        ResultShowActivity result = next(ResultShowActivity.class);
        assertTrue(texts(result).containsAll(Arrays.asList("激活申请提交成功！", "审核结果将以短信方式通知您")));
        click(result, R.id.opt_btn);
        deliverResult(three, result);
        nextIntent(HomeActivity.class);

        // once activated, the intro shows the result at once
        UserInfo.saveUser(profile());
        // Using the profile just saved from the server, the intro goes straight to the result
        // screen instead of step one.
        SubsidyActiveActivity again = start(SubsidyActiveActivity.class);
        click(again, R.id.active_social_fun);
        assertTrue(texts(next(ResultShowActivity.class)).contains("激活申请提交成功！"));
    }

    // ---- helpers ----

    /** The member passes a face check elsewhere (kept as the member's verify time). */
    private static void faceCheck() {
        // The face-check token is requested with the member's name and ID card. Its bizId is then
        // reported back with isSaveCheckData true, and the refreshed profile is stored locally.
        String bizId = api().getAliBodyToken(body("bizType", "test", "name", UserInfo.getName(), "idCard", UserInfo.getIdCard()))
                .blockingGet().data.getBizId();
        api().checkAliBodyResult(body("bizType", "test", "bizId", bizId, "isSaveCheckData", true)).blockingGet();
        UserInfo.saveUser(profile());
    }

    /** Answers Android's picker that the screen opened with a small image the user picked. */
    private void pickPhoto(Activity screen) throws IOException {
        // A new 8 by 8 RGB png is written under a nanoTime-based name, so repeated picks do not
        // reuse an earlier file.
        File image = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", image);
        // The file's Uri is the result data for the screen's ACTION_GET_CONTENT request.
        answer(screen, Intent.ACTION_GET_CONTENT, new Intent().setData(Uri.fromFile(image)));
    }

    /** Taps the button until the picked photos have arrived and it opens the next screen. */
    private void clickUntilStarted(Activity screen, int button) {
        // Each check taps again and then only peeks at the next started activity without taking
        // it, so the caller's next(...) can still find it.
        waitUntil("the next screen", () -> {
            click(screen, button);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
    }

    /**
     * Shortens the Robolectric toast lookup used by the tests.
     */
    private static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
