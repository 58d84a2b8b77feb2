/*
 * Returns the ViewModelStore of the Lazy-held owner; reading its value resolves the owner on first
 * call.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
