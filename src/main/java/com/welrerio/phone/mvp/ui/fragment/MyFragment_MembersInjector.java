/*
 * Injects a MyFragment with a PersonInfoPresenter, a CountPresenter and a RecordListPresenter,
 * each from its own provider given to the constructor or to the static create factory.
 */
package com.welrerio.phone.mvp.ui.fragment;

import com.welrerio.data.presenter.CountPresenter;
import com.welrerio.data.presenter.PersonInfoPresenter;
import com.welrerio.data.presenter.RecordListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills three presenters on a MyFragment. personInfoPresenter, msgPresenter and advPresenter come
 * from their providers in that order.
 */
public final class MyFragment_MembersInjector implements MembersInjector<MyFragment> {
  /**
   * Feeds personInfoPresenter; msgPresenterProvider feeds msgPresenter and advPresenterProvider
   * feeds advPresenter.
   */
  private final Provider<PersonInfoPresenter> presenterProvider;

  private final Provider<CountPresenter> msgPresenterProvider;

  private final Provider<RecordListPresenter> advPresenterProvider;

  public MyFragment_MembersInjector(Provider<PersonInfoPresenter> presenterProvider, Provider<CountPresenter> msgPresenterProvider, Provider<RecordListPresenter> advPresenterProvider) {
    // Each assert checks its own provider, and only when assertions are enabled; a failed check
    // aborts construction, so no half-built injector escapes.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert msgPresenterProvider != null;
    this.msgPresenterProvider = msgPresenterProvider;
    assert advPresenterProvider != null;
    this.advPresenterProvider = advPresenterProvider;
  }

  public static MembersInjector<MyFragment> create(Provider<PersonInfoPresenter> presenterProvider, Provider<CountPresenter> msgPresenterProvider, Provider<RecordListPresenter> advPresenterProvider) {
    return new MyFragment_MembersInjector(presenterProvider, msgPresenterProvider, advPresenterProvider);
  }

  @Override
  public void injectMembers(MyFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If one provider's get() throws, the fields assigned before it keep their new values and the
    // later ones are untouched.
    fragment.personInfoPresenter = presenterProvider.get();
    fragment.msgPresenter = msgPresenterProvider.get();
    fragment.advPresenter = advPresenterProvider.get();
  }
}
