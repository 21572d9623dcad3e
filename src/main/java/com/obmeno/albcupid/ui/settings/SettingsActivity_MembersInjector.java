/*
 * Fills SettingsActivity's presenter field from a Provider. injectMembers pulls a presenter from
 * the provider on each call and passes it to injectMPresenter, which assigns the field directly,
 * so that field cannot be private.
 */
package com.obmeno.albcupid.ui.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  public final Provider<SettingsPresenter<SettingsMvpView>> presenterProvider;

  public SettingsActivity_MembersInjector(
      Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<SettingsPresenter<SettingsMvpView>> presenterProvider) {
    return new SettingsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Whether repeated get calls return the same presenter depends on how the provider is bound.
    injectMPresenter(instance, presenterProvider.get());
  }

  public static void injectMPresenter(SettingsActivity instance,
      SettingsPresenter<SettingsMvpView> mPresenter) {
    instance.presenter = mPresenter;
  }
}
