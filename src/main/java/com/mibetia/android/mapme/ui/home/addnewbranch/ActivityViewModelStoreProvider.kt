/*
 * Hands out the host activity's ViewModelStore, so view models made through it share the
 * activity's lifetime.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
