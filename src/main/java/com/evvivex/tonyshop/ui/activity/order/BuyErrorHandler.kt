/*
 * Reports a failed purchase request by showing the exception's server-supplied error message in a
 * short toast.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.network.AppException

object BuyErrorHandler : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        KToastUtil.showShort(it.errorMsg)
    }
}
