package com.welrerio.phone.injection;

import com.welrerio.data.mvp.model.AccountModel;
import com.welrerio.data.mvp.model.AccountModelFactory;
import com.welrerio.data.mvp.model.AppInfoModel;
import com.welrerio.data.mvp.model.AppInfoModelFactory;
import com.welrerio.data.mvp.model.AuthenticationModel;
import com.welrerio.data.mvp.model.AuthenticationModelFactory;
import com.welrerio.data.mvp.model.BankModel;
import com.welrerio.data.mvp.model.BankModelFactory;
import com.welrerio.data.mvp.model.BirthAddressModel;
import com.welrerio.data.mvp.model.BirthAddressModelFactory;
import com.welrerio.data.mvp.model.CouponModel;
import com.welrerio.data.mvp.model.CouponModelFactory;
import com.welrerio.data.mvp.model.HomeModel;
import com.welrerio.data.mvp.model.HomeModelFactory;
import com.welrerio.data.mvp.model.MessageModel;
import com.welrerio.data.mvp.model.MessageModelFactory;
import com.welrerio.data.mvp.model.NewsModel;
import com.welrerio.data.mvp.model.NewsModelFactory;
import com.welrerio.data.mvp.model.SubsidyInputModel;
import com.welrerio.data.mvp.model.SubsidyInputModelFactory;
import com.welrerio.data.mvp.model.SubsidyModel;
import com.welrerio.data.mvp.model.SubsidyModelFactory;
import com.welrerio.data.mvp.model.VerifyModel;
import com.welrerio.data.mvp.model.VerifyModelFactory;
import com.welrerio.data.mvp.presenter.AppInfoPresenter;
import com.welrerio.data.mvp.presenter.AppInfoPresenterFactory;
import com.welrerio.data.mvp.presenter.ApplySubsidyPresenter;
import com.welrerio.data.mvp.presenter.ApplySubsidyPresenterFactory;
import com.welrerio.data.mvp.presenter.AuthenticationPresenter;
import com.welrerio.data.mvp.presenter.AuthenticationPresenterFactory;
import com.welrerio.data.mvp.presenter.BankApplyPresenter;
import com.welrerio.data.mvp.presenter.BankApplyPresenterFactory;
import com.welrerio.data.mvp.presenter.BankDepositListPresenter;
import com.welrerio.data.mvp.presenter.BankDepositListPresenterFactory;
import com.welrerio.data.mvp.presenter.BankInsureListPresenter;
import com.welrerio.data.mvp.presenter.BankInsureListPresenterFactory;
import com.welrerio.data.mvp.presenter.BankLoanListPresenter;
import com.welrerio.data.mvp.presenter.BankLoanListPresenterFactory;
import com.welrerio.data.mvp.presenter.BankMoneyListPresenter;
import com.welrerio.data.mvp.presenter.BankMoneyListPresenterFactory;
import com.welrerio.data.mvp.presenter.BankPolicyPresenter;
import com.welrerio.data.mvp.presenter.BankPolicyPresenterFactory;
import com.welrerio.data.mvp.presenter.BankServicePresenter;
import com.welrerio.data.mvp.presenter.BankServicePresenterFactory;
import com.welrerio.data.mvp.presenter.ChangeTelPresenter;
import com.welrerio.data.mvp.presenter.ChangeTelPresenterFactory;
import com.welrerio.data.mvp.presenter.CouponCheckPresenter;
import com.welrerio.data.mvp.presenter.CouponCheckPresenterFactory;
import com.welrerio.data.mvp.presenter.CouponCheckRecordPresenter;
import com.welrerio.data.mvp.presenter.CouponCheckRecordPresenterFactory;
import com.welrerio.data.contract.CouponDetailPresenter;
import com.welrerio.data.mvp.presenter.CouponDetailPresenterFactory;
import com.welrerio.data.mvp.presenter.CouponMyPresenter;
import com.welrerio.data.mvp.presenter.CouponMyPresenterFactory;
import com.welrerio.data.mvp.presenter.DestroyAccountPresenter;
import com.welrerio.data.mvp.presenter.DestroyAccountPresenterFactory;
import com.welrerio.data.mvp.presenter.HomePresenter;
import com.welrerio.data.mvp.presenter.HomePresenterFactory;
import com.welrerio.data.presenter.LoginPresenter;
import com.welrerio.data.presenter.LoginPresenterFactory;
import com.welrerio.data.mvp.presenter.MsgCenterPresenter;
import com.welrerio.data.mvp.presenter.MsgCenterPresenterFactory;
import com.welrerio.data.mvp.presenter.MsgTypePresenter;
import com.welrerio.data.mvp.presenter.MsgTypePresenterFactory;
import com.welrerio.data.mvp.presenter.NewsPresenter;
import com.welrerio.data.mvp.presenter.NewsPresenterFactory;
import com.welrerio.data.mvp.presenter.SetBirthAddressPresenter;
import com.welrerio.data.mvp.presenter.SetBirthAddressPresenterFactory;
import com.welrerio.data.mvp.presenter.SplashPresenter;
import com.welrerio.data.mvp.presenter.SplashPresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidyActiveThreePresenter;
import com.welrerio.data.mvp.presenter.SubsidyActiveThreePresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidyInputPresenter;
import com.welrerio.data.mvp.presenter.SubsidyInputPresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidyNotifyNewPresenter;
import com.welrerio.data.mvp.presenter.SubsidyNotifyNewPresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidyNotifyPresenter;
import com.welrerio.data.mvp.presenter.SubsidyNotifyPresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidyPolicyNewPresenter;
import com.welrerio.data.mvp.presenter.SubsidyPolicyNewPresenterFactory;
import com.welrerio.data.mvp.presenter.SubsidySearchPresenter;
import com.welrerio.data.mvp.presenter.SubsidySearchPresenterFactory;
import com.welrerio.data.mvp.presenter.VerifyPeoplePresenter;
import com.welrerio.data.mvp.presenter.VerifyPeoplePresenterFactory;
import com.welrerio.phone.mvp.ui.SplashActivity;
import com.welrerio.phone.mvp.ui.SplashActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivity;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckRecordActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponCheckRecordActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponDetailActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity;
import com.welrerio.phone.mvp.ui.coupon.CouponMyActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.home.HomeActivity;
import com.welrerio.phone.mvp.ui.home.HomeActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.login.LoginActivity;
import com.welrerio.phone.mvp.ui.login.LoginActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.message.MsgCenterActivity;
import com.welrerio.phone.mvp.ui.message.MsgCenterActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity;
import com.welrerio.phone.mvp.ui.message.MsgTypeActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.news.NewsActivity;
import com.welrerio.phone.mvp.ui.news.NewsActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.setting.AbutUsActivity;
import com.welrerio.phone.mvp.ui.setting.AbutUsActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.setting.ChangeTelActivity;
import com.welrerio.phone.mvp.ui.setting.ChangeTelActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.setting.DestroyAccountActivity;
import com.welrerio.phone.mvp.ui.setting.DestroyAccountActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity;
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.web.WebBankActivity;
import com.welrerio.phone.mvp.ui.web.WebBankActivity_MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Component for the phone module. Each inject method fills an activity's injected members from
 * providers wired once in initialize. All of its data access goes through the single ApiService
 * exposed by the data-layer component passed to the builder.
 */
public final class AppComponentImpl implements com.welrerio.phone.injection.component.AppComponent {
  /**
   * Assigned first in initialize, because every model provider below is created from it.
   */
  private javax.inject.Provider<com.welrerio.data.repository.ApiService> repository;

  private javax.inject.Provider<AppInfoModel> appInfoModelProvider;

  private javax.inject.Provider<AppInfoPresenter> appInfoPresenterProvider;

  private javax.inject.Provider<HomeModel> homeModelProvider;

  private javax.inject.Provider<SplashPresenter> splashPresenterProvider;

  private dagger.MembersInjector<SplashActivity> splashActivityMembersInjector;

  private javax.inject.Provider<AccountModel> accountModelProvider;

  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;

  private javax.inject.Provider<MessageModel> messageModelProvider;

  private javax.inject.Provider<MsgTypePresenter> msgTypePresenterProvider;

  private dagger.MembersInjector<MsgTypeActivity> msgTypeActivityMembersInjector;

  private javax.inject.Provider<MsgCenterPresenter> msgCenterPresenterProvider;

  private dagger.MembersInjector<MsgCenterActivity> msgCenterActivityMembersInjector;

  private dagger.MembersInjector<AbutUsActivity> abutUsActivityMembersInjector;

  private javax.inject.Provider<AuthenticationModel> authenticationModelProvider;

  private javax.inject.Provider<AuthenticationPresenter> authenticationPresenterProvider;

  private dagger.MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  private javax.inject.Provider<SubsidyModel> subsidyModelProvider;

  private javax.inject.Provider<ApplySubsidyPresenter> applySubsidyPresenterProvider;

  private dagger.MembersInjector<ApplySubsidyActivity> applySubsidyActivityMembersInjector;

  private javax.inject.Provider<SubsidyInputModel> subsidyInputModelProvider;

  private javax.inject.Provider<SubsidyInputPresenter> subsidyInputPresenterProvider;

  private dagger.MembersInjector<SubsidyInputActivity> subsidyInputActivityMembersInjector;

  private javax.inject.Provider<SubsidyNotifyPresenter> subsidyNotifyPresenterProvider;

  private dagger.MembersInjector<SubsidyNotifyActivity> subsidyNotifyActivityMembersInjector;

  private javax.inject.Provider<BankModel> bankModelProvider;

  private javax.inject.Provider<BankServicePresenter> bankServicePresenterProvider;

  private dagger.MembersInjector<BankServiceActivity> bankServiceActivityMembersInjector;

  private javax.inject.Provider<BirthAddressModel> birthAddressModelProvider;

  private javax.inject.Provider<SetBirthAddressPresenter> setBirthAddressPresenterProvider;

  private dagger.MembersInjector<SetBirthAddressActivity> setBirthAddressActivityMembersInjector;

  private javax.inject.Provider<SubsidyNotifyNewPresenter> subsidyNotifyNewPresenterProvider;

  private dagger.MembersInjector<SubsidyNotifyNewActivity> subsidyNotifyNewActivityMembersInjector;

  private javax.inject.Provider<VerifyModel> verifyModelProvider;

  private javax.inject.Provider<VerifyPeoplePresenter> verifyPeoplePresenterProvider;

  private dagger.MembersInjector<VerifyPeopleActivity> verifyPeopleActivityMembersInjector;

  private javax.inject.Provider<ChangeTelPresenter> changeTelPresenterProvider;

  private dagger.MembersInjector<ChangeTelActivity> changeTelActivityMembersInjector;

  private dagger.MembersInjector<BankFunctionActivity> bankFunctionActivityMembersInjector;

  private javax.inject.Provider<BankApplyPresenter> bankApplyPresenterProvider;

  private dagger.MembersInjector<WebBankActivity> webBankActivityMembersInjector;

  private dagger.MembersInjector<BankApplyActivity> bankApplyActivityMembersInjector;

  private javax.inject.Provider<SubsidyPolicyNewPresenter> subsidyPolicyNewPresenterProvider;

  private dagger.MembersInjector<SubsidyPolicyNewActivity> subsidyPolicyNewActivityMembersInjector;

  private javax.inject.Provider<HomePresenter> homePresenterProvider;

  private dagger.MembersInjector<HomeActivity> homeActivityMembersInjector;

  private javax.inject.Provider<SubsidyActiveThreePresenter> subsidyActiveThreePresenterProvider;

  private dagger.MembersInjector<SubsidyActiveThreeActivity> subsidyActiveThreeActivityMembersInjector;

  private javax.inject.Provider<NewsModel> newsModelProvider;

  private javax.inject.Provider<NewsPresenter> newsPresenterProvider;

  private dagger.MembersInjector<NewsActivity> newsActivityMembersInjector;

  private javax.inject.Provider<DestroyAccountPresenter> destroyAccountPresenterProvider;

  private dagger.MembersInjector<DestroyAccountActivity> destroyAccountActivityMembersInjector;

  private javax.inject.Provider<BankPolicyPresenter> bankPolicyPresenterProvider;

  private dagger.MembersInjector<BankPolicyActivity> bankPolicyActivityMembersInjector;

  private javax.inject.Provider<SubsidySearchPresenter> subsidySearchPresenterProvider;

  private dagger.MembersInjector<SubsidySearchActivity> subsidySearchActivityMembersInjector;

  private javax.inject.Provider<CouponModel> couponModelProvider;

  private javax.inject.Provider<CouponMyPresenter> couponMyPresenterProvider;

  private dagger.MembersInjector<CouponMyActivity> couponMyActivityMembersInjector;

  private javax.inject.Provider<CouponCheckPresenter> couponCheckPresenterProvider;

  private dagger.MembersInjector<CouponCheckActivity> couponCheckActivityMembersInjector;

  private javax.inject.Provider<CouponDetailPresenter> couponDetailPresenterProvider;

  private dagger.MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;

  private javax.inject.Provider<CouponCheckRecordPresenter> couponCheckRecordPresenterProvider;

  private dagger.MembersInjector<CouponCheckRecordActivity> couponCheckRecordActivityMembersInjector;

  private javax.inject.Provider<BankLoanListPresenter> bankLoanListPresenterProvider;

  private dagger.MembersInjector<BankLoanListActivity> bankLoanListActivityMembersInjector;

  private javax.inject.Provider<BankInsureListPresenter> bankInsureListPresenterProvider;

  private dagger.MembersInjector<BankInsureListActivity> bankInsureListActivityMembersInjector;

  private javax.inject.Provider<BankMoneyListPresenter> bankMoneyListPresenterProvider;

  private dagger.MembersInjector<BankMoneyListActivity> bankMoneyListActivityMembersInjector;

  private javax.inject.Provider<BankDepositListPresenter> bankDepositListPresenterProvider;

  private dagger.MembersInjector<BankDepositListActivity> bankDepositListActivityMembersInjector;

  /**
   * Only reached through Builder.build(), which has already rejected a missing data-layer
   * component.
   */
  private AppComponentImpl(Builder builder) {
    // This check runs only when assertions are enabled. The real guard against a missing
    // dependency is the check in build().
    assert builder != null;
    initialize(builder);
  }

  /**
   * A fresh builder has no data-layer component set. build() fails until setAppModule has been
   * called.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Builds the whole provider graph once, when the component is constructed. Every provider is
   * handed to later create calls as a value, so it must be assigned before any line that uses it.
   * Moving a line above the assignment it depends on would pass null into that factory. For
   * example, loginPresenterProvider must exist before the ChangeTelActivity injector, and
   * verifyPeoplePresenterProvider before the SubsidyActiveThreeActivity injector.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Exposes the repository of the data component.
    this.repository =
        new Factory<com.welrerio.data.repository.ApiService>() {
          // The data-layer component is copied from the builder when initialize runs. Calling
          // setAppModule on the builder afterwards does not change a component that has already
          // been built.
          private final com.welrerio.data.dagger.component.AppComponent appModule =
              builder.appModule;

          @Override
          public com.welrerio.data.repository.ApiService get() {
            // getRepository() is called on every get(), not once at build time. A null from the
            // data component therefore surfaces as a NullPointerException with this message only
            // when something is first injected, not when build() runs.
            return Preconditions.checkNotNull(
                appModule.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The repository provider feeds twelve model providers: AppInfo, Home, Account, Message,
    // Authentication, Subsidy, SubsidyInput, Bank, BirthAddress, Verify, News and Coupon. Nothing
    // in this class wraps any of them in a caching or scoping provider, so every get() goes
    // straight to its factory.
    this.appInfoModelProvider = AppInfoModelFactory.create(repository);
    // noOp() means Dagger injects no fields on the presenter itself after constructing it. The
    // model provider is its only dependency wired here.
    this.appInfoPresenterProvider =
        AppInfoPresenterFactory.create(MembersInjectors.<AppInfoPresenter>noOp(), appInfoModelProvider);
    // Shared by the Splash and Home presenters, so it must be assigned before
    // splashPresenterProvider.
    this.homeModelProvider = HomeModelFactory.create(repository);
    this.splashPresenterProvider =
        SplashPresenterFactory.create(MembersInjectors.<SplashPresenter>noOp(), homeModelProvider);
    // SplashActivity takes two presenters. appInfoPresenterProvider is also reused by
    // AbutUsActivity, so both providers must be assigned before this line.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(appInfoPresenterProvider, splashPresenterProvider);
    // One account model provider backs three presenters: Login, ChangeTel and DestroyAccount.
    // Changing how it is built affects all three screens.
    this.accountModelProvider = AccountModelFactory.create(repository);
    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), accountModelProvider);
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    // Both the MsgType and MsgCenter presenters draw their model from this one provider.
    this.messageModelProvider = MessageModelFactory.create(repository);
    this.msgTypePresenterProvider =
        MsgTypePresenterFactory.create(MembersInjectors.<MsgTypePresenter>noOp(), messageModelProvider);
    this.msgTypeActivityMembersInjector =
        MsgTypeActivity_MembersInjector.create(msgTypePresenterProvider);
    this.msgCenterPresenterProvider =
        MsgCenterPresenterFactory.create(MembersInjectors.<MsgCenterPresenter>noOp(), messageModelProvider);
    this.msgCenterActivityMembersInjector =
        MsgCenterActivity_MembersInjector.create(msgCenterPresenterProvider);
    // AbutUsActivity uses the same AppInfo presenter provider as SplashActivity rather than one of
    // its own.
    this.abutUsActivityMembersInjector = AbutUsActivity_MembersInjector.create(appInfoPresenterProvider);
    this.authenticationModelProvider = AuthenticationModelFactory.create(repository);
    this.authenticationPresenterProvider =
        AuthenticationPresenterFactory.create(
            MembersInjectors.<AuthenticationPresenter>noOp(), authenticationModelProvider);
    this.authenticationActivityMembersInjector =
        AuthenticationActivity_MembersInjector.create(authenticationPresenterProvider);
    // Backs five presenters: ApplySubsidy, SubsidyNotify, SubsidyNotifyNew, SubsidyPolicyNew and
    // SubsidySearch. It must stay ahead of all of them.
    this.subsidyModelProvider = SubsidyModelFactory.create(repository);
    this.applySubsidyPresenterProvider =
        ApplySubsidyPresenterFactory.create(
            MembersInjectors.<ApplySubsidyPresenter>noOp(), subsidyModelProvider);
    this.applySubsidyActivityMembersInjector =
        ApplySubsidyActivity_MembersInjector.create(applySubsidyPresenterProvider);
    // Used by both the SubsidyInput and the SubsidyActiveThree presenters.
    this.subsidyInputModelProvider = SubsidyInputModelFactory.create(repository);
    this.subsidyInputPresenterProvider =
        SubsidyInputPresenterFactory.create(
            MembersInjectors.<SubsidyInputPresenter>noOp(), subsidyInputModelProvider);
    this.subsidyInputActivityMembersInjector =
        SubsidyInputActivity_MembersInjector.create(subsidyInputPresenterProvider);
    this.subsidyNotifyPresenterProvider =
        SubsidyNotifyPresenterFactory.create(
            MembersInjectors.<SubsidyNotifyPresenter>noOp(), subsidyModelProvider);
    this.subsidyNotifyActivityMembersInjector =
        SubsidyNotifyActivity_MembersInjector.create(subsidyNotifyPresenterProvider);
    // Backs seven presenters: BankService, BankApply, BankPolicy, BankLoanList, BankInsureList,
    // BankMoneyList and BankDepositList.
    this.bankModelProvider = BankModelFactory.create(repository);
    this.bankServicePresenterProvider =
        BankServicePresenterFactory.create(MembersInjectors.<BankServicePresenter>noOp(), bankModelProvider);
    this.bankServiceActivityMembersInjector =
        BankServiceActivity_MembersInjector.create(bankServicePresenterProvider);
    this.birthAddressModelProvider = BirthAddressModelFactory.create(repository);
    this.setBirthAddressPresenterProvider =
        SetBirthAddressPresenterFactory.create(
            MembersInjectors.<SetBirthAddressPresenter>noOp(), birthAddressModelProvider);
    this.setBirthAddressActivityMembersInjector =
        SetBirthAddressActivity_MembersInjector.create(setBirthAddressPresenterProvider);
    this.subsidyNotifyNewPresenterProvider =
        SubsidyNotifyNewPresenterFactory.create(
            MembersInjectors.<SubsidyNotifyNewPresenter>noOp(), subsidyModelProvider);
    this.subsidyNotifyNewActivityMembersInjector =
        SubsidyNotifyNewActivity_MembersInjector.create(subsidyNotifyNewPresenterProvider);
    this.verifyModelProvider = VerifyModelFactory.create(repository);
    this.verifyPeoplePresenterProvider =
        VerifyPeoplePresenterFactory.create(MembersInjectors.<VerifyPeoplePresenter>noOp(), verifyModelProvider);
    this.verifyPeopleActivityMembersInjector =
        VerifyPeopleActivity_MembersInjector.create(verifyPeoplePresenterProvider);
    this.changeTelPresenterProvider =
        ChangeTelPresenterFactory.create(MembersInjectors.<ChangeTelPresenter>noOp(), accountModelProvider);
    // ChangeTelActivity receives the login presenter as well as its own. Both come from
    // accountModelProvider, so this line depends on two earlier assignments.
    this.changeTelActivityMembersInjector =
        ChangeTelActivity_MembersInjector.create(loginPresenterProvider, changeTelPresenterProvider);
    // BankFunctionActivity has no presenter of its own. It reuses the BankService presenter
    // provider, so this line must stay after bankServicePresenterProvider is assigned.
    this.bankFunctionActivityMembersInjector =
        BankFunctionActivity_MembersInjector.create(bankServicePresenterProvider);
    this.bankApplyPresenterProvider =
        BankApplyPresenterFactory.create(MembersInjectors.<BankApplyPresenter>noOp(), bankModelProvider);
    // WebBankActivity and BankApplyActivity share one BankApply presenter provider. Changing that
    // provider affects both screens.
    this.webBankActivityMembersInjector = WebBankActivity_MembersInjector.create(bankApplyPresenterProvider);
    this.bankApplyActivityMembersInjector =
        BankApplyActivity_MembersInjector.create(bankApplyPresenterProvider);
    this.subsidyPolicyNewPresenterProvider =
        SubsidyPolicyNewPresenterFactory.create(
            MembersInjectors.<SubsidyPolicyNewPresenter>noOp(), subsidyModelProvider);
    this.subsidyPolicyNewActivityMembersInjector =
        SubsidyPolicyNewActivity_MembersInjector.create(subsidyPolicyNewPresenterProvider);
    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), homeModelProvider);
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
    this.subsidyActiveThreePresenterProvider =
        SubsidyActiveThreePresenterFactory.create(
            MembersInjectors.<SubsidyActiveThreePresenter>noOp(), subsidyInputModelProvider);
    // Mixes two unrelated presenter providers. The VerifyPeople one is assigned well above this
    // line, and subsidyActiveThreePresenterProvider is assigned just before it.
    this.subsidyActiveThreeActivityMembersInjector =
        SubsidyActiveThreeActivity_MembersInjector.create(
            verifyPeoplePresenterProvider, subsidyActiveThreePresenterProvider);
    this.newsModelProvider = NewsModelFactory.create(repository);
    this.newsPresenterProvider =
        NewsPresenterFactory.create(MembersInjectors.<NewsPresenter>noOp(), newsModelProvider);
    this.newsActivityMembersInjector = NewsActivity_MembersInjector.create(newsPresenterProvider);
    this.destroyAccountPresenterProvider =
        DestroyAccountPresenterFactory.create(
            MembersInjectors.<DestroyAccountPresenter>noOp(), accountModelProvider);
    this.destroyAccountActivityMembersInjector =
        DestroyAccountActivity_MembersInjector.create(destroyAccountPresenterProvider);
    this.bankPolicyPresenterProvider =
        BankPolicyPresenterFactory.create(MembersInjectors.<BankPolicyPresenter>noOp(), bankModelProvider);
    this.bankPolicyActivityMembersInjector =
        BankPolicyActivity_MembersInjector.create(bankPolicyPresenterProvider);
    this.subsidySearchPresenterProvider =
        SubsidySearchPresenterFactory.create(
            MembersInjectors.<SubsidySearchPresenter>noOp(), subsidyModelProvider);
    this.subsidySearchActivityMembersInjector =
        SubsidySearchActivity_MembersInjector.create(subsidySearchPresenterProvider);
    // Backs four presenters: CouponMy, CouponCheck, CouponDetail and CouponCheckRecord.
    this.couponModelProvider = CouponModelFactory.create(repository);
    this.couponMyPresenterProvider =
        CouponMyPresenterFactory.create(MembersInjectors.<CouponMyPresenter>noOp(), couponModelProvider);
    this.couponMyActivityMembersInjector =
        CouponMyActivity_MembersInjector.create(couponMyPresenterProvider);
    this.couponCheckPresenterProvider =
        CouponCheckPresenterFactory.create(MembersInjectors.<CouponCheckPresenter>noOp(), couponModelProvider);
    this.couponCheckActivityMembersInjector =
        CouponCheckActivity_MembersInjector.create(couponCheckPresenterProvider);
    this.couponDetailPresenterProvider =
        CouponDetailPresenterFactory.create(MembersInjectors.<CouponDetailPresenter>noOp(), couponModelProvider);
    this.couponDetailActivityMembersInjector =
        CouponDetailActivity_MembersInjector.create(couponDetailPresenterProvider);
    this.couponCheckRecordPresenterProvider =
        CouponCheckRecordPresenterFactory.create(
            MembersInjectors.<CouponCheckRecordPresenter>noOp(), couponModelProvider);
    this.couponCheckRecordActivityMembersInjector =
        CouponCheckRecordActivity_MembersInjector.create(couponCheckRecordPresenterProvider);
    this.bankLoanListPresenterProvider =
        BankLoanListPresenterFactory.create(MembersInjectors.<BankLoanListPresenter>noOp(), bankModelProvider);
    this.bankLoanListActivityMembersInjector =
        BankLoanListActivity_MembersInjector.create(bankLoanListPresenterProvider);
    this.bankInsureListPresenterProvider =
        BankInsureListPresenterFactory.create(
            MembersInjectors.<BankInsureListPresenter>noOp(), bankModelProvider);
    this.bankInsureListActivityMembersInjector =
        BankInsureListActivity_MembersInjector.create(bankInsureListPresenterProvider);
    this.bankMoneyListPresenterProvider =
        BankMoneyListPresenterFactory.create(MembersInjectors.<BankMoneyListPresenter>noOp(), bankModelProvider);
    this.bankMoneyListActivityMembersInjector =
        BankMoneyListActivity_MembersInjector.create(bankMoneyListPresenterProvider);
    this.bankDepositListPresenterProvider =
        BankDepositListPresenterFactory.create(
            MembersInjectors.<BankDepositListPresenter>noOp(), bankModelProvider);
    this.bankDepositListActivityMembersInjector =
        BankDepositListActivity_MembersInjector.create(bankDepositListPresenterProvider);
  }

  /**
   * Every inject method delegates to the members injector assigned in initialize. Calling one
   * before construction finishes is impossible, because initialize runs inside the constructor.
   */
  @Override
  public void inject(SplashActivity target) {
    splashActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MsgTypeActivity target) {
    msgTypeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MsgCenterActivity target) {
    msgCenterActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AbutUsActivity target) {
    abutUsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AuthenticationActivity target) {
    authenticationActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ApplySubsidyActivity target) {
    applySubsidyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidyInputActivity target) {
    subsidyInputActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidyNotifyActivity target) {
    subsidyNotifyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankServiceActivity target) {
    bankServiceActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SetBirthAddressActivity target) {
    setBirthAddressActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidyNotifyNewActivity target) {
    subsidyNotifyNewActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VerifyPeopleActivity target) {
    verifyPeopleActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChangeTelActivity target) {
    changeTelActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankFunctionActivity target) {
    bankFunctionActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WebBankActivity target) {
    webBankActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankApplyActivity target) {
    bankApplyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidyPolicyNewActivity target) {
    subsidyPolicyNewActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(HomeActivity target) {
    homeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidyActiveThreeActivity target) {
    subsidyActiveThreeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsActivity target) {
    newsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DestroyAccountActivity target) {
    destroyAccountActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankPolicyActivity target) {
    bankPolicyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SubsidySearchActivity target) {
    subsidySearchActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CouponMyActivity target) {
    couponMyActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CouponCheckActivity target) {
    couponCheckActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CouponDetailActivity target) {
    couponDetailActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CouponCheckRecordActivity target) {
    couponCheckRecordActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankLoanListActivity target) {
    bankLoanListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankInsureListActivity target) {
    bankInsureListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankMoneyListActivity target) {
    bankMoneyListActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankDepositListActivity target) {
    bankDepositListActivityMembersInjector.injectMembers(target);
  }

  /**
   * Collects the data-layer component before construction. The same builder may be built more than
   * once, and each build gets whatever component is set at that moment.
   */
  public static final class Builder {
    private com.welrerio.data.dagger.component.AppComponent appModule;

    private Builder() {}

    public com.welrerio.phone.injection.component.AppComponent build() {
      // Fails fast with IllegalStateException naming the missing type, rather than letting a null
      // reach initialize.
      if (appModule == null) {
        throw new IllegalStateException(
            com.welrerio.data.dagger.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own provider graph. Nothing is shared
      // between two built components except the data-layer component they were given.
      return new AppComponentImpl(this);
    }

    @Deprecated
    public Builder setActivityModule(com.welrerio.data.dagger.module.ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppModule(com.welrerio.data.dagger.component.AppComponent appModule) {
      // Null is rejected here with a NullPointerException, not deferred to build(). A second call
      // replaces the first value.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
