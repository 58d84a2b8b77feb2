/*
 * Wraps a fragment in a function that always returns that same fragment.
 */
package com.mibetia.android.mapme.ui.home.addnewbranch

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
