/*
 * Fills the noticePresenter field of an ApplySubsidyRecordFragment from a stored provider; create
 * builds the injector, and every injectMembers call runs provider.get() again.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.NoticePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplySubsidyRecordFragment_MembersInjector implements MembersInjector<ApplySubsidyRecordFragment> {
  private final Provider<NoticePresenter> provider;

  public ApplySubsidyRecordFragment_MembersInjector(Provider<NoticePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ApplySubsidyRecordFragment> create(Provider<NoticePresenter> provider) {
    return new ApplySubsidyRecordFragment_MembersInjector(provider);
  }

  @Override
  public void injectMembers(ApplySubsidyRecordFragment fragment) {
    // A null fragment is rejected up front, so no provider lookup happens for it.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.noticePresenter = provider.get();
  }
}
