/*
 * Sets the loader field on an AddNewBranchFragment. The provider is kept at construction, and each
 * injectMembers call fetches a Loader and passes it to injectLoader.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch;

import com.mibetia.android.mapme.utils.viewutils.Loader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddNewBranchFragment_MembersInjector implements MembersInjector<AddNewBranchFragment> {
  private final Provider<Loader> loaderProvider;

  public AddNewBranchFragment_MembersInjector(Provider<Loader> loaderProvider) {
    this.loaderProvider = loaderProvider;
  }

  public static MembersInjector<AddNewBranchFragment> create(Provider<Loader> loaderProvider) {
    return new AddNewBranchFragment_MembersInjector(loaderProvider);
  }

  @Override
  public void injectMembers(AddNewBranchFragment instance) {
    // A new get on the provider runs for every fragment injected, so repeated injections receive
    // whatever the provider returns each time.
    injectLoader(instance, loaderProvider.get());
  }

  public static void injectLoader(AddNewBranchFragment instance, Loader loader) {
    // This is a plain field assignment that replaces any earlier value. The field must be
    // reachable from this package.
    instance.loader = loader;
  }
}
