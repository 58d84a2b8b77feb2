package com.mibetia.android.mapme.ui.authentication.otpverification;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OTPVerificationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
