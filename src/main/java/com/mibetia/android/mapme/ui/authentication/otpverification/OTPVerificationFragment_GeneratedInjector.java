package com.mibetia.android.mapme.ui.authentication.otpverification;

public interface OTPVerificationFragment_GeneratedInjector {
  void injectOTPVerificationFragment(OTPVerificationFragment oTPVerificationFragment);
}
