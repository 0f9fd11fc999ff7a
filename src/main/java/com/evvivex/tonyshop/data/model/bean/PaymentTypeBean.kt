/*
 * Describes a payment option; by default the name is empty, icon is 0 and payChannel is 1.
 */
package com.evvivex.tonyshop.data.model.bean

data class PaymentTypeBean(
    var name: String="",
    var icon: Int=0,
    var payChannel: Int=1
)
