/*
 * Builds UserRepository instances for Dagger from two providers, one for APIService and one for
 * AppPreferencesHelper. get() resolves both providers on each call and passes the results to
 * newInstance, which calls the constructor directly. create() only stores the providers and
 * resolves nothing.
 */
package com.mibetia.android.mapme.data.repository;

import com.mibetia.android.mapme.data.AppPreferencesHelper;
import com.mibetia.android.mapme.data.api.APIService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<APIService> apiServiceProvider;

  private final Provider<AppPreferencesHelper> appPreferencesHelperProvider;

  public UserRepository_Factory(Provider<APIService> apiServiceProvider,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.appPreferencesHelperProvider = appPreferencesHelperProvider;
  }

  @Override
  public UserRepository get() {
    // Arguments are read in constructor order. Each call yields a new repository, though the
    // providers themselves may hand back shared objects.
    return newInstance(apiServiceProvider.get(), appPreferencesHelperProvider.get());
  }

  public static UserRepository_Factory create(Provider<APIService> apiServiceProvider,
      Provider<AppPreferencesHelper> appPreferencesHelperProvider) {
    return new UserRepository_Factory(apiServiceProvider, appPreferencesHelperProvider);
  }

  public static UserRepository newInstance(APIService apiService,
      AppPreferencesHelper appPreferencesHelper) {
    return new UserRepository(apiService, appPreferencesHelper);
  }
}
