/*
 * Builds ChooseVerticalViewModel objects for Dagger. The factory keeps a Provider of
 * UserRepository, and each get call fetches a repository from it and passes that repository to
 * newInstance, which calls the view model's constructor.
 */
package com.mibetia.android.mapme.ui.authentication.choosevertical;

import com.mibetia.android.mapme.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseVerticalViewModel_Factory implements Factory<ChooseVerticalViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChooseVerticalViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ChooseVerticalViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static ChooseVerticalViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChooseVerticalViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Skips the provider so that callers can supply a UserRepository they already hold.
   */
  public static ChooseVerticalViewModel newInstance(UserRepository userRepository) {
    return new ChooseVerticalViewModel(userRepository);
  }
}
