/*
 * Declares a one-method callback that receives a single value.
 */
package com.evvivex.tonyshop.weight.view.popup

interface SimpleCallBack<in T> {
  fun call(v: T)
}
