/*
 * Forwards each call to the wrapped producer without caching its result.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke() = ownerProducer()
}
