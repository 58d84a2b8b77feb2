/*
 * Sets the loader field on a RegistrationFragment. create or the constructor keeps a Loader
 * provider, and each injectMembers call takes one Loader from it and passes it to injectLoader.
 */
package com.mibetia.android.mapme.ui.authentication.registration;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegistrationFragment_MembersInjector implements MembersInjector<RegistrationFragment> {
  private final Provider<Loader> loaderProvider;

  public RegistrationFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<RegistrationFragment> create(Provider<Loader> loaderProvider) {
    return new RegistrationFragment_MembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(RegistrationFragment instance) {
    injectLoader(instance, loaderProvider.get());
  }

  public static void injectLoader(RegistrationFragment instance, Loader loader) {
    // This is a direct field write, so loader must be visible within this package. Any value
    // already in the field is replaced.
    instance.loader = loader;
  }
}
