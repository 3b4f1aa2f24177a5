package com.tw.dorvodor.ui

import androidx.lifecycle.Observer

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps [Function1] with a [Observer]
private class LifecycleObserverAdapter<T>(private val function: Function1<T?, Unit>) :
    Observer<T?>, FunctionAdapter {
    /**
     * Passes the value, possibly null, straight to the wrapped function.
     */
    override fun onChanged(t: T?) {
        function(t)
    }

    // Equal when the other object is also an observer adapter wrapping the same function
    override fun equals(other: Any?): Boolean {
        // Equality is based on the wrapped function, so two adapters around the same lambda count
        // as the same observer.
        if (other !is Observer<*>) return false
        if (other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * Kept consistent with equals by hashing the same wrapped function.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
