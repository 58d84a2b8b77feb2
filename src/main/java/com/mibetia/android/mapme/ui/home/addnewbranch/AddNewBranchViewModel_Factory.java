/*
 * Builds AddNewBranchViewModel instances. Each get asks the stored UserRepository provider for a
 * repository and passes it through newInstance to the view model's constructor.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch;

import com.mibetia.android.mapme.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddNewBranchViewModel_Factory implements Factory<AddNewBranchViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public AddNewBranchViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AddNewBranchViewModel get() {
    // The repository is fetched per call rather than cached here, so any sharing of one instance
    // depends on the provider's own scoping.
    return newInstance(userRepositoryProvider.get());
  }

  public static AddNewBranchViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new AddNewBranchViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Static route for callers that already hold a UserRepository; no provider is involved.
   */
  public static AddNewBranchViewModel newInstance(UserRepository userRepository) {
    return new AddNewBranchViewModel(userRepository);
  }
}
