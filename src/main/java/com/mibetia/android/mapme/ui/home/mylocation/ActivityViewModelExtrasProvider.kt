/*
 * Supplies CreationExtras for a ViewModel lookup: a caller-given producer wins, else the host
 * activity's defaults, which requires an attached fragment.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
