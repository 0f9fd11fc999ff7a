/*
 * A stateless singleton that shows an AppException's errorMsg as a long toast each time it is
 * invoked.
 */
package com.evvivex.tonyshop.ui.activity

import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.network.AppException

object ErrorToastObserver : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        KToastUtil.showLong(it.errorMsg)
    }
}
