package com.mibetia.android.mapme.ui.authentication.choosevertical;

public interface ChooseVerticalFragment_GeneratedInjector {
  void injectChooseVerticalFragment(ChooseVerticalFragment chooseVerticalFragment);
}
