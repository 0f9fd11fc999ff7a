/*
 * Holds one shopping list entry with its start and end times, price, sold count and status, plus a
 * nested product description.
 */
package com.evvivex.tonyshop.data.model.bean

data class ShoppingListBean(
    var endTime: Long,
    var id: String,
    var name: String,
    var price: Int,
    var productInfo: ProductInfo,
    var saled: Int,
    var startTime: Long,
    var curStatus: String
) {
    data class ProductInfo(
        var fileUrl: String,
        var id: String,
        var name: String,
        var price: Int
    )
}
