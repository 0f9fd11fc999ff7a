/*
 * Wraps a ComponentActivity as a no-argument function that returns that activity's ViewModelStore
 * each time it is called.
 */
package com.evvivex.tonyshop.ui.activity.order

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class OrderDetailActivityViewModelStoreLambda(
  private val thisViewModels: ComponentActivity
) : () -> ViewModelStore {
  override fun invoke(): ViewModelStore = thisViewModels.viewModelStore
}
