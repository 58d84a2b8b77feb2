/*
 * Wraps a function as an Observer whose equality follows that function, so two adapters over one
 * function count as one observer.
 */
package com.mibetia.android.mapme.ui.authentication.registration

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapts an LiveData observer function type to the androidX Observer interface.
 */
private class LifecycleObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate

    /**
     * Hashes the delegate so it stays consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
