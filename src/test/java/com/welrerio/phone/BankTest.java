/*
 * Drives the bank screens against the member API server and checks what the server's data makes
 * them show. Each test verifies a new member with its own phone, ID number and household area. It
 * then opens a screen, waits for the server's reply to appear, and checks which channels, products
 * or policies are listed and which are left out. After each click, next or nextIntent catches the
 * screen or page the app opened. deliverResult passes nested results back from the innermost
 * screen outwards. The helpers openChannel, openProduct and submit chain the grid, a channel, a
 * product page and the apply form in the order the app needs.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.widget.EditText;

import com.welrerio.phone.mvp.ui.bank.BankApplyActivity;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.dialog.BankApplyPermissionToastActivity;
import com.welrerio.phone.mvp.ui.dialog.PopupAdvActivity;
import com.welrerio.phone.mvp.ui.dialog.ResultShowActivity;
import com.welrerio.phone.mvp.ui.dialog.SelectAddressActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.setting.MyApplyActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.mvp.ui.web.WebBankActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank services: the channel grid, a channel's products, the four product lists, the finance policies,
 * applying for a product, and the home bank cards and bank service block.
 */
public class BankTest extends AppTest {

    @Test
    public void serviceGridOpensAChannel() {
        verifiedMember("13700000101", "张银行", "440106197707071011", "440106");
        BankServiceActivity grid = start(BankServiceActivity.class);
        // The channels come from the server on Rx io threads, so texts read straight after start
        // could still be empty; waitUntil idles the main looper until the reply has been shown.
        waitUntil("the channels", () -> texts(grid).contains("个人贷款"));
        List<String> shown = texts(grid);
        // page 1 drops the two home banners; only the member's bank and area
        assertTrue(shown.containsAll(Arrays.asList("银行账户服务", "个人贷款", "便民缴费", "信用卡申请")));
        // One assertFalse over an OR fails if any of the three shows, but its message will not say
        // which.
        assertFalse(shown.contains("城乡商业银行手机银行") || shown.contains("社保卡开户预约") || shown.contains("惠农贷款"));

        clickText(grid, "个人贷款");
        BankFunctionActivity channel = next(BankFunctionActivity.class);
        // The channel screen is expected to carry the title of the grid cell that opened it.
        assertTrue(texts(channel).contains("个人贷款"));
    }

    @Test
    public void channelListsItsProductsAndOpensOne() {
        verifiedMember("13700000102", "张银行", "44010619770707102X", "440106");
        // openChannel goes through the grid, so this test also needs the grid to list this
        // channel.
        BankFunctionActivity channel = openChannel("个人贷款");
        waitUntil("the products", () -> texts(channel).contains("安居贷"));
        List<String> shown = texts(channel);
        assertTrue(shown.containsAll(Arrays.asList("创业贷", "购房装修贷款，最长30年")));
        // A product of another channel or another area must not appear in this channel's list.
        assertFalse(shown.contains("惠农贷") || shown.contains("社保卡金融账户激活"));

        clickText(channel, "安居贷");
        // A product row opens WebBankActivity with the server's item page in the "url" extra;
        // nextIntent checks the class without building the screen.
        assertEquals(server.url() + "/pages/item/bp-1", nextIntent(WebBankActivity.class).getStringExtra("url"));
    }

    @Test
    public void productListsShowTheMembersBankAndOpenAProduct() {
        verifiedMember("13700000103", "张银行", "440106197707071038", "440106");
        // Each row holds the list screen, a product that must show, a product that must not, and
        // the item id the product's page URL ends with.
        Object[][] lists = {
                {BankDepositListActivity.class, "稳健储蓄，到期自动转存", "深圳地区发行", "bd-1"},
                {BankLoanListActivity.class, "安居贷", "惠农贷", "bp-1"},
                {BankMoneyListActivity.class, "稳利90天理财", "农信添利", "bw-1"},
                {BankInsureListActivity.class, "惠民综合意外险", "农房保险", "bi-1"}};
        for (Object[] list : lists) {
            // The class is stored as an Object in the array, so the cast to Class<Activity> is
            // unchecked.
            @SuppressWarnings("unchecked")
            Activity screen = start((Class<Activity>) list[0]);
            // The lambda can use list because the enhanced-for variable is effectively final on
            // each pass.
            waitUntil("the products of " + list[0], () -> texts(screen).contains(list[1]));
            assertFalse(texts(screen).contains(list[2]));
            clickText(screen, (String) list[1]);
            // These list screens open the product in plain WebActivity, while a channel's product
            // opens WebBankActivity.
            assertEquals(server.url() + "/pages/item/" + list[3], nextIntent(WebActivity.class).getStringExtra("url"));
        }
    }

    @Test
    public void financePoliciesOfTheMembersAreaOpen() {
        verifiedMember("13700000104", "张银行", "440106197707071046", "440106");
        BankPolicyActivity policies = start(BankPolicyActivity.class);
        waitUntil("the policies", () -> texts(policies).contains("广州市创业担保贷款贴息政策"));
        assertTrue(texts(policies).containsAll(Arrays.asList("银行金融政策", "关于加大普惠金融支持力度的通知")));
        assertFalse(texts(policies).contains("深圳市小微企业融资担保政策"));

        clickText(policies, "广州市创业担保贷款贴息政策");
        // Only the URL is checked here; nextIntent() without a class accepts whatever screen the
        // policy opens.
        assertEquals(server.url() + "/pages/item/bpol-2", nextIntent().getStringExtra("url"));
    }

    @Test
    public void applyingForAProductIsStoredAndListed() {
        verifiedMember("13700000105", "张银行", "440106197707071054", "440106");
        // The view counter is read first, so the check below is relative; the one server serves
        // every test in the JVM, so an absolute count could be off.
        int views = server.pv("bp-1");
        WebBankActivity page = openProduct("个人贷款", "安居贷");
        // Both must hold: the apply button has been drawn and opening the page counted exactly one
        // view (views + 1).
        waitUntil("the apply button and the view counted", () -> texts(page).contains("立即申请") && server.pv("bp-1") == views + 1);

        click(page, R.id.goto_view);
        BankApplyActivity form = next(BankApplyActivity.class);
        // The form comes filled in from the verified profile: name, ID number, phone, and the text
        // of the household area.
        assertTrue(texts(form).containsAll(Arrays.asList("张银行", "440106197707071054", "13700000105", "广东省广州市天河区")));
        ResultShowActivity result = submit(form, "50000");
        assertTrue(texts(result).contains("办理申请提交成功！"));
        // Each deliverResult hands a finished screen's result to the screen that opened it,
        // innermost first: the result page closes the form, then the form's result closes the
        // product page.
        click(result, R.id.opt_btn);
        deliverResult(form, result);
        assertTrue(form.isFinishing());
        deliverResult(page, form);
        assertTrue(page.isFinishing());

        MyApplyActivity mine = start(MyApplyActivity.class);
        clickText(mine, "银行产品申请记录");
        waitUntil("the record", () -> texts(mine).contains("安居贷"));
        // A new application is listed with the pending status.
        assertTrue(texts(mine).contains("待受理"));
    }

    @Test
    public void channelThatDoesNotAllowApplyingHasNoButton() {
        verifiedMember("13700000106", "张银行", "440106197707071062", "440106");
        // This channel opens its own WebBankActivity from the grid instead of a product list; its
        // view count is read first so the page load can be awaited.
        int views = server.pv("bc-4");
        BankServiceActivity grid = start(BankServiceActivity.class);
        waitUntil("the channels", () -> texts(grid).contains("便民缴费"));
        clickText(grid, "便民缴费");
        WebBankActivity page = next(WebBankActivity.class);
        // Waiting for the counted view makes sure the page has loaded, so the checks below cannot
        // pass just because nothing has arrived yet.
        waitUntil("the view counted", () -> server.pv("bc-4") == views + 1);
        // findViewById returns null, so the apply button is not in the view tree at all, not
        // merely hidden.
        assertNull(page.findViewById(R.id.goto_view));
        assertFalse(texts(page).contains("立即申请"));
    }

    @Test
    public void applicationRefusesAnEmptyAddress() {
        // An empty areaId verifies the member without a household area, so the form opens with no
        // address.
        verifiedMember("13700000107", "张银行", "440106197707071070", "");
        WebBankActivity page = openProduct("个人贷款", "安居贷");
        waitUntil("the apply button", () -> texts(page).contains("立即申请"));
        click(page, R.id.goto_view);
        BankApplyActivity form = next(BankApplyActivity.class);

        ((EditText) form.findViewById(R.id.amount_view)).setText("50000");
        click(form, R.id.apply_btn);
        assertEquals("请选择联系地址！", ShadowToast.getTextOfLatestToast());
        // No intent was queued: the refusal happens on the form, before the terms screen is
        // started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // the address picker fills it
        click(form, R.id.address_layout);
        // Picking the leaf district makes the picker confirm itself, and pickArea hands the pick
        // back to the form.
        pickArea(form, next(SelectAddressActivity.class), "广东省", "深圳市", "福田区");
        assertTrue(texts(form).contains("广东省深圳市福田区"));
        click(form, R.id.apply_btn);
        // With the address filled, applying gets as far as the terms screen; only its start is
        // checked.
        next(BankApplyPermissionToastActivity.class);
    }

    @Test
    public void failedApplicationShowsTheReason() {
        verifiedMember("13700000108", "张银行", "440106197707071089", "440106");
        WebBankActivity page = openProduct("个人贷款", "创业贷");
        waitUntil("the apply button", () -> texts(page).contains("立即申请"));
        click(page, R.id.goto_view);
        BankApplyActivity form = next(BankApplyActivity.class);

        // Unlike the empty address, an empty amount is not stopped on the form: the submit goes
        // through the terms, and the failure comes back on the result page with a toast.
        ResultShowActivity result = submit(form, "");
        assertTrue(texts(result).contains("办理申请提交失败！"));
        assertEquals("请输入正确的申请金额", ShadowToast.getTextOfLatestToast());
        click(result, R.id.opt_btn);
        deliverResult(form, result);
        // After a failed application the form stays open, so the member can correct and resend it.
        assertFalse(form.isFinishing());
    }

    @Test
    public void homeShowsTheMembersBankCards() {
        verifiedMember("13700000109", "张银行", "440106197707071097", "440106");
        HomeActivity home = start(HomeActivity.class);
        // Each of the four cards is filled from its own server reply, so the wait lasts until all
        // of them show.
        waitUntil("the bank cards", () -> texts(home).containsAll(Arrays.asList("稳健储蓄，到期自动转存", "惠民综合意外险", "安居贷", "稳利90天理财")));
        // Home also starts the popup ad screen; consuming that intent here keeps the next
        // nextIntent for the click below.
        next(PopupAdvActivity.class);

        clickText(home, "稳健储蓄，到期自动转存");
        assertEquals(server.url() + "/pages/item/bd-1", nextIntent().getStringExtra("url"));
        // Tapping the money card's root layout, not a product inside it, opens the whole money
        // list.
        click(home.findViewById(R.id.home_bank_money_view).findViewById(R.id.root_layout));
        next(BankMoneyListActivity.class);

        // the bank service block: the bank's first two channels as banners, the next ones in the grid
        waitUntil("the bank's channels", () -> texts(home).containsAll(Arrays.asList("城乡商业银行", "个人贷款", "信用卡申请")));
        // The first banner opens the first channel's item page.
        click(home, R.id.banner_1_view);
        assertEquals(server.url() + "/pages/item/bc-1", nextIntent().getStringExtra("url"));
        click(home, R.id.see_more_view);
        next(BankServiceActivity.class);
    }

    @Test
    public void homeAsksALoggedOutVisitorToLogInForBankServices() {
        // No member is logged in: freshInstall has dropped the stored user.
        HomeActivity home = start(HomeActivity.class);
        waitUntil("the bank entry", () -> texts(home).contains("银行账户服务"));
        // The product cards are hidden from a logged-out visitor, though the bank entry shows.
        assertFalse(texts(home).contains("稳健储蓄，到期自动转存"));
        next(PopupAdvActivity.class);

        click(home, R.id.bank_entry_view);
        // Logged out, the bank entry leads to the login screen instead of the channel grid.
        next(LoginActivity.class);
    }

    /**
     * Opens the grid, waits for this channel's cell and returns the channel screen it opens.
     */
    private BankFunctionActivity openChannel(String title) {
        BankServiceActivity grid = start(BankServiceActivity.class);
        waitUntil("the channels", () -> texts(grid).contains(title));
        clickText(grid, title);
        return next(BankFunctionActivity.class);
    }

    /**
     * Goes grid, channel, product; returns the product's WebBankActivity, built and shown.
     */
    private WebBankActivity openProduct(String channelTitle, String product) {
        BankFunctionActivity channel = openChannel(channelTitle);
        waitUntil("the products", () -> texts(channel).contains(product));
        clickText(channel, product);
        return next(WebBankActivity.class);
    }

    /** Types the amount, applies, agrees to the terms and returns the result page. */
    private ResultShowActivity submit(BankApplyActivity form, String amount) {
        ((EditText) form.findViewById(R.id.amount_view)).setText(amount);
        // Apply opens the terms screen; agree ticks and accepts it and hands the answer to the
        // form, which then opens the result page.
        click(form, R.id.apply_btn);
        agree(form, BankApplyPermissionToastActivity.class);
        return next(ResultShowActivity.class);
    }
}
