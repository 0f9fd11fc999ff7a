/*
 * Single-method callback that hands a result of type T back to its caller.
 */
package com.evvivex.tonyshop.ui.popup

interface CallBackWithData<T> {
    fun back(data: T)
}
