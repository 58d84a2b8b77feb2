/*
 * Returns the host activity's default ViewModel factory, read again on each call, and throws if
 * the fragment is detached.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory
}
