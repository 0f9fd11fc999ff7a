/*
 * Holds the detail record of one product as plain mutable data: image lists, a two-level attribute
 * tree, SKUs with stock and prices, and promotion pricing. SkuAttr rows pair an attribute id with
 * a SKU id, which ties Attr entries to Sku entries, and PromotionInfo keys its prices by SKU id
 * too. Every property is non-null with no default, so the constructor needs every argument.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

/**
 * 商品1
 */
data class ShopDetailBean1(
    var afterSaleImages: ArrayList<AfterSaleImage>,
    var attrImages: ArrayList<AttrImage>,
    var attrParamImages: ArrayList<AttrParamImage>,
    var attrs: ArrayList<Attr>,
    var descs: String,
    var id: String,
    var introductionImages: ArrayList<IntroductionImage>,
    var inventory: Int,
    var maxMarketPrice: Int,
    var maxPrice: Int,
    var minMarketPrice: Int,
    var minPrice: Int,
    var fileUrl: String,
    var name: String,
    var pollImages: ArrayList<PollImage>,
    var postageDesc: String,
    var productVideo: ProductVideo,
    var promotionInfo: PromotionInfo,
    var skuAttrs: ArrayList<SkuAttr>,
    var skus: ArrayList<Sku>,
    var status: Int,
    var statusValue: String,
    var supportReturn: Boolean,
    var type: Int
) {
    data class AttrImage(
        var attrId: String,
        var imageUrl: String
    )

    data class AttrParamImage(
        var fileId: String,
        var fileUrl: String,
        var sort: Int
    )

    data class Attr(
        var attrId: String,
        var attrName: String,
        var childAttrs: ArrayList<ChildAttr>,
        var parentId: String,
        var sort: Int
    ) {
        /**
         * isSelect and disClick are var, so selection state can be changed on an existing instance
         * without copying it.
         */
        data class ChildAttr(
            var attrId: String,
            var attrName: String,
            var parentId: String,
            var sort: Int,
            var isSelect: Boolean,  // 代表是否已被选中
            var disClick: Boolean   // 能否被点击
        )
    }

    data class PollImage(
        var fileId: String,
        var fileUrl: String,
        var sort: Int
    )

    data class ProductVideo(
        var fileId: String,
        var fileUrl: String,
        var sort: Int
    )

    data class PromotionInfo(
        var activityId: String,
        var maxPrice: Int,
        var minPrice: Int,
        var skus: ArrayList<Sku>
    ) {
        /**
         * This Sku is a separate type from the outer Sku and holds only a price per skuId, with no
         * stock or market price.
         */
        data class Sku(
            var price: Int,
            var skuId: String
        )
    }

    /**
     * Each row joins one attribute id to one SKU id; the list is flat, so a SKU's attributes are
     * found by filtering on skuId.
     */
    data class SkuAttr(
        var attrId: String,
        var parentId: String,
        var skuId: String
    )

    data class Sku(
        var id: String,
        var inventory: Int,
        var marketPrice: Int,
        var price: Int,
        var saled: Int,
        var skuNo: String,
        var supplierSkuNo: String
    )
}
