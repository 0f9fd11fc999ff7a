/*
 * Request payload for a refund on an order. Defaults let callers omit the order number, quantity,
 * item ids, type and received flag.
 */
package com.evvivex.tonyshop.data.model.bean

data class RefundBody(
        var orderNo: String = "",
        var quantity: Int = 0,
        var refundPrice: String,
        var reason: Int,
        var describe: String,
        var files: ArrayList<Picture>,
        var orderItemIds: ArrayList<String> = arrayListOf(),
        var refundType: Int = 2,
        var isReceived: Int = 0)
