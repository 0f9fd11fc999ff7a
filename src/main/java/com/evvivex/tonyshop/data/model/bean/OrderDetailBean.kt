package com.evvivex.tonyshop.data.model.bean

data class OrderDetailBean(
    var orderNo: String,
    var orderId: String,
    var address: String,
    var statusVal: String,
    var status: Int,
    var presentPrice: Number,
    var nickName: String,
    var recipientMobile: String,
    var province: String,
    var city: String,
    var county: String,
    var createTime: Long,
    var paymentTime: Long,
    var overtimeTime: Long,
    var buyPrice: Number,
    var discountPrice: Number,
    var logisticsPrice: Number,
    var memo: String,
    var productQty: Int,
    var hasRefundExchange: Boolean,
    var timeOutUnit: Number,
    var timeOutAmount: Number,
    var refundPrice: Number,
    var maxRefundPrice: Number,
    var isShowLogistics: Boolean,
    var isShowCancel: Boolean,
    var timeDifference: Number,
    var singleLogisticsInfo: SingleLogisticsInfo?,
    var orderPackageNum: OrderPackageNum,
    var products:List<Product>,
    var cancelInformation: String
) {
    /**
     * Used through the nullable singleLogisticsInfo property, so readers must handle its absence.
     */
    data class SingleLogisticsInfo(
        var logisticsId: String,
        var expressCompanyName: String,
        var expressCompanyId: String,
        var logisticsNo: String
    )

    /**
     * signAll is stored separately rather than derived from sumNum and signNum, so nothing here
     * keeps them consistent.
     */
    data class OrderPackageNum(
        var sumNum: Int,   //订单总包裹数量
        var signNum: Int,  //已签收包裹数量
        var deliveryQty: Int,    //已发货商品数量
        var signAll: Boolean,   //是否全部包裹都已签收
        var notSignQty: Int     //未收货商品数量
    )

    /**
     * Unlike the read-only products List, skuAttrs is a mutable ArrayList. refundShow and
     * returnShow are Int flags compared against 0 and 1, not Booleans.
     */
    data class Product(
        var spuName: String,
        var spuId: String,
        var fileUrl: String,
        var quantity: Int,
        var originPrice: Number,
        var presentPrice: Number,
        var buyTotal: Number,
        var presentTotal: Number,
        var refundShow: Int,     //是否显示申请售后按钮 0：不显示 1：显示
        var returnShow: Int, //是否显示申请退货按钮 0：不显示 1：显示
        var orderItemId: String,
        var refundId: String,
        var showName: String,
        var supportReturn: Boolean,
        var refundStatus: Int,
        var refundStatusVal: String,
        var logisticsPrice: Number,
        var skuAttrs: ArrayList<SkuAttr>
    )
}
