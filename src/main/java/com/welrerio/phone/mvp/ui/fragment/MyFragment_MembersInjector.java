package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.CountPresenter;
import com.welrerio.data.presenter.PersonInfoPresenter;
import com.welrerio.data.presenter.RecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three presenters on a MyFragment. personInfoPresenter, msgPresenter and myPresenter come
 * from their providers in that order.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  private final Provider<PersonInfoPresenter> presenterProvider;

  private final Provider<CountPresenter> secondProvider;

  private final Provider<RecordListPresenter> thirdProvider;

  /**
   * The three provider types differ, so passing them in the wrong order does not compile. Each
   * null check runs only with assertions enabled.
   */
  public MyFragment_MembersInjector(Provider<PersonInfoPresenter> presenterProvider, Provider<CountPresenter> secondProvider, Provider<RecordListPresenter> thirdProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert secondProvider != null;
    this.secondProvider = secondProvider;
    assert thirdProvider != null;
    this.thirdProvider = thirdProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<PersonInfoPresenter> presenterProvider, Provider<CountPresenter> secondProvider, Provider<RecordListPresenter> thirdProvider) {
    return new MyFragment_MembersInjector(presenterProvider, secondProvider, thirdProvider);
  }

  @Override
  public void injectMembers(MyFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get happens on every injectMembers call. A provider that throws leaves the fields after
    // it unset.
    fragment.personInfoPresenter = presenterProvider.get();
    fragment.msgPresenter = secondProvider.get();
    fragment.myPresenter = thirdProvider.get();
  }
}
