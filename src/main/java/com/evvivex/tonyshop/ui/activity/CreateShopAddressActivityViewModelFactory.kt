/*
 * Wraps an activity so that calling it returns that activity's default ViewModelProvider.Factory
 * at call time.
 */
package com.evvivex.tonyshop.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CreateShopAddressActivityViewModelFactory(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke() = activity.defaultViewModelProviderFactory
}
