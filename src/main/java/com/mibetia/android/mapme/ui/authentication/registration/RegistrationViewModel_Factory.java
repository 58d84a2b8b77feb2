/*
 * Builds RegistrationViewModel instances from two stored providers, one for UserRepository and one
 * for IMEIManager. get draws a value from each provider and passes both to newInstance, which
 * calls the view model's constructor with them in that order.
 */
package com.mibetia.android.mapme.ui.authentication.registration;

import com.mibetia.android.mapme.data.repository.UserRepository;
import com.mibetia.android.mapme.utils.IMEIManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationViewModel_Factory implements Factory<RegistrationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<IMEIManager> imeiManagerProvider;

  public RegistrationViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<IMEIManager> imeiManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.imeiManagerProvider = imeiManagerProvider;
  }

  @Override
  public RegistrationViewModel get() {
    // Both providers are asked again on every get call. Whether two view models share a repository
    // or IMEI manager therefore depends on how those providers scope their values, not on this
    // class.
    return newInstance(userRepositoryProvider.get(), imeiManagerProvider.get());
  }

  public static RegistrationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider, Provider<IMEIManager> imeiManagerProvider) {
    return new RegistrationViewModel_Factory(userRepositoryProvider, imeiManagerProvider);
  }

  /**
   * Lets a caller that already holds both dependencies build the view model without going through
   * any provider.
   */
  public static RegistrationViewModel newInstance(UserRepository userRepository,
      IMEIManager imeiManager) {
    return new RegistrationViewModel(userRepository, imeiManager);
  }
}
