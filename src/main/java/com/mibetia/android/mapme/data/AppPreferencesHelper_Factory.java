/*
 * Builds AppPreferencesHelper objects for Dagger by taking a SharedPreferences from the stored
 * provider and passing it to the helper's constructor.
 */
package com.mibetia.android.mapme.data;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppPreferencesHelper_Factory implements Factory<AppPreferencesHelper> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AppPreferencesHelper_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AppPreferencesHelper get() {
    // The provider is read on every call, so each get() returns a new helper unless the binding is
    // scoped around this factory.
    return newInstance(preferencesProvider.get());
  }

  public static AppPreferencesHelper_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new AppPreferencesHelper_Factory(preferencesProvider);
  }

  public static AppPreferencesHelper newInstance(SharedPreferences preferences) {
    return new AppPreferencesHelper(preferences);
  }
}
