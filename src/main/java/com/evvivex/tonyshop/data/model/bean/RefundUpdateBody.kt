/*
 * Carries RefundBody's fields except orderNo and orderItemIds, with the same defaults for
 * quantity, refundType and isReceived.
 */
package com.evvivex.tonyshop.data.model.bean

data class RefundUpdateBody(
        var quantity: Int = 0,
        var refundPrice: String,
        var reason: Int,
        var describe: String,
        var files: ArrayList<Picture>,
        var refundType: Int = 2,
        var isReceived: Int = 0)
