/*
 * Forwards each call to the given owner producer, so the ViewModelStoreOwner is resolved only when
 * invoked.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
