/*
 * Builds AuthenticationViewModel instances for Dagger: the factory holds a UserRepository provider
 * and, on each get call, asks it for a repository and passes that to the constructor.
 */
package com.mibetia.android.mapme.ui.authentication;

import com.mibetia.android.mapme.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationViewModel_Factory implements Factory<AuthenticationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AuthenticationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel get() {
    // Asks the provider afresh on every call, so each view model may receive a different
    // repository.
    return newInstance(userRepositoryProvider.get());
  }

  public static AuthenticationViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AuthenticationViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already has, without any provider.
   */
  public static AuthenticationViewModel newInstance(UserRepository userRepository) {
    return new AuthenticationViewModel(userRepository);
  }
}
