/*
 * Reports a failed payment-order request by showing the exception's error message in a short
 * toast.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.network.AppException

object PayErrorHandler : (AppException) -> Unit{
    override fun invoke(it: AppException) {
        KToastUtil.showShort(it.errorMsg)
    }
}
