/*
 * Returns the host activity's ViewModelStore, so stored ViewModels live with the activity, not the
 * fragment.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProvider(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke() = fragment.requireActivity().viewModelStore
}
