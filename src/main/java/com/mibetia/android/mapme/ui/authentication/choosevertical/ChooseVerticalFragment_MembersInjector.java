/*
 * Fills the loader field of a ChooseVerticalFragment with a Loader taken from a Dagger Provider.
 * The create method wraps that provider in an injector, and each injectMembers call asks the
 * provider for one Loader and hands it to injectLoader.
 */
package com.mibetia.android.mapme.ui.authentication.choosevertical;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseVerticalFragment_MembersInjector implements MembersInjector<ChooseVerticalFragment> {
  private final Provider<Loader> loaderProvider;

  public ChooseVerticalFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<ChooseVerticalFragment> create(Provider<Loader> loaderProvider) {
    return new ChooseVerticalFragment_MembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(ChooseVerticalFragment instance) {
    injectLoader(instance, loaderProvider.get());
  }

  /**
   * Assigns the field directly, so a fragment injected twice keeps only the later Loader.
   */
  public static void injectLoader(ChooseVerticalFragment instance, Loader loader) {
    instance.loader = loader;
  }
}
