/*
 * Builds MyLocationViewModel instances. get fetches a UserRepository from the stored provider and
 * passes it to newInstance, which constructs the view model.
 */
package com.mibetia.android.mapme.ui.home.mylocation;

import com.mibetia.android.mapme.data.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyLocationViewModel_Factory implements Factory<MyLocationViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MyLocationViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public MyLocationViewModel get() {
    // The provider is queried on every call, so this class never reuses an instance unless the
    // provider itself does.
    return newInstance(userRepositoryProvider.get());
  }

  public static MyLocationViewModel_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new MyLocationViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already holds, bypassing the
   * provider.
   */
  public static MyLocationViewModel newInstance(UserRepository userRepository) {
    return new MyLocationViewModel(userRepository);
  }
}
