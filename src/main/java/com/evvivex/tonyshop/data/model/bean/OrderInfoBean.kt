/*
 * Holds one order as plain mutable fields, with its line items nested as OrderItem values that
 * each carry their own list of SkuAttr entries.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

data class OrderInfoBean(

    var buyAgain: Boolean,
    var confirmPayment: Boolean,
    var confirmReceipt: Boolean,
    var id: String,
    var isDelete: Boolean,
    var notSignQty: Int,
    var orderItems: ArrayList<OrderItem>,
    var orderNo: String,
    var presentTotal: String,
    var productQty: String,
    var signAll: Boolean,
    var status: Int,
    var statusVal: String

) {

    /**
     * Prices are kept as strings, so originPrice and presentPrice must be parsed before any
     * arithmetic; quantity and refundQuantity are integer counts.
     */
    data class OrderItem(
        var fileId: String,
        var fileUrl: String,
        var logisticsId: String,
        var originPrice: String,
        var presentPrice: String,
        var quantity: Int,
        var refundId: String,
        var refundQuantity: Int,
        var refundStatus: Int,
        var refundStatusVal: String,
        var skuAttrs: ArrayList<SkuAttr>,
        var skuId: String,
        var spuId: String,
        var spuName: String
    )
}
