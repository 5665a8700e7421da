/*
 * Checks the message centre and the member's applications against server data. The first test
 * opens one message type, then reopens the type list to see the read state the server kept. The
 * second submits a subsidy request and a bank product request through the API before
 * MyApplyActivity loads, so both of its tabs have records.
 */
package com.welrerio.phone;

import android.support.design.widget.TabLayout;
import android.widget.TextView;

import com.welrerio.data.util.DateFormatUtil;
import com.welrerio.phone.mvp.ui.message.MessageDetailActivity;
import com.welrerio.phone.mvp.ui.message.MsgCenterActivity;
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity;
import com.welrerio.phone.mvp.ui.setting.MyApplyActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;

import org.junit.Test;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member's messages by type (read state kept by the server) and the member's applications.
 */
public class MessagesAndApplicationsTest extends AppTest {

    @Test
    public void messagesOfATypeAreListedReadAndOpened() {
        logInDirectly("13500000021");
        MsgTypeActivity types = start(MsgTypeActivity.class);
        waitUntil("the types", () -> texts(types).containsAll(asList("系统通知", "服务升级通知", "2", "补贴消息", "临时救助申请受理")));
        click(row(types, "系统通知"));
        MsgCenterActivity messages = next(MsgCenterActivity.class);
        waitUntil("the messages", () -> texts(messages).containsAll(asList("系统通知", "服务升级通知", "欢迎使用")));
        // The expected date is built with DateFormatUtil.formatMinute, so it follows the same
        // format and time zone as the screen.
        assertTrue(texts(messages).contains(DateFormatUtil.formatMinute(1738108800000L)));

        // Reopening the list after the messages were shown: the opened type no longer shows its
        // badge, while the other type still shows 2. This means opening a type marks its messages
        // read on the server.
        MsgTypeActivity again = start(MsgTypeActivity.class);
        waitUntil("the types", () -> texts(again).contains("补贴消息"));
        assertFalse(row(again, "系统通知").findViewById(R.id.red_view).isShown());
        assertEquals("2", ((TextView) row(again, "补贴消息").findViewById(R.id.red_view)).getText().toString());

        // Taps go to the earlier MsgCenterActivity: one message opens the in-app detail, and the
        // other opens WebActivity at the page m-2.
        click(row(messages, "欢迎使用"));
        assertTrue(texts(next(MessageDetailActivity.class)).containsAll(asList("欢迎使用", "感谢您使用本应用，完成实名认证后可办理更多业务。")));
        click(row(messages, "服务升级通知"));
        assertEquals(server.url() + "/pages/item/m-2", nextIntent(WebActivity.class).getStringExtra("url"));
    }

    @Test
    public void myApplicationsListTheSubmittedRecords() {
        String phone = "13500000022";
        String idCard = idCard("44030519900101122");
        verifiedMember(phone, "张三", idCard, "440305");
        // ok asserts that each API response succeeded, so the records exist before the screen
        // loads them.
        ok(api().saveSubsidyReq(body("name", "张三", "idCard", idCard, "phone", phone, "projectId", "sp-4",
                "areaId", "440305", "fileList", "")).blockingGet());
        ok(api().submitBankProductReq(body("address", "广东省深圳市南山区", "memberAddressId", "440305", "applyAmount", "10000",
                "bankInfoId", "bank-1", "bankProductId", "bp-1", "phone", phone, "_id", System.currentTimeMillis())).blockingGet());

        MyApplyActivity apply = start(MyApplyActivity.class);
        waitUntil("the subsidy records", () -> texts(apply).containsAll(asList("南山区高校毕业生就业补贴", "待审核")));
        ((TabLayout) apply.findViewById(R.id.service_tab_layout)).getTabAt(1).select();
        waitUntil("the bank records", () -> texts(apply).containsAll(asList("安居贷", "待受理")));
        click(row(apply, "安居贷"));
        assertEquals(server.url() + "/pages/item/bp-1", nextIntent(WebActivity.class).getStringExtra("url"));
    }
}
