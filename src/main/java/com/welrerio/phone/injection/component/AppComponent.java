/*
 * Declares the activity-scoped Dagger component whose inject methods fill the injected members of
 * each app screen. It depends on the data module's component, named by its full path because that
 * component shares the simple name AppComponent. It also installs ActivityModule, so only bindings
 * from those two sources are available. With @PerActivity, objects bound in that scope are shared
 * within one built component instance. A screen is injected only if it has its own overload here
 * and calls it on a built component before using its injected members.
 */
package com.welrerio.phone.injection.component;

import com.welrerio.data.dagger.module.ActivityModule;
import com.welrerio.data.dagger.scope.PerActivity;
import com.welrerio.phone.mvp.ui.SplashActivity;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivity;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckRecordActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.message.MsgCenterActivity;
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity;
import com.welrerio.phone.mvp.ui.news.NewsActivity;
import com.welrerio.phone.mvp.ui.setting.AbutUsActivity;
import com.welrerio.phone.mvp.ui.setting.ChangeTelActivity;
import com.welrerio.phone.mvp.ui.setting.DestroyAccountActivity;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.mvp.ui.web.WebBankActivity;

import dagger.Component;

/**
 * 注入器
 */
@PerActivity
@Component(dependencies = com.welrerio.data.dagger.component.AppComponent.class, modules = ActivityModule.class)
public interface AppComponent {
    /**
     * splash页面
     */
    void inject(SplashActivity activity);

    /**
     * 首页
     */
    void inject(HomeActivity activity);

    /**
     * 登录
     */
    void inject(LoginActivity activity);

    /**
     * 申请补贴
     */
    void inject(ApplySubsidyActivity activity);

    /**
     * Overloads are chosen by the argument's static type, so a caller must pass the concrete
     * activity class; no inject method accepts a plain Activity.
     */
    void inject(AuthenticationActivity activity);

    /**
     * 设置住址
     */
    void inject(SetBirthAddressActivity activity);


    /**
     * Objects injected here come from ActivityModule or from what the data AppComponent exposes. A
     * type neither one provides fails the Dagger build, not at runtime.
     */
    void inject(VerifyPeopleActivity activity);

    /**
     * 资讯列表
     **/
    void inject(NewsActivity activity);

    /**
     * A new screen needs its own overload added here; Dagger then generates its members injector
     * at build time.
     */
    void inject(SubsidyInputActivity activity);

    void inject(SubsidyPolicyNewActivity activity);

    void inject(SubsidyNotifyActivity activity);

    /**
     * 查询政策列表
     **/
    void inject(SubsidySearchActivity activity);

    /**
     * 信息提示
     **/
    void inject(SubsidyNotifyNewActivity activity);

    /**
     * 银行服务
     **/
    void inject(BankServiceActivity activity);
    /**
     * 银行贷款列表
     **/
    void inject(BankLoanListActivity activity);
    /**
     * 银行政策
     **/
    void inject(BankPolicyActivity activity);
    /**
     * 存款产品列表
     **/
    void inject(BankDepositListActivity activity);
    /**
     * 余额产品列表
     **/
    void inject(BankMoneyListActivity activity);
    /**
     * 银行保险产品列表
     **/
    void inject(BankInsureListActivity activity);
    /**
     * 银行代办
     **/
    void inject(BankApplyActivity activity);
    void inject(BankFunctionActivity activity);
    /**
     * 修改手机号
     **/
    void inject(ChangeTelActivity activity);
    /**
     * 关于我们
     **/
    void inject(AbutUsActivity activity);
    /**
     * 注销账户
     **/
    void inject(DestroyAccountActivity activity);
    /**
     * 卡券详情
    **/
    void inject(CouponDetailActivity activity);
    /**
     * 卡券验证
    **/
    void inject(CouponCheckActivity activity);
    /**
     * 卡券核销记录
    **/
    void inject(CouponCheckRecordActivity activity);
    /**
     * 我的优惠券
    **/
    void inject(CouponMyActivity activity);
    /**
     * 消息
    **/
    void inject(MsgCenterActivity activity);
    /**
     * 消息列表
    **/
    void inject(MsgTypeActivity activity);
    /**
     * Nothing forces a screen to call its overload; one that skips the call keeps null in every
     * injected reference field.
     */
    void inject(WebBankActivity activity);
    void inject(SubsidyActiveThreeActivity activity);
}
