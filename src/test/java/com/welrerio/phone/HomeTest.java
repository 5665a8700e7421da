/*
 * Drives the home tab, the news screen and the publication tab through AppTest's helpers against
 * the MemberApiServer held in server, checking what is shown, which screen each tap opens and what
 * the server records. The @Before and @After pair switch the server's pop ad off for each test and
 * back on afterwards, so no popup covers the home screen. Two tests stop the server partway with
 * serverDown and bring it back with serverUp. The port field links those two calls, and their
 * finally blocks restart the server if a test ends while it is still down.
 */
package com.welrerio.phone;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrerio.data.util.UserInfo;
import com.welrerio.phone.mvp.ui.adapter.FragmentPagerTabAdapter;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.card.SocialCardActivity;
import com.welrerio.phone.mvp.ui.dialog.AuthenticationToastActivity;
import com.welrerio.phone.mvp.ui.dialog.BuildToastActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.news.NewsActivity;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.mvp.ui.web.WebActivity;
import com.welrerio.phone.widget.MySwipeRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URL;
import java.util.Arrays;

import memberapi.MemberApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The home tab: its content (banner, icons, news ticker, ad strip, bank cards) with the offline cache,
 * and the icon routes behind the login / real-name gates.
 */
public class HomeTest extends AppTest {

    @Before
    public void noPopAd() {
        // The pop ad is switched off before each test so the home screen opens without it;
        // popAdBack switches it back on so the change does not outlast the test.
        server.setAdsShown("pop", false);
    }

    @After
    public void popAdBack() {
        server.setAdsShown("pop", true);
    }

    @Test
    public void homeShowsItsContentAndTheTicksAdvanceBannerAndNews() throws Exception {
        logInDirectly("13400000101");
        HomeActivity home = start(HomeActivity.class);
        TextView banner = home.findViewById(R.id.home_banner_view).findViewById(R.id.text_view);
        View news = home.findViewById(R.id.home_news_view);
        // The banner showing its first headline marks the home content as loaded; the assertions
        // below rely on that.
        waitUntil("the home content", () -> banner.getText().toString().equals("2025年城乡居民养老补贴开始申请"));
        assertTrue(texts(home).containsAll(Arrays.asList("新闻资讯", "办事指南", "2025年城乡居民基础养老金标准提高",
                "安居贷", "整存整取", "惠民综合意外险", "稳利90天理财")));
        // The ad strip's RecyclerView must hold exactly two entries, as the server serves them.
        assertEquals(2, ((RecyclerView) home.findViewById(R.id.home_adv_view).findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        // an icon shows the server's picture in place of its placeholder
        ImageView icon = row(home, "新闻资讯").findViewById(R.id.picImg);
        // The expected colour comes from the same picture fetched straight from the server. The
        // wait compares only the top-left pixel: a placeholder that is not a BitmapDrawable, or a
        // bitmap with another colour there, keeps it waiting.
        int colour = BitmapFactory.decodeStream(new URL(server.url() + "/img/icon_news.png").openStream()).getPixel(0, 0);
        waitUntil("the icon's picture", () -> icon.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0) == colour);

        // the home screen's TempConfig ticks move the banner and the ticker on (a tap opens the headline shown)
        waitUntil("a tick", () -> banner.getText().toString().equals("广州市社保卡激活指引"));
        click(news.findViewById(R.id.linear_layout));
        assertEquals(server.url() + "/pages/item/n-2", next(WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void homeFallsBackToItsOfflineCopyWhenTheLoadFails() throws Exception {
        // With the server stopped before the screen starts, the first load fails, and the
        // no-network view with the load_error text is shown instead of content.
        serverDown();
        try {
            HomeActivity home = start(HomeActivity.class);
            View noNet = home.findViewById(R.id.no_net_view);
            waitUntil("the error view", noNet::isShown);
            assertTrue(texts(home).contains(home.getString(com.welrerio.data.R.string.load_error)));

            // The server is restarted and a member logged in before the error view is tapped,
            // because the tap is what retries the load.
            serverUp();
            logInDirectly("13400000102");
            click(noNet);
            TextView banner = home.findViewById(R.id.home_banner_view).findViewById(R.id.text_view);
            waitUntil("the content", () -> !noNet.isShown() && banner.isShown());

            // offline: a pull to refresh fails and the copy of the last load stays on screen
            serverDown();
            MySwipeRefreshLayout refresh = home.findViewById(R.id.home_refresh_layout);
            refresh.setRefreshing(true);
            waitUntil("the failed refresh", () -> !refresh.isRefreshing());
            assertFalse(noNet.isShown());
            assertTrue(texts(home).containsAll(Arrays.asList("新闻资讯", "安居贷")));
        } finally {
            // port is non-zero only between serverDown and serverUp, so this restarts the server
            // only when the test ended while it was down.
            if (port != 0) serverUp();
        }
    }

    /**
     * Port of the stopped server, kept from serverDown to serverUp; 0 means the server is running.
     */
    private int port;

    /** Takes the server off the network, as when the phone is offline (its state goes with it). */
    private void serverDown() {
        // The port is parsed from the text after the last colon of server.url(). For example, a
        // url ending in ":8080" gives 8080, so after the restart server.url() and the links
        // compared against it stay the same.
        port = Integer.parseInt(server.url().substring(server.url().lastIndexOf(':') + 1));
        server.stop();
    }

    /** A server again on the same address. */
    private void serverUp() throws Exception {
        // A new server instance replaces the field, so settings made on the old one during the
        // test are not carried over. Resetting port to 0 tells the finally blocks there is nothing
        // left to restore.
        server = MemberApiServer.start(port);
        port = 0;
    }

    @Test
    public void eachIconOpensItsScreen() {
        // The member is verified and has a household address, so the gated icons open their own
        // screens instead of the login or real-name prompts.
        verifiedMember("13400000103", "张晓明", idCard("44010619800101403"), "440106");
        HomeActivity home = start(HomeActivity.class);
        waitUntil("the icons", () -> row(home, "办事指南") != null);
        // screens and titles are parallel arrays: tapping the icon titled titles[i] must open
        // screens[i], so both must keep the same length and order.
        Class<?>[] screens = {NewsActivity.class, SubsidyPolicyNewActivity.class, ApplySubsidyActivity.class,
                SubsidySearchActivity.class, BuildToastActivity.class, BankServiceActivity.class, SubsidyNotifyActivity.class,
                SocialCardActivity.class, SubsidyActiveActivity.class, BankPolicyActivity.class, WebActivity.class};
        String[] titles = {"新闻资讯", "补贴政策", "补贴申请", "补贴查询", "敬请期待", "银行服务", "补贴公示", "我的社保卡",
                "社保卡激活", "金融政策", "办事指南"};
        for (int i = 0; i < titles.length; i++) {
            click(row(home, titles[i]));
            // asSubclass turns each Class<?> into a Class of Activity for next; a non-Activity
            // class added to the array would throw ClassCastException here.
            Activity screen = next(screens[i].asSubclass(Activity.class));
            // Two screens get extra checks: the placeholder screen must show its own text, and the
            // guide icon must open the web page hi-11.
            if (screen instanceof BuildToastActivity) assertTrue(texts(screen).contains("敬请期待"));
            if (screen instanceof WebActivity) assertEquals(server.url() + "/pages/item/hi-11", screen.getIntent().getStringExtra("url"));
        }
    }

    @Test
    public void gatesSendALoggedOutUserToLoginAndAnUnverifiedOneToRealName() {
        // No one is logged in, so the first tap on the bank icon opens LoginActivity, and logIn
        // completes the login from that screen.
        HomeActivity home = start(HomeActivity.class);
        waitUntil("the icons", () -> row(home, "银行服务") != null);
        click(row(home, "银行服务"));
        logIn(next(LoginActivity.class), "13400000104");

        // Now logged in but not verified: the subsidy search icon opens the real-name prompt,
        // while the same bank icon opens BankServiceActivity directly, so that icon needs only a
        // login.
        click(row(home, "补贴查询"));
        next(AuthenticationToastActivity.class);
        click(row(home, "银行服务"));
        next(BankServiceActivity.class);
    }

    @Test
    public void newsColumnsAreTabsAndAnItemOpensItsLink() {
        NewsActivity news = start(NewsActivity.class);
        waitUntil("the first column", () -> row(news, "2025年城乡居民基础养老金标准提高") != null);
        assertTrue(texts(news).containsAll(Arrays.asList("政策要闻", "本地资讯", "社保卡“一卡通”应用范围扩大")));
        // Tapping the first column's headline opens WebActivity at the page n-1.
        click(row(news, "2025年城乡居民基础养老金标准提高"));
        assertEquals(server.url() + "/pages/item/n-1", next(WebActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void aMembersColumnAsksForLoginThenForTheHouseholdAddress() {
        // While logged out, the local column shows a login prompt, and its action button opens
        // LoginActivity.
        View column = localNews();
        assertTrue(texts(column).containsAll(Arrays.asList("未登录，无权限获取本地资讯", "立即登录")));
        click(column.findViewById(R.id.opt_goto_view));
        next(LoginActivity.class);

        // Once logged in without a household address, the same button changes to a request for the
        // address and opens SetBirthAddressActivity.
        logInDirectly("13400000105");
        column = localNews();
        assertTrue(texts(column).containsAll(Arrays.asList("请选择户籍地址后，查看本地资讯", "选择户籍地址")));
        click(column.findViewById(R.id.opt_goto_view));
        next(SetBirthAddressActivity.class);

        // The address is set through the API, and the returned user is saved into UserInfo. The
        // fresh column then lists only news of that area: an item from another district must be
        // absent.
        UserInfo.saveUser(api().setBirthAddress(body("birthAddressId", "440106")).blockingGet().data);
        View areaNews = localNews();
        waitUntil("the news of the member's area", () -> row(areaNews, "天河区临时救助申请窗口延长服务时间") != null);
        assertTrue(texts(areaNews).contains("广州市启动2025年高龄津贴年审"));
        assertFalse(texts(areaNews).contains("南山区发布就业补贴新规"));
    }

    /** The news screen on its second column (本地资讯, for members), as the user opens it. */
    private View localNews() {
        // Each call starts a new NewsActivity, so the column reflects the login and address state
        // at the time of the call.
        NewsActivity news = start(NewsActivity.class);
        TabLayout tabs = news.findViewById(R.id.service_tab_layout);
        // The tabs arrive with the load, so the code waits for both before selecting index 1;
        // getTabAt(1) could return null before then.
        waitUntil("the columns", () -> tabs.getTabCount() == 2);
        tabs.getTabAt(1).select();
        // idle runs pending main-looper work so the second column's fragment has its view before
        // it is read below.
        idle();
        ViewPager pager = news.findViewById(R.id.service_view_pager);
        return ((FragmentPagerTabAdapter) pager.getAdapter()).getItem(1).getView();
    }

    @Test
    public void publicationsComeByColumnAndAreaAndATapCountsTheView() {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_publish);
        waitUntil("the publications", () -> row(home, "广东省社会救助资金使用情况") != null);
        assertTrue(texts(home).containsAll(Arrays.asList("政务公开", "通知公告", "人事任免", "广东省", "广州市", "天河区",
                "广东省2024年民生实事办理情况公开", "置顶", "广东省人民政府办公厅")));
        // The view count of gp-2 is read before the tap, so the check needs exactly one increment
        // rather than an absolute count.
        int views = server.pv("gp-2");
        click(row(home, "广东省社会救助资金使用情况"));
        assertEquals(server.url() + "/pages/item/gp-2", next(WebActivity.class).getIntent().getStringExtra("url"));
        // The increment is polled rather than asserted at once, because it reaches the server
        // separately from the page opening.
        waitUntil("the view counted", () -> server.pv("gp-2") == views + 1);
    }

    @Test
    public void anEmptyColumnShowsItsTextAndATapRetries() throws Exception {
        HomeActivity home = start(HomeActivity.class);
        click(home, R.id.tab_publish);
        TabLayout columns = home.findViewById(R.id.service_tab_layout);
        // The publication tab loads three columns; the third has no entries and shows the retry
        // text.
        waitUntil("the columns", () -> columns.getTabCount() == 3);
        columns.getTabAt(2).select();
        View empty = column(home, 2).findViewById(R.id.null_text_view);
        waitUntil("the empty text", empty::isShown);
        assertTrue(texts(empty).contains("暂无数据，点击重试"));

        // a column whose areas could not be loaded shows it too; a tap loads them again
        serverDown();
        try {
            columns.getTabAt(1).select();
            View failed = column(home, 1).findViewById(R.id.null_text_view);
            waitUntil("the empty text", failed::isShown);
            serverUp();
            click(failed);
            waitUntil("the column's areas", () -> row(column(home, 1), "关于春节期间业务办理时间的通知") != null);
            assertTrue(texts(column(home, 1)).containsAll(Arrays.asList("广州市", "南山区")));
        } finally {
            if (port != 0) serverUp();
        }
    }

    /**
     * Does the same lookup as localNews, on the home screen's publication pager; the caller picks
     * the column by its pager position.
     */
    private static View column(HomeActivity home, int position) {
        ViewPager pager = home.findViewById(R.id.service_view_pager);
        return ((FragmentPagerTabAdapter) pager.getAdapter()).getItem(position).getView();
    }

    @Test
    public void homeCardsWorkBeforeTheirDataAndAfterBeingReattached() {
        logInDirectly("13420000101");
        HomeActivity home = start(HomeActivity.class);
        // bank cards shown before their product is set: a tap opens nothing
        click(new com.welrerio.phone.widget.HomeBankDepositView(home).findViewById(R.id.deposit_item));
        click(new com.welrerio.phone.widget.HomeBankLoanView(home).findViewById(R.id.loan_item));
        click(new com.welrerio.phone.widget.HomeBankInSureView(home).findViewById(R.id.product_item));
        click(new com.welrerio.phone.widget.HomeBankMoneyView(home).findViewById(R.id.money_item));

        View news = home.findViewById(R.id.home_news_view);
        View service = home.findViewById(R.id.home_service_view);
        waitUntil("the news and the bank entry", () -> !texts(news).isEmpty() && service.findViewById(R.id.bank_entry_view).isShown());
        // After both views are reattached, the ticker must still step and the bank block must
        // still load.
        reattach(news);
        reattach(service);
        // the ticker steps again, and the bank block loads the member's channels once verified
        java.util.List<String> headline = texts(news);
        com.welrerio.data.util.RxBus.getInstance().post(new com.welrerio.data.serial.TempConfig());
        waitUntil("a step", () -> !texts(news).equals(headline));
        // The member is verified only now. The refresh makes the bank block load the member's
        // channels, which then appear among its texts.
        verifiedMember("13420000101", "李晓红", idCard("44010619800120201"), "440106");
        ((MySwipeRefreshLayout) home.findViewById(R.id.home_refresh_layout)).setRefreshing(true);
        waitUntil("the bank channels", () -> texts(service).containsAll(Arrays.asList("城乡商业银行", "便民缴费")));
    }
}
