package com.mibetia.android.mapme.ui.authentication.choosevertical;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseVerticalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChooseVerticalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseVerticalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChooseVerticalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseVerticalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
