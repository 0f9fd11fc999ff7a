/*
 * Shows a short toast with a fixed success text, followed by the result's string form.
 */
package com.evvivex.tonyshop.ui.activity.order

import com.evvivex.tonyshop.util.KToastUtil

object BuySuccessHandler : (Any) -> Unit{
    override fun invoke(it: Any) {
        KToastUtil.showShort("确认购买成功$it")
    }
}
