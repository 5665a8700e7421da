/*
 * Connects screen classes to presenters and data services by building a graph of providers from
 * one data-layer component. A Builder must receive that component through setAppComponent before
 * build() will work. The private constructor then runs initialize once. It wraps the component's
 * repository in a provider, derives the service providers from that repository, layers presenter
 * providers on top of those, and finally creates one members injector per activity type. Each
 * inject overload hands its target to the matching injector, which sets the target's injected
 * members from the providers it was created with. Provider fields are only assigned inside
 * initialize, so the graph is fixed once the component has been built.
 */
package com.welrerio.phone.injection;

import com.welrerio.data.api.AccountApi;
import com.welrerio.data.api.AccountApiFactory;
import com.welrerio.data.api.AppVersionService;
import com.welrerio.data.api.AppVersionServiceFactory;
import com.welrerio.data.api.IdentityService;
import com.welrerio.data.api.IdentityServiceFactory;
import com.welrerio.data.api.BankProductService;
import com.welrerio.data.api.BankProductServiceFactory;
import com.welrerio.data.api.AddressApi;
import com.welrerio.data.api.AddressApiFactory;
import com.welrerio.data.api.CouponService;
import com.welrerio.data.api.CouponServiceFactory;
import com.welrerio.data.api.ConfigApi;
import com.welrerio.data.api.ConfigApiFactory;
import com.welrerio.data.api.ProductApi;
import com.welrerio.data.api.ProductApiFactory;
import com.welrerio.data.api.AreaApi;
import com.welrerio.data.api.AreaApiFactory;
import com.welrerio.data.api.FileUploadApi;
import com.welrerio.data.api.FileUploadApiFactory;
import com.welrerio.data.api.RecordApi;
import com.welrerio.data.api.RecordApiFactory;
import com.welrerio.data.api.BizCheckService;
import com.welrerio.data.api.BizCheckServiceFactory;
import com.welrerio.data.presenter.DetailPresenter;
import com.welrerio.data.presenter.DetailPresenterFactory;
import com.welrerio.data.presenter.ApplyCheckPresenter;
import com.welrerio.data.presenter.ApplyCheckPresenterFactory;
import com.welrerio.data.presenter.IdentityVerifyPresenter;
import com.welrerio.data.presenter.IdentityVerifyPresenterFactory;
import com.welrerio.data.presenter.ApplyPresenter;
import com.welrerio.data.presenter.ApplyPresenterFactory;
import com.welrerio.data.presenter.ProductListPresenter;
import com.welrerio.data.presenter.ProductListPresenterFactory;
import com.welrerio.data.presenter.CategoryListPresenter;
import com.welrerio.data.presenter.CategoryListPresenterFactory;
import com.welrerio.data.presenter.BankLoanListPresenter;
import com.welrerio.data.presenter.BankLoanListPresenterFactory;
import com.welrerio.data.presenter.ReviewListPresenter;
import com.welrerio.data.presenter.ReviewListPresenterFactory;
import com.welrerio.data.presenter.PolicyPresenter;
import com.welrerio.data.presenter.ProfilePresenterFactory;
import com.welrerio.data.presenter.ActivityListPresenter;
import com.welrerio.data.presenter.ActivityListPresenterFactory;
import com.welrerio.data.presenter.FeedbackPresenter;
import com.welrerio.data.presenter.FeedbackPresenterFactory;
import com.welrerio.data.presenter.CouponDetailPresenterImpl;
import com.welrerio.data.presenter.SettingsFactory;
import com.welrerio.data.presenter.CouponPagePresenterImpl;
import com.welrerio.data.presenter.ProfileFactory;
import com.welrerio.data.presenter.CouponPresenter;
import com.welrerio.data.presenter.SettingPresenterFactory;
import com.welrerio.data.presenter.CouponListPresenterImpl;
import com.welrerio.data.presenter.MessageFactory;
import com.welrerio.data.presenter.AccountPresenterImpl;
import com.welrerio.data.presenter.DetailFactory;
import com.welrerio.data.presenter.HomePresenter;
import com.welrerio.data.presenter.HomePresenterFactory;
import com.welrerio.data.presenter.LoginPresenter;
import com.welrerio.data.presenter.LoginPresenterFactory;
import com.welrerio.data.presenter.ListPresenter;
import com.welrerio.data.presenter.ListPresenterFactory;
import com.welrerio.data.presenter.ItemListPresenter;
import com.welrerio.data.presenter.ItemListPresenterFactory;
import com.welrerio.data.presenter.RefreshPresenter;
import com.welrerio.data.presenter.RefreshPresenterFactory;
import com.welrerio.data.presenter.SocialSecurityPresenter;
import com.welrerio.data.presenter.SocialSecurityPresenterFactory;
import com.welrerio.data.presenter.LatestItemPresenter;
import com.welrerio.data.presenter.LatestItemPresenterFactory;
import com.welrerio.data.presenter.IdCardUploadPresenter;
import com.welrerio.data.presenter.IdCardUploadPresenterFactory;
import com.welrerio.data.presenter.ApplySubmitPresenter;
import com.welrerio.data.presenter.ApplySubmitPresenterFactory;
import com.welrerio.data.presenter.ProjectListPresenter;
import com.welrerio.data.presenter.ProjectListPresenterFactory;
import com.welrerio.data.presenter.AreaListPresenter;
import com.welrerio.data.presenter.AreaListPresenterFactory;
import com.welrerio.data.presenter.TownListPresenter;
import com.welrerio.data.presenter.TownListPresenterFactory;
import com.welrerio.data.presenter.StreetListPresenter;
import com.welrerio.data.presenter.StreetListPresenterFactory;
import com.welrerio.data.presenter.FaceVerifyPresenter;
import com.welrerio.data.presenter.FaceVerifyPresenterFactory;
import com.welrerio.phone.mvp.ui.SplashActivity;
import com.welrerio.phone.mvp.ui.SplashActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity;
import com.welrerio.phone.mvp.ui.authentication.AuthenticationActivity_MembersInjector;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivity;
import com.welrerio.phone.mvp.ui.authentication.SetBirthAddressActivityInjector;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivity;
import com.welrerio.phone.mvp.ui.bank.BankApplyActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivity;
import com.welrerio.phone.mvp.ui.bank.BankDepositListActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivity;
import com.welrerio.phone.mvp.ui.bank.BankFunctionActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivity;
import com.welrerio.phone.mvp.ui.bank.BankInsureListActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivity;
import com.welrerio.phone.mvp.ui.bank.BankLoanListActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivity;
import com.welrerio.phone.mvp.ui.bank.BankMoneyListActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivity;
import com.welrerio.phone.mvp.ui.bank.BankPolicyActivityMembersInjector;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivity;
import com.welrerio.phone.mvp.ui.bank.BankServiceActivityMembersInjector;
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
import com.welrerio.phone.mvp.ui.subsidy.ApplySubsidyActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyActiveThreeActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyInputActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyNotifyNewActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidyPolicyNewActivityInjector;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivity;
import com.welrerio.phone.mvp.ui.subsidy.SubsidySearchActivityInjector;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivity;
import com.welrerio.phone.mvp.ui.verify.VerifyPeopleActivityInjector;
import com.welrerio.phone.mvp.ui.web.WebBankActivity;
import com.welrerio.phone.mvp.ui.web.WebBankMembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

/**
 * Implements the phone-side AppComponent. Instances come only through Builder.build because the
 * constructor is private.
 */
public final class AppComponentImpl implements com.welrerio.phone.injection.component.AppComponent {
  /**
   * The common upstream for all twelve service providers assigned in initialize. Its get() asks
   * the data-layer component again on each call, and nothing in this class keeps the result.
   */
  private javax.inject.Provider<com.welrerio.data.repository.ApiService> repository;

  /**
   * Feeds only the DetailPresenter provider below.
   */
  private javax.inject.Provider<AppVersionService> appInfoModelProvider;

  /**
   * Used by two injectors: the one for SplashActivity and the one for AbutUsActivity.
   */
  private javax.inject.Provider<DetailPresenter> appInfoPresenterProvider;

  /**
   * Feeds two presenter providers, LatestItemPresenter for the splash screen and HomePresenter for
   * the home screen.
   */
  private javax.inject.Provider<ConfigApi> homeModelProvider;

  private javax.inject.Provider<LatestItemPresenter> splashPresenterProvider;

  private dagger.MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Feeds three presenter providers: LoginPresenter, FeedbackPresenter and AccountPresenterImpl.
   */
  private javax.inject.Provider<AccountApi> accountModelProvider;

  /**
   * Used by two injectors: the one for LoginActivity and the one for ChangeTelActivity.
   */
  private javax.inject.Provider<LoginPresenter> loginPresenterProvider;

  private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;

  /**
   * Feeds two presenter providers, ItemListPresenter and ListPresenter, so both message screens
   * reach data through this same provider.
   */
  private javax.inject.Provider<ProductApi> messageModelProvider;

  private javax.inject.Provider<ItemListPresenter> msgTypePresenterProvider;

  private dagger.MembersInjector<MsgTypeActivity> msgTypeActivityMembersInjector;

  private javax.inject.Provider<ListPresenter> msgCenterPresenterProvider;

  private dagger.MembersInjector<MsgCenterActivity> msgCenterActivityMembersInjector;

  private dagger.MembersInjector<AbutUsActivity> abutUsActivityMembersInjector;

  private javax.inject.Provider<IdentityService> authenticationModelProvider;

  private javax.inject.Provider<IdentityVerifyPresenter> authenticationPresenterProvider;

  private dagger.MembersInjector<AuthenticationActivity> authenticationActivityMembersInjector;

  /**
   * Feeds five presenter providers: ApplyCheck, AreaList, ProjectList, TownList and StreetList.
   */
  private javax.inject.Provider<RecordApi> subsidyModelProvider;

  private javax.inject.Provider<ApplyCheckPresenter> applySubsidyPresenterProvider;

  private dagger.MembersInjector<ApplySubsidyActivity> applySubsidyActivityMembersInjector;

  /**
   * Feeds two presenter providers, ApplySubmitPresenter and IdCardUploadPresenter.
   */
  private javax.inject.Provider<FileUploadApi> subsidyInputModelProvider;

  private javax.inject.Provider<ApplySubmitPresenter> subsidyInputPresenterProvider;

  private dagger.MembersInjector<SubsidyInputActivity> subsidyInputActivityMembersInjector;

  private javax.inject.Provider<AreaListPresenter> subsidyNotifyPresenterProvider;

  private dagger.MembersInjector<SubsidyNotifyActivity> subsidyNotifyActivityMembersInjector;

  /**
   * Feeds seven presenter providers: ActivityList, Apply, Policy, BankLoanList, CategoryList,
   * ReviewList and ProductList.
   */
  private javax.inject.Provider<BankProductService> bankModelProvider;

  /**
   * Used by two injectors: the one for BankServiceActivity and the one for BankFunctionActivity.
   */
  private javax.inject.Provider<ActivityListPresenter> bankServicePresenterProvider;

  private dagger.MembersInjector<BankServiceActivity> bankServiceActivityMembersInjector;

  private javax.inject.Provider<AddressApi> birthAddressModelProvider;

  private javax.inject.Provider<SocialSecurityPresenter> setBirthAddressPresenterProvider;

  private dagger.MembersInjector<SetBirthAddressActivity> setBirthAddressActivityMembersInjector;

  private javax.inject.Provider<ProjectListPresenter> subsidyNotifyNewPresenterProvider;

  private dagger.MembersInjector<SubsidyNotifyNewActivity> subsidyNotifyNewActivityMembersInjector;

  private javax.inject.Provider<BizCheckService> verifyModelProvider;

  /**
   * Used by two injectors: the one for VerifyPeopleActivity and the one for
   * SubsidyActiveThreeActivity.
   */
  private javax.inject.Provider<FaceVerifyPresenter> verifyPeoplePresenterProvider;

  private dagger.MembersInjector<VerifyPeopleActivity> verifyPeopleActivityMembersInjector;

  private javax.inject.Provider<FeedbackPresenter> changeTelPresenterProvider;

  private dagger.MembersInjector<ChangeTelActivity> changeTelActivityMembersInjector;

  private dagger.MembersInjector<BankFunctionActivity> bankFunctionActivityMembersInjector;

  /**
   * Used by two injectors: the one for WebBankActivity and the one for BankApplyActivity.
   */
  private javax.inject.Provider<ApplyPresenter> bankApplyPresenterProvider;

  private dagger.MembersInjector<WebBankActivity> webBankActivityMembersInjector;

  private dagger.MembersInjector<BankApplyActivity> bankApplyActivityMembersInjector;

  private javax.inject.Provider<TownListPresenter> subsidyPolicyNewPresenterProvider;

  private dagger.MembersInjector<SubsidyPolicyNewActivity> subsidyPolicyNewActivityMembersInjector;

  private javax.inject.Provider<HomePresenter> homePresenterProvider;

  private dagger.MembersInjector<HomeActivity> homeActivityMembersInjector;

  private javax.inject.Provider<IdCardUploadPresenter> subsidyActiveThreePresenterProvider;

  private dagger.MembersInjector<SubsidyActiveThreeActivity> subsidyActiveThreeActivityMembersInjector;

  private javax.inject.Provider<AreaApi> newsModelProvider;

  private javax.inject.Provider<RefreshPresenter> newsPresenterProvider;

  private dagger.MembersInjector<NewsActivity> newsActivityMembersInjector;

  private javax.inject.Provider<AccountPresenterImpl> destroyAccountPresenterProvider;

  private dagger.MembersInjector<DestroyAccountActivity> destroyAccountActivityMembersInjector;

  private javax.inject.Provider<PolicyPresenter> bankPolicyPresenterProvider;

  private dagger.MembersInjector<BankPolicyActivity> bankPolicyActivityMembersInjector;

  private javax.inject.Provider<StreetListPresenter> subsidySearchPresenterProvider;

  private dagger.MembersInjector<SubsidySearchActivity> subsidySearchActivityMembersInjector;

  /**
   * Feeds four coupon presenter providers: CouponListPresenterImpl, CouponDetailPresenterImpl,
   * CouponPresenter and CouponPagePresenterImpl.
   */
  private javax.inject.Provider<CouponService> couponModelProvider;

  private javax.inject.Provider<CouponListPresenterImpl> couponMyPresenterProvider;

  private dagger.MembersInjector<CouponMyActivity> couponMyActivityMembersInjector;

  private javax.inject.Provider<CouponDetailPresenterImpl> couponCheckPresenterProvider;

  private dagger.MembersInjector<CouponCheckActivity> couponCheckActivityMembersInjector;

  private javax.inject.Provider<CouponPresenter> couponDetailPresenterProvider;

  private dagger.MembersInjector<CouponDetailActivity> couponDetailActivityMembersInjector;

  private javax.inject.Provider<CouponPagePresenterImpl> couponCheckRecordPresenterProvider;

  private dagger.MembersInjector<CouponCheckRecordActivity> couponCheckRecordActivityMembersInjector;

  private javax.inject.Provider<BankLoanListPresenter> bankLoanListPresenterProvider;

  private dagger.MembersInjector<BankLoanListActivity> bankLoanListActivityMembersInjector;

  private javax.inject.Provider<CategoryListPresenter> bankInsureListPresenterProvider;

  private dagger.MembersInjector<BankInsureListActivity> bankInsureListActivityMembersInjector;

  private javax.inject.Provider<ReviewListPresenter> bankMoneyListPresenterProvider;

  private dagger.MembersInjector<BankMoneyListActivity> bankMoneyListActivityMembersInjector;

  private javax.inject.Provider<ProductListPresenter> bankDepositListPresenterProvider;

  private dagger.MembersInjector<BankDepositListActivity> bankDepositListActivityMembersInjector;

  /**
   * Private, so a component can only exist after Builder.build has confirmed that the data-layer
   * component is set.
   */
  private AppComponentImpl(Builder builder) {
    // This check runs only when the JVM has assertions enabled. build() passes its own builder, so
    // the argument is not null on that path.
    assert builder != null;
    // All wiring has to finish here, before any inject call, because every inject method reads an
    // injector field that only initialize assigns.
    initialize(builder);
  }

  /**
   * A fresh builder has no data-layer component set. build() fails until setAppComponent has been
   * called.
   */
  public static Builder newBuilder() {
    // Each call returns a separate builder. Components built from different builders create their
    // own provider objects.
    return new Builder();
  }

  /**
   * Builds the graph in dependency order. Each create call receives the current value of the
   * fields passed to it, so a provider must be assigned before any later line hands it on. For
   * example, moving the accountModelProvider assignment below loginPresenterProvider would give
   * LoginPresenterFactory.create a null model provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Exposes the repository of the data component.
    this.repository =
        new Factory<com.welrerio.data.repository.ApiService>() {
          // The data-layer component is copied from the builder when initialize runs. Calling
          // setAppComponent on the builder afterwards does not change a component that has already
          // been built.
          private final com.welrerio.data.dagger.component.AppComponent appComponent =
              builder.appComponent;

          // Called whenever a downstream provider needs the repository. It reads from the
          // component captured at initialize time, not from the builder's current field.
          @Override
          public com.welrerio.data.repository.ApiService get() {
            // If getRepository returns null, checkNotNull throws a NullPointerException with this
            // message, so null is never handed to a service provider.
            return Preconditions.checkNotNull(
                appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every service provider is created from the same repository provider. Changing how the
    // repository is obtained therefore affects all of them at once.
    this.appInfoModelProvider = AppVersionServiceFactory.create(repository);
    // The no-op members injector means nothing is injected into the presenter after its factory
    // creates it. The AppVersionService provider is its only other input.
    this.appInfoPresenterProvider =
        DetailPresenterFactory.create(MembersInjectors.<DetailPresenter>noOp(), appInfoModelProvider);
    this.homeModelProvider = ConfigApiFactory.create(repository);
    this.splashPresenterProvider =
        LatestItemPresenterFactory.create(MembersInjectors.<LatestItemPresenter>noOp(), homeModelProvider);
    // SplashActivity's injector takes two presenter providers, one backed by AppVersionService and
    // one by ConfigApi. Both must be assigned above this line.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(appInfoPresenterProvider, splashPresenterProvider);
    this.accountModelProvider = AccountApiFactory.create(repository);
    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.<LoginPresenter>noOp(), accountModelProvider);
    // LoginActivity gets only the LoginPresenter provider, which is backed by the account API
    // provider.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(loginPresenterProvider);
    this.messageModelProvider = ProductApiFactory.create(repository);
    this.msgTypePresenterProvider =
        ItemListPresenterFactory.create(MembersInjectors.<ItemListPresenter>noOp(), messageModelProvider);
    this.msgTypeActivityMembersInjector =
        MsgTypeActivity_MembersInjector.create(msgTypePresenterProvider);
    // Reuses messageModelProvider, which was created for the item-list presenter, instead of
    // building a second ProductApi provider.
    this.msgCenterPresenterProvider =
        ListPresenterFactory.create(MembersInjectors.<ListPresenter>noOp(), messageModelProvider);
    this.msgCenterActivityMembersInjector =
        MsgCenterActivity_MembersInjector.create(msgCenterPresenterProvider);
    // AbutUsActivity has no presenter provider of its own. It reuses the DetailPresenter provider
    // already built for SplashActivity.
    this.abutUsActivityMembersInjector = AbutUsActivity_MembersInjector.create(appInfoPresenterProvider);
    this.authenticationModelProvider = IdentityServiceFactory.create(repository);
    this.authenticationPresenterProvider =
        IdentityVerifyPresenterFactory.create(
            MembersInjectors.<IdentityVerifyPresenter>noOp(), authenticationModelProvider);
    this.authenticationActivityMembersInjector =
        AuthenticationActivity_MembersInjector.create(authenticationPresenterProvider);
    // The RecordApi provider assigned here is read again later by the area, project, town and
    // street list presenter providers, so it has to stay ahead of all of them.
    this.subsidyModelProvider = RecordApiFactory.create(repository);
    this.applySubsidyPresenterProvider =
        ApplyCheckPresenterFactory.create(
            MembersInjectors.<ApplyCheckPresenter>noOp(), subsidyModelProvider);
    this.applySubsidyActivityMembersInjector =
        ApplySubsidyActivityInjector.create(applySubsidyPresenterProvider);
    // This FileUploadApi provider is also read later by IdCardUploadPresenterFactory, so it must
    // be assigned before that call.
    this.subsidyInputModelProvider = FileUploadApiFactory.create(repository);
    this.subsidyInputPresenterProvider =
        ApplySubmitPresenterFactory.create(
            MembersInjectors.<ApplySubmitPresenter>noOp(), subsidyInputModelProvider);
    this.subsidyInputActivityMembersInjector =
        SubsidyInputActivityInjector.create(subsidyInputPresenterProvider);
    // Backed by subsidyModelProvider rather than a new service, so SubsidyNotifyActivity and
    // ApplySubsidyActivity share the same RecordApi provider.
    this.subsidyNotifyPresenterProvider =
        AreaListPresenterFactory.create(
            MembersInjectors.<AreaListPresenter>noOp(), subsidyModelProvider);
    this.subsidyNotifyActivityMembersInjector =
        SubsidyNotifyActivityInjector.create(subsidyNotifyPresenterProvider);
    // The bank service provider assigned here backs every bank-related presenter provider below,
    // so its position ahead of them matters.
    this.bankModelProvider = BankProductServiceFactory.create(repository);
    this.bankServicePresenterProvider =
        ActivityListPresenterFactory.create(MembersInjectors.<ActivityListPresenter>noOp(), bankModelProvider);
    this.bankServiceActivityMembersInjector =
        BankServiceActivityMembersInjector.create(bankServicePresenterProvider);
    // The AddressApi provider is used only by the SocialSecurityPresenter provider on the next
    // line.
    this.birthAddressModelProvider = AddressApiFactory.create(repository);
    this.setBirthAddressPresenterProvider =
        SocialSecurityPresenterFactory.create(
            MembersInjectors.<SocialSecurityPresenter>noOp(), birthAddressModelProvider);
    this.setBirthAddressActivityMembersInjector =
        SetBirthAddressActivityInjector.create(setBirthAddressPresenterProvider);
    this.subsidyNotifyNewPresenterProvider =
        ProjectListPresenterFactory.create(
            MembersInjectors.<ProjectListPresenter>noOp(), subsidyModelProvider);
    this.subsidyNotifyNewActivityMembersInjector =
        SubsidyNotifyNewActivityInjector.create(subsidyNotifyNewPresenterProvider);
    // The BizCheckService provider is used only by the FaceVerifyPresenter provider, which
    // SubsidyActiveThreeActivity later reuses.
    this.verifyModelProvider = BizCheckServiceFactory.create(repository);
    this.verifyPeoplePresenterProvider =
        FaceVerifyPresenterFactory.create(MembersInjectors.<FaceVerifyPresenter>noOp(), verifyModelProvider);
    this.verifyPeopleActivityMembersInjector =
        VerifyPeopleActivityInjector.create(verifyPeoplePresenterProvider);
    // FeedbackPresenter shares accountModelProvider with LoginPresenter and AccountPresenterImpl.
    this.changeTelPresenterProvider =
        FeedbackPresenterFactory.create(MembersInjectors.<FeedbackPresenter>noOp(), accountModelProvider);
    // ChangeTelActivity receives two providers. loginPresenterProvider was assigned earlier for
    // LoginActivity, and the feedback provider was assigned just above.
    this.changeTelActivityMembersInjector =
        ChangeTelActivity_MembersInjector.create(loginPresenterProvider, changeTelPresenterProvider);
    // BankFunctionActivity reuses the ActivityListPresenter provider built for BankServiceActivity
    // instead of getting its own.
    this.bankFunctionActivityMembersInjector =
        BankFunctionActivityMembersInjector.create(bankServicePresenterProvider);
    this.bankApplyPresenterProvider =
        ApplyPresenterFactory.create(MembersInjectors.<ApplyPresenter>noOp(), bankModelProvider);
    // WebBankActivity and the BankApplyActivity injector on the next line both take this one
    // ApplyPresenter provider.
    this.webBankActivityMembersInjector = WebBankMembersInjector.create(bankApplyPresenterProvider);
    this.bankApplyActivityMembersInjector =
        BankApplyActivityMembersInjector.create(bankApplyPresenterProvider);
    // Another consumer of subsidyModelProvider. This one yields TownListPresenter for
    // SubsidyPolicyNewActivity.
    this.subsidyPolicyNewPresenterProvider =
        TownListPresenterFactory.create(
            MembersInjectors.<TownListPresenter>noOp(), subsidyModelProvider);
    this.subsidyPolicyNewActivityMembersInjector =
        SubsidyPolicyNewActivityInjector.create(subsidyPolicyNewPresenterProvider);
    // Backed by homeModelProvider, the same ConfigApi provider that feeds the splash screen's
    // LatestItemPresenter.
    this.homePresenterProvider =
        HomePresenterFactory.create(MembersInjectors.<HomePresenter>noOp(), homeModelProvider);
    this.homeActivityMembersInjector = HomeActivity_MembersInjector.create(homePresenterProvider);
    this.subsidyActiveThreePresenterProvider =
        IdCardUploadPresenterFactory.create(
            MembersInjectors.<IdCardUploadPresenter>noOp(), subsidyInputModelProvider);
    // SubsidyActiveThreeActivity needs two providers built earlier: FaceVerifyPresenter from the
    // verify service and IdCardUploadPresenter from the file-upload service.
    this.subsidyActiveThreeActivityMembersInjector =
        SubsidyActiveThreeActivityInjector.create(
            verifyPeoplePresenterProvider, subsidyActiveThreePresenterProvider);
    // The AreaApi provider is used only by the RefreshPresenter provider for NewsActivity.
    this.newsModelProvider = AreaApiFactory.create(repository);
    this.newsPresenterProvider =
        RefreshPresenterFactory.create(MembersInjectors.<RefreshPresenter>noOp(), newsModelProvider);
    this.newsActivityMembersInjector = NewsActivity_MembersInjector.create(newsPresenterProvider);
    // DetailFactory yields AccountPresenterImpl backed by the account API provider. That makes it
    // the third presenter provider to use accountModelProvider.
    this.destroyAccountPresenterProvider =
        DetailFactory.create(
            MembersInjectors.<AccountPresenterImpl>noOp(), accountModelProvider);
    this.destroyAccountActivityMembersInjector =
        DestroyAccountActivity_MembersInjector.create(destroyAccountPresenterProvider);
    // ProfilePresenterFactory yields PolicyPresenter backed by the bank service provider.
    this.bankPolicyPresenterProvider =
        ProfilePresenterFactory.create(MembersInjectors.<PolicyPresenter>noOp(), bankModelProvider);
    this.bankPolicyActivityMembersInjector =
        BankPolicyActivityMembersInjector.create(bankPolicyPresenterProvider);
    // The last consumer of subsidyModelProvider. It yields StreetListPresenter for
    // SubsidySearchActivity.
    this.subsidySearchPresenterProvider =
        StreetListPresenterFactory.create(
            MembersInjectors.<StreetListPresenter>noOp(), subsidyModelProvider);
    this.subsidySearchActivityMembersInjector =
        SubsidySearchActivityInjector.create(subsidySearchPresenterProvider);
    // The coupon service provider must be assigned before the four coupon presenter providers that
    // follow.
    this.couponModelProvider = CouponServiceFactory.create(repository);
    // MessageFactory yields CouponListPresenterImpl for CouponMyActivity.
    this.couponMyPresenterProvider =
        MessageFactory.create(MembersInjectors.<CouponListPresenterImpl>noOp(), couponModelProvider);
    this.couponMyActivityMembersInjector =
        CouponMyActivity_MembersInjector.create(couponMyPresenterProvider);
    // SettingsFactory yields CouponDetailPresenterImpl, which is injected into
    // CouponCheckActivity.
    this.couponCheckPresenterProvider =
        SettingsFactory.create(MembersInjectors.<CouponDetailPresenterImpl>noOp(), couponModelProvider);
    this.couponCheckActivityMembersInjector =
        CouponCheckActivity_MembersInjector.create(couponCheckPresenterProvider);
    // SettingPresenterFactory yields CouponPresenter, which is injected into CouponDetailActivity.
    this.couponDetailPresenterProvider =
        SettingPresenterFactory.create(MembersInjectors.<CouponPresenter>noOp(), couponModelProvider);
    this.couponDetailActivityMembersInjector =
        CouponDetailActivity_MembersInjector.create(couponDetailPresenterProvider);
    // ProfileFactory yields CouponPagePresenterImpl, which is injected into
    // CouponCheckRecordActivity.
    this.couponCheckRecordPresenterProvider =
        ProfileFactory.create(
            MembersInjectors.<CouponPagePresenterImpl>noOp(), couponModelProvider);
    this.couponCheckRecordActivityMembersInjector =
        CouponCheckRecordActivity_MembersInjector.create(couponCheckRecordPresenterProvider);
    // The remaining four bank list presenters are each backed by bankModelProvider, and each has
    // its own activity injector.
    this.bankLoanListPresenterProvider =
        BankLoanListPresenterFactory.create(MembersInjectors.<BankLoanListPresenter>noOp(), bankModelProvider);
    this.bankLoanListActivityMembersInjector =
        BankLoanListActivityMembersInjector.create(bankLoanListPresenterProvider);
    this.bankInsureListPresenterProvider =
        CategoryListPresenterFactory.create(
            MembersInjectors.<CategoryListPresenter>noOp(), bankModelProvider);
    this.bankInsureListActivityMembersInjector =
        BankInsureListActivityMembersInjector.create(bankInsureListPresenterProvider);
    this.bankMoneyListPresenterProvider =
        ReviewListPresenterFactory.create(MembersInjectors.<ReviewListPresenter>noOp(), bankModelProvider);
    this.bankMoneyListActivityMembersInjector =
        BankMoneyListActivityMembersInjector.create(bankMoneyListPresenterProvider);
    this.bankDepositListPresenterProvider =
        ProductListPresenterFactory.create(
            MembersInjectors.<ProductListPresenter>noOp(), bankModelProvider);
    // This is the last assignment. After it, every injector field read by an inject method below
    // is set.
    this.bankDepositListActivityMembersInjector =
        BankDepositListActivityMembersInjector.create(bankDepositListPresenterProvider);
  }

  /**
   * Each inject overload only delegates to the injector built in initialize. The overload is
   * chosen at compile time from the argument's declared type.
   */
  @Override
  public void inject(SplashActivity target) {
    // Sets SplashActivity's injected members from both the DetailPresenter and LatestItemPresenter
    // providers.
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
    // This injector draws on two presenter providers, LoginPresenter and FeedbackPresenter.
    changeTelActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BankFunctionActivity target) {
    bankFunctionActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WebBankActivity target) {
    // Shares its ApplyPresenter provider with the BankApplyActivity injector.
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
    // This injector draws on two presenter providers, FaceVerifyPresenter and
    // IdCardUploadPresenter.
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
   * Collects the single required dependency. Calling build() again on the same builder creates a
   * new component with its own providers over the same data-layer component.
   */
  public static final class Builder {
    /**
     * Stays null until setAppComponent succeeds, and build() checks it.
     */
    private com.welrerio.data.dagger.component.AppComponent appComponent;

    /**
     * Private, so builders are obtained only through newBuilder.
     */
    private Builder() {}

    public com.welrerio.phone.injection.component.AppComponent build() {
      // Fails at build time instead of at first injection. Without this check the repository
      // factory would hold null and throw a NullPointerException on its first get().
      if (appComponent == null) {
        // The message names the missing type by its canonical class name.
        throw new IllegalStateException(
            com.welrerio.data.dagger.component.AppComponent.class.getCanonicalName() + " must be set");
      }
      // The constructor reads appComponent once, during initialize. Later changes to this builder
      // do not reach the returned component.
      return new AppComponentImpl(this);
    }

    @Deprecated
    public Builder setActivityModule(com.welrerio.data.dagger.module.ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder setAppComponent(com.welrerio.data.dagger.component.AppComponent appComponent) {
      // checkNotNull throws before the assignment on null input, so any earlier value is kept.
      // Returning this lets the call be chained straight into build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
