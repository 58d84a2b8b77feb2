/*
 * Hands back the same fragment it was given on every call.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.fragment.app.Fragment

internal class FragmentOwnerProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
