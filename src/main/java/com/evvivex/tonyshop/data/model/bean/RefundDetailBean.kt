/*
 * Holds one refund's details as plain data, with nested types for attached files, the product and
 * each status step; data class generates equals, hashCode, copy and toString from the properties.
 */
package com.evvivex.tonyshop.data.model.bean

/**
 * Every property is a non-null var with no default, so each must be given at construction;
 * autoCancelTime and refundCountdown, typed Any, take any non-null value.
 */
data class RefundDetailBean(
        var address: String,
        var autoCancelTime: Any,
        var buyTotal: Int,
        var createTime: Long,
        var describe: String,
        var files: List<File>,
        var id: String,
        var isLogistics: Boolean,
        var isPass: Boolean,
        var isReceived: Boolean,
        var isShowNegotiation: Boolean,
        var logisticsPrice: Int,
        var mobile: String,
        var name: String,
        var productBackWay: String,
        var productInfo: ProductInfo,
        var reason: Int,
        var reasonVal: String,
        var refundCountdown: Any,
        var refundNo: String,
        var refundPrice: Int,
        var refundType: Int,
        var refundWay: String,
        var status: Int,
        var statusChain: List<StatusChain>,
        var statusVal: String,
        var timeOutAmount: Int
) {
    /**
     * One entry of files, pairing an id with a url.
     */
    data class File(
            var id: String,
            var url: String
    )

    /**
     * skuAttrs is an ArrayList, so it can change in place, unlike the read-only List fields.
     */
    data class ProductInfo(
            var fileId: String,
            var fileUrl: String,
            var originPrice: Int,
            var presentPrice: Int,
            var quantity: Int,
            var refundQuantity: Int,
            var skuAttrs: ArrayList<SkuAttr>,
            var skuId: String,
            var spuId: String,
            var spuName: String
    )

    /**
     * One entry of statusChain.
     */
    data class StatusChain(
            var isHighlight: Boolean,
            var status: Int,
            var statusVal: String
    )
}
