/*
 * Carries a single count, kept as a String rather than a number.
 */
package com.evvivex.tonyshop.data.model.bean

data class CancelShopStatusBean(
    var count: String
)
