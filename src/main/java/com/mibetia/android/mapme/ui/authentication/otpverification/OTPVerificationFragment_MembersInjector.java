/*
 * Injects a Loader into an OTPVerificationFragment. The injector holds a Provider of Loader that
 * is set once at construction. Each injectMembers call takes a Loader from that provider and
 * assigns it to the fragment's loader field through injectLoader.
 */
package com.mibetia.android.mapme.ui.authentication.otpverification;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OTPVerificationFragment_MembersInjector implements MembersInjector<OTPVerificationFragment> {
  private final Provider<Loader> loaderProvider;

  public OTPVerificationFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<OTPVerificationFragment> create(Provider<Loader> loaderProvider) {
    return new OTPVerificationFragment_MembersInjector(loaderProvider);
  }

  /**
   * Calling this again on the same fragment replaces its loader with a new result from the
   * provider.
   */
  @Override
  public void injectMembers(OTPVerificationFragment instance) {
    injectLoader(instance, loaderProvider.get());
  }

  public static void injectLoader(OTPVerificationFragment instance, Loader loader) {
    instance.loader = loader;
  }
}
