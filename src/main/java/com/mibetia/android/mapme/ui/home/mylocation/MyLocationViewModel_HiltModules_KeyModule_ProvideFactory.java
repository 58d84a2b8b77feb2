package com.mibetia.android.mapme.ui.home.mylocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyLocationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyLocationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MyLocationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyLocationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyLocationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
