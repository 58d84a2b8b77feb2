/*
 * Supplies OTPVerificationViewModel instances to Dagger. The stored UserRepository provider is
 * only consulted inside get, so each call to get resolves a repository at that moment and builds a
 * new view model from it through newInstance.
 */
package com.mibetia.android.mapme.ui.authentication.otpverification;

import com.mibetia.android.mapme.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OTPVerificationViewModel_Factory implements Factory<OTPVerificationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public OTPVerificationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public OTPVerificationViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Only wraps the provider; no repository is requested until get runs.
   */
  public static OTPVerificationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new OTPVerificationViewModel_Factory(userRepositoryProvider);
  }

  public static OTPVerificationViewModel newInstance(UserRepository userRepository) {
    return new OTPVerificationViewModel(userRepository);
  }
}
