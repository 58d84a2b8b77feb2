/*
 * Sets the loader field on a MyLocationFragment. The constructor or create stores a Loader
 * provider, and each injectMembers call pulls a Loader from it and writes it through injectLoader.
 */
package com.mibetia.android.mapme.ui.home.mylocation;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyLocationFragment_MembersInjector implements MembersInjector<MyLocationFragment> {
  private final Provider<Loader> loaderProvider;

  public MyLocationFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<MyLocationFragment> create(Provider<Loader> loaderProvider) {
    return new MyLocationFragment_MembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(MyLocationFragment instance) {
    injectLoader(instance, loaderProvider.get());
  }

  public static void injectLoader(MyLocationFragment instance, Loader loader) {
    // This is a direct assignment that overwrites any existing loader. The field must be
    // accessible from this package.
    instance.loader = loader;
  }
}
