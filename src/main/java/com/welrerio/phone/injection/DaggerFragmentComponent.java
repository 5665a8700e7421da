/*
 * Wires the providers and members injectors that fill the injected members of ten fragment types.
 * One ApiService provider reads from the AppComponent and is wrapped into service providers, those
 * into presenter providers, and the presenter providers into one members injector per fragment.
 * initialize builds all of this once, from the constructor. Each inject overload only passes its
 * fragment to the matching injector. Instances come from builder(), which must be given an
 * AppComponent before build().
 */
package com.welrerio.phone.injection;

import com.welrerio.data.dagger.component.AppComponent;
import com.welrerio.data.dagger.module.FragmentModule;
import com.welrerio.data.api.AreaApi;
import com.welrerio.data.api.AreaApiFactory;
import com.welrerio.data.api.BankProductService;
import com.welrerio.data.api.BankProductServiceFactory;
import com.welrerio.data.api.ConfigApi;
import com.welrerio.data.api.ConfigApiFactory;
import com.welrerio.data.api.AddressInteractor;
import com.welrerio.data.api.ExtraServiceFactory;
import com.welrerio.data.api.HomeService;
import com.welrerio.data.api.HomeServiceFactory;
import com.welrerio.data.api.ProductApi;
import com.welrerio.data.api.ProductApiFactory;
import com.welrerio.data.api.ProfileApi;
import com.welrerio.data.api.ProfileApiFactory;
import com.welrerio.data.api.RecordApi;
import com.welrerio.data.api.RecordApiFactory;
import com.welrerio.data.presenter.AccountPresenter;
import com.welrerio.data.presenter.AccountPresenterFactory;
import com.welrerio.data.presenter.AreaListPresenter;
import com.welrerio.data.presenter.AreaListPresenterFactory;
import com.welrerio.data.presenter.ClientFactory;
import com.welrerio.data.presenter.GoodsListPresenterImpl;
import com.welrerio.data.presenter.ConfigPresenterFactory;
import com.welrerio.data.presenter.CountPresenter;
import com.welrerio.data.presenter.CountPresenterFactory;
import com.welrerio.data.presenter.AreaListPresenterImpl;
import com.welrerio.data.presenter.NoticeFactory;
import com.welrerio.data.presenter.NoticePresenter;
import com.welrerio.data.presenter.PersonInfoPresenter;
import com.welrerio.data.presenter.PersonInfoPresenterFactory;
import com.welrerio.data.presenter.QueryPresenter;
import com.welrerio.data.presenter.QueryPresenterFactory;
import com.welrerio.data.presenter.RecordListPresenter;
import com.welrerio.data.presenter.RecordListPresenterFactory;
import com.welrerio.data.presenter.TownListPresenter;
import com.welrerio.data.presenter.TownListPresenterFactory;
import com.welrerio.data.presenter.AddressPresenterImpl;
import com.welrerio.data.presenter.WelfareDetailPresenterFactory;
import com.welrerio.data.repository.ApiService;
import com.welrerio.phone.mvp.ui.fragment.ApplyBankRecordFragment;
import com.welrerio.phone.mvp.ui.fragment.ApplyBankRecordFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.ApplySubsidyRecordFragment;
import com.welrerio.phone.mvp.ui.fragment.ApplySubsidyRecordFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.GovernmentPublishFragment;
import com.welrerio.phone.mvp.ui.fragment.GovernmentPublishFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.HomeFragment;
import com.welrerio.phone.mvp.ui.fragment.HomeFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.MyFragment;
import com.welrerio.phone.mvp.ui.fragment.MyFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.NewsItemFragment;
import com.welrerio.phone.mvp.ui.fragment.NewsItemFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.PublishFragment;
import com.welrerio.phone.mvp.ui.fragment.PublishFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.PublishItemFragment;
import com.welrerio.phone.mvp.ui.fragment.PublishItemFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.SubsidyNotifyFragment;
import com.welrerio.phone.mvp.ui.fragment.SubsidyNotifyFragment_MembersInjector;
import com.welrerio.phone.mvp.ui.fragment.SubsidyPolicyFragment;
import com.welrerio.phone.mvp.ui.fragment.SubsidyPolicyFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent. Every provider and injector is a plain field that initialize sets
 * once and nothing reassigns later.
 */
public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Root of the graph: every service provider below is built from this one.
   */
  private Provider<ApiService> repositoryProvider;

  private Provider<HomeService> homeRepositoryProvider;

  /**
   * The name says home, but the field holds AccountPresenter. Several names below also differ from
   * their types, so match by type when changing the wiring.
   */
  private Provider<AccountPresenter> homePresenterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<AreaApi> newsRepositoryProvider;

  private Provider<QueryPresenter> newsPresenterProvider;

  private MembersInjector<NewsItemFragment> newsItemFragmentMembersInjector;

  private Provider<ProfileApi> myRepositoryProvider;

  private Provider<PersonInfoPresenter> myPresenterProvider;

  private Provider<ProductApi> messageRepositoryProvider;

  private Provider<CountPresenter> messageCountPresenterProvider;

  private Provider<ConfigApi> advRepositoryProvider;

  private Provider<RecordListPresenter> advPresenterProvider;

  /**
   * MyFragment is the only fragment here that receives three presenter providers, each built on a
   * different service.
   */
  private MembersInjector<MyFragment> myFragmentMembersInjector;

  /**
   * Shared by three presenter providers: subsidyPolicy, subsidyNotify and subsidyRecord.
   */
  private Provider<RecordApi> recordRepositoryProvider;

  private Provider<TownListPresenter> subsidyPolicyPresenterProvider;

  private MembersInjector<SubsidyPolicyFragment> subsidyPolicyFragmentMembersInjector;

  private Provider<AreaListPresenter> subsidyNotifyPresenterProvider;

  private MembersInjector<SubsidyNotifyFragment> subsidyNotifyFragmentMembersInjector;

  private Provider<NoticePresenter> subsidyRecordPresenterProvider;

  private MembersInjector<ApplySubsidyRecordFragment> applySubsidyRecordFragmentMembersInjector;

  private Provider<BankProductService> bankRecordRepositoryProvider;

  private Provider<GoodsListPresenterImpl> bankRecordPresenterProvider;

  private MembersInjector<ApplyBankRecordFragment> applyBankRecordFragmentMembersInjector;

  /**
   * Shared by the governmentPublish and publish presenter providers.
   */
  private Provider<AddressInteractor> publishRepoProvider;

  private Provider<AreaListPresenterImpl> governmentPublishPresenterProvider;

  private MembersInjector<GovernmentPublishFragment> governmentPublishFragmentMembersInjector;

  /**
   * Feeds both the PublishItemFragment and PublishFragment injectors.
   */
  private Provider<AddressPresenterImpl> publishPresenterProvider;

  private MembersInjector<PublishItemFragment> publishItemFragmentMembersInjector;

  private MembersInjector<PublishFragment> publishFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build(), which has already checked appComponent.
   */
  private DaggerFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before it is passed to a later create call, and create receives the
   * field's current value. Moving a line above the one that sets its input would therefore hand it
   * null.
   */
  private void initialize(final Builder builder) {
    this.repositoryProvider =
        new Factory<ApiService>() {
          // Captures the AppComponent once during wiring. get() then asks it for the repository on
          // every call and caches nothing.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ApiService get() {
            return getRepository();
          }

          public ApiService getRepository() {
            // Throws NullPointerException with this message if the AppComponent returns null.
            return Preconditions.checkNotNull(
                appComponent.getRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.homeRepositoryProvider = HomeServiceFactory.create(repositoryProvider);

    // MembersInjectors.noOp() injects nothing into the presenter's members, so the presenter gets
    // only the service passed to its factory.
    this.homePresenterProvider =
        AccountPresenterFactory.create(MembersInjectors.noOp(), homeRepositoryProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);

    this.newsRepositoryProvider = AreaApiFactory.create(repositoryProvider);

    this.newsPresenterProvider =
        QueryPresenterFactory.create(MembersInjectors.noOp(), newsRepositoryProvider);

    this.newsItemFragmentMembersInjector =
        NewsItemFragment_MembersInjector.create(newsPresenterProvider);

    this.myRepositoryProvider = ProfileApiFactory.create(repositoryProvider);

    this.myPresenterProvider =
        PersonInfoPresenterFactory.create(MembersInjectors.noOp(), myRepositoryProvider);

    this.messageRepositoryProvider = ProductApiFactory.create(repositoryProvider);

    this.messageCountPresenterProvider =
        CountPresenterFactory.create(MembersInjectors.noOp(), messageRepositoryProvider);

    this.advRepositoryProvider = ConfigApiFactory.create(repositoryProvider);

    this.advPresenterProvider =
        RecordListPresenterFactory.create(MembersInjectors.noOp(), advRepositoryProvider);

    this.myFragmentMembersInjector =
        MyFragment_MembersInjector.create(
            myPresenterProvider, messageCountPresenterProvider, advPresenterProvider);

    this.recordRepositoryProvider = RecordApiFactory.create(repositoryProvider);

    this.subsidyPolicyPresenterProvider =
        TownListPresenterFactory.create(MembersInjectors.noOp(), recordRepositoryProvider);

    this.subsidyPolicyFragmentMembersInjector =
        SubsidyPolicyFragment_MembersInjector.create(subsidyPolicyPresenterProvider);

    this.subsidyNotifyPresenterProvider =
        AreaListPresenterFactory.create(MembersInjectors.noOp(), recordRepositoryProvider);

    this.subsidyNotifyFragmentMembersInjector =
        SubsidyNotifyFragment_MembersInjector.create(subsidyNotifyPresenterProvider);

    // Despite its field name, this holds a NoticePresenter from ConfigPresenterFactory, also built
    // on recordRepositoryProvider.
    this.subsidyRecordPresenterProvider =
        ConfigPresenterFactory.create(MembersInjectors.noOp(), recordRepositoryProvider);

    this.applySubsidyRecordFragmentMembersInjector =
        ApplySubsidyRecordFragment_MembersInjector.create(subsidyRecordPresenterProvider);

    this.bankRecordRepositoryProvider = BankProductServiceFactory.create(repositoryProvider);

    this.bankRecordPresenterProvider =
        ClientFactory.create(MembersInjectors.noOp(), bankRecordRepositoryProvider);

    this.applyBankRecordFragmentMembersInjector =
        ApplyBankRecordFragment_MembersInjector.create(bankRecordPresenterProvider);

    this.publishRepoProvider = ExtraServiceFactory.create(repositoryProvider);

    this.governmentPublishPresenterProvider =
        NoticeFactory.create(MembersInjectors.noOp(), publishRepoProvider);

    this.governmentPublishFragmentMembersInjector =
        GovernmentPublishFragment_MembersInjector.create(governmentPublishPresenterProvider);

    this.publishPresenterProvider =
        WelfareDetailPresenterFactory.create(MembersInjectors.noOp(), publishRepoProvider);

    this.publishItemFragmentMembersInjector =
        PublishItemFragment_MembersInjector.create(publishPresenterProvider);

    // Reuses the same publishPresenterProvider as PublishItemFragment. Whether the two fragments
    // share one presenter instance depends on that provider, not on this class.
    this.publishFragmentMembersInjector =
        PublishFragment_MembersInjector.create(publishPresenterProvider);
  }

  /**
   * Each inject overload only delegates, handing the fragment unchanged to its injector.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(NewsItemFragment fragment) {
    newsItemFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyFragment fragment) {
    myFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SubsidyPolicyFragment fragment) {
    subsidyPolicyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SubsidyNotifyFragment fragment) {
    subsidyNotifyFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ApplySubsidyRecordFragment fragment) {
    applySubsidyRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ApplyBankRecordFragment fragment) {
    applyBankRecordFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GovernmentPublishFragment fragment) {
    governmentPublishFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PublishItemFragment fragment) {
    publishItemFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PublishFragment fragment) {
    publishFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Holds the one required dependency; build() refuses to run without it.
   */
  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public FragmentComponent build() {
      if (appComponent == null) {
        // The message names the missing dependency by its canonical class name.
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Rejects null at once, so the null check in build() only catches a setter that was never
      // called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
