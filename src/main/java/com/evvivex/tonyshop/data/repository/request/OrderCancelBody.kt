/*
 * Cancellation payload: reason defaults to 1, and otherReason may be null.
 */
package com.evvivex.tonyshop.data.repository.request

data class OrderCancelBody(
    var reason: Int = 1,
    var otherReason: String?
)
