/*
 * Reads the ViewModelStore from a lazily created owner: the first call creates the owner, and
 * later calls reuse it.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerViewModelStoreProvider(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke() = ownerDelegate.value.viewModelStore
}
