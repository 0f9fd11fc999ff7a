/*
 * Pairs a SKU id string with an integer price; both fields stay mutable after construction.
 */
package com.evvivex.tonyshop.data.model.bean

data class ActivitySkuBean(
    var price : Int,
    var skuId : String
)
