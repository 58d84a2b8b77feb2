/*
 * Sets the loader field of a LoginFragment from a Dagger Provider of Loader. Each injectMembers
 * call fetches one Loader and passes it to the static injectLoader.
 */
package com.mibetia.android.mapme.ui.authentication.login;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<Loader> loaderProvider;

  public LoginFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<LoginFragment> create(Provider<Loader> loaderProvider) {
    return new LoginFragment_MembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    injectLoader(instance, loaderProvider.get());
  }

  /**
   * Plain field assignment, so whatever Loader is passed in, null included, is stored unchanged.
   */
  public static void injectLoader(LoginFragment instance, Loader loader) {
    instance.loader = loader;
  }
}
