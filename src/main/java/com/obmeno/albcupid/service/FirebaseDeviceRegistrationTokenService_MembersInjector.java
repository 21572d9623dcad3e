/*
 * Injects a DataManager into the public dataManager field of
 * FirebaseDeviceRegistrationTokenService. injectMembers fetches one DataManager from the provider
 * per call and passes it to the static injectMDataManager, which only assigns the field.
 */
package com.obmeno.albcupid.service;

import com.obmeno.albcupid.data.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseDeviceRegistrationTokenService_MembersInjector implements MembersInjector<FirebaseDeviceRegistrationTokenService> {
  public final Provider<DataManager> dataManagerProvider;

  public FirebaseDeviceRegistrationTokenService_MembersInjector(
      Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<FirebaseDeviceRegistrationTokenService> create(
      Provider<DataManager> dataManagerProvider) {
    return new FirebaseDeviceRegistrationTokenService_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(FirebaseDeviceRegistrationTokenService instance) {
    injectMDataManager(instance, dataManagerProvider.get());
  }

  // Usable on its own when a DataManager is already at hand; it stores whatever it is given, null
  // included, and overwrites any earlier value.
  public static void injectMDataManager(FirebaseDeviceRegistrationTokenService instance,
      DataManager dataManager) {
    instance.dataManager = dataManager;
  }
}
