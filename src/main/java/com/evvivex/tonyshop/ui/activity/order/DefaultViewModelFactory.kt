/*
 * Supplies the activity's default ViewModelProvider.Factory, read each time the function is
 * invoked rather than captured at construction.
 */
package com.evvivex.tonyshop.ui.activity.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelFactory(
    private val activity: ComponentActivity
) : ()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
