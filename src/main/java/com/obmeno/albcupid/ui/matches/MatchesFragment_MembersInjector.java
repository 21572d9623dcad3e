/*
 * Sets the fragment's presenter field from a provider. injectMembers takes one presenter from the
 * provider and hands it to injectMPresenter, which assigns MatchesFragment.presenter directly.
 * Because of that direct assignment, the field must stay visible to this package.
 */
package com.obmeno.albcupid.ui.matches;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchesFragment_MembersInjector implements MembersInjector<MatchesFragment> {
  public final Provider<MatchesMvpPresenter<MatchesMvpView>> presenterProvider;

  public MatchesFragment_MembersInjector(
      Provider<MatchesMvpPresenter<MatchesMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MatchesFragment> create(
      Provider<MatchesMvpPresenter<MatchesMvpView>> presenterProvider) {
    return new MatchesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MatchesFragment instance) {
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(
      MatchesFragment instance, MatchesMvpPresenter<MatchesMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
