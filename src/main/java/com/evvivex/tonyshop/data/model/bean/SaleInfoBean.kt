/*
 * Holds one refund record for an order item as a mutable data class, keeping original, present and
 * refund prices as Int values.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

/**
 * Every field is required and has no default, so callers must pass all of them, including the
 * skuAttrs list.
 */
data class SaleInfoBean(
    var expressCompanyName: String,
    var fileId: String,
    var fileUrl: String,
    var id: String,
    var logisticsId: String,
    var logisticsNo: String,
    var orderItemId: String,
    var originPrice: Int,
    var presentPrice: Int,
    var quantity: Int,
    var reason: String,
    var refundNo: String,
    var refundPrice: Int,
    var refundQuantity: Int,
    var refundType: Int,
    var refundTypeVal: String,
    var showCancelRefund: Boolean,
    var showLogisticsNo: Boolean,
    var skuAttrs: ArrayList<SkuAttr>,
    var skuId: String,
    var spuId: String,
    var spuName: String,
    var status: Int
)
