package com.mibetia.android.mapme.ui.home.mylocation;

public interface MyLocationFragment_GeneratedInjector {
  void injectMyLocationFragment(MyLocationFragment myLocationFragment);
}
