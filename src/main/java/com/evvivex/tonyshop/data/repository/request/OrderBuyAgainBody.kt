/*
 * Request payload that names the order to buy again by its number.
 */
package com.evvivex.tonyshop.data.repository.request

data class OrderBuyAgainBody(
    var orderNo: String
)
