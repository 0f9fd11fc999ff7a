/*
 * Wraps an activity so that each call returns its viewModelStore, read at call time.
 */
package com.evvivex.tonyshop.ui.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CreateShopAddressActivityViewModelStore(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke() = activity.viewModelStore
}
