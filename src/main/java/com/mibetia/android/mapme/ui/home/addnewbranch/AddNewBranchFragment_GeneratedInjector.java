package com.mibetia.android.mapme.ui.home.addnewbranch;

public interface AddNewBranchFragment_GeneratedInjector {
  void injectAddNewBranchFragment(AddNewBranchFragment addNewBranchFragment);
}
