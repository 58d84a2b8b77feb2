/*
 * Returns the ViewModelStore of the lazily resolved owner, so view models live as long as that
 * owner's store.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
