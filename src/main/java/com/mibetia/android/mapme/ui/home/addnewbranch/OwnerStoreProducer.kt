/*
 * Forwards to the given owner producer on every call, without caching the owner it returns.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
