/*
 * Builds display text for orders: a spec line from SKU attribute values, and after-sale status
 * labels chosen by numeric refund status code for the order list and order detail screens.
 */
package com.evvivex.tonyshop.util

import com.evvivex.tonyshop.data.model.bean.SkuAttr

object KUtils {
    /**
     * 数组转化字符串
     */
    fun specShow(skuAttrs: MutableList<SkuAttr>): String {
        // An empty list returns "" with no prefix; otherwise values follow the prefix joined by
        // "；", e.g. values 红 and XL give "规格：红；XL".
        var skuAttrShow = ""
        if (skuAttrs.isEmpty()) {
        } else {
            skuAttrShow += "规格："
            skuAttrs.forEachIndexed { index, item ->
                if (index == 0) {
                    skuAttrShow += item.v
                } else if (index <= skuAttrs.size - 1) {
                    skuAttrShow += "；${item.v}"
                }
            }
        }
        return skuAttrShow
    }

    /**
     * 订单售后状态处理
     */
    fun orderListRefundStatusVal(refundStatus: Int, refundStatusVal: String): String {
        var refundStatusVal1 = refundStatusVal
        // Codes 1 to 6 replace the label, 7 keeps the label passed in, and any other code yields
        // "", e.g. (7, "x") gives "x" and (9, "x") gives "".
        when (refundStatus) {
            1 -> { //售后待商家处理 - 平台处理中
                refundStatusVal1 = "平台处理中"
            }
            2 -> { //售后待用户处理 - 请退货
                refundStatusVal1 = "请退货"
            }
            3 -> { //售后取消
                refundStatusVal1 = "售后已取消"
            }
            4 -> { //待平台处理 - 平台处理中
                refundStatusVal1 = "平台处理中"
            }
            5 -> { //待用户退货 - 请退货
                refundStatusVal1 = "请退货"
            }
            6 -> { //退款中
                refundStatusVal1 = "退款中"
            }
            7 -> { // 售后成功

            }
            else -> {
                refundStatusVal1 = ""
            }
        }
        return refundStatusVal1
    }

    /**
     * 订单售后状态处理
     */
    fun orderDetailRefundStatusVal(refundStatus: Int, returnShow: Int): String {
        //退货退款 1是退款，0是退货
        when (refundStatus) {
            1 -> { //售后待商家处理 - 平台处理中
                return "平台处理中"
            }
            2 -> { //售后待用户处理 - 请退货
                return "请退货"
            }
            3 -> { //售后取消
                return "售后取消"
            }
            4 -> { //待平台收货
                return "待平台收货"
            }
            5 -> { //待用户处理 - 请处理
                return "请处理"
            }
            6 -> { //退款中
                return "退款中"
            }
            7 -> { //售后完成 / 退款成功
                // Any nonzero returnShow picks the refund wording, e.g. (7, 1) gives 退款成功, while
                // (0, 0) falls to else and gives 申请售后.
                return if (returnShow != 0) "退款成功" else "售后成功"
            }
            else -> { // 其他情况
                return if (returnShow != 0) "退款" else "申请售后"
            }
        }
    }
}
