package com.mibetia.android.mapme.ui.home.addnewbranch;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddNewBranchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddNewBranchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddNewBranchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddNewBranchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddNewBranchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
