/*
 * Lets a plain lambda serve as an Observer whose identity is the wrapped lambda rather than the
 * wrapper.
 */
package com.mibetia.android.mapme.ui.home.mylocation

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Internal adapter — wraps a Kotlin lambda as an Observer<Any?>.
internal class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Both type checks must pass before delegates are compared, so two adapters around one lambda
     * are equal and hash-keyed collections treat them as one observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*>)   return false
        if (other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hashes the same delegate that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
