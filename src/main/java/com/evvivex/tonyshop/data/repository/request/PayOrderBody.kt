/*
 * Payment payload for an order number; channel defaults to 1 when omitted.
 */
package com.evvivex.tonyshop.data.repository.request

data class PayOrderBody(
    var orderNo: String,
    var channel: Int = 1
)
