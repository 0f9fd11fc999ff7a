/*
 * Holds one product's detail as nested data classes: image lists, a price and inventory summary, a
 * two-level attribute tree, and its SKUs. Attr groups ChildAttr values, each carrying attrId and
 * parentId, while SkuAttr pairs an skuId with an attrId and parentId, so ids are the only links
 * between attributes and SKUs. Every field is a var, so holders can change values in place.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

data class ShopDetailBean(
    // 售后图片
    var afterSaleImages: ArrayList<AfterSaleImage>,
    // 商品属性图片
    var attrImages: ArrayList<AttrImage>,
    // 商品参数图片
    var attrParamImages: ArrayList<AttrParamImage>,
    var attrs: ArrayList<Attr>,
    var descs: String,
    var id: String,
    // 介绍图
    var introductionImages: ArrayList<IntroductionImage>,
    var inventory: Int,
    var maxMarketPrice: Int,
    var maxPrice: Int,
    var minMarketPrice: Int,
    var minPrice: Int,
    // 商品主图
    var fileUrl: String,
    var name: String,
    // 商品轮播图
    var pollImages: ArrayList<PollImage>,
    var postageDesc: String = "",
    var productVideo: ProductVideo,
    var skuAttrs: ArrayList<SkuAttr>,
    var skus: ArrayList<Sku>,
    var status: Int,
    var statusValue: String,
    var supportReturn: Boolean
) {
    data class AttrImage(
        var attrId: String,
        var imageUrl: String
    )
    data class ProductVideo(
        var fileId: String,
        var fileUrl: String,
        var sort: Int
    )
    data class PollImage(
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
         * isSelect and disClick are vars, so they can be changed on the instances stored in
         * childAttrs without rebuilding the Attr.
         */
        data class ChildAttr(
            var attrId: String,
            var attrName: String,
            var parentId: String,
            var sort: Int,
            // 选中
            var isSelect: Boolean,
            // 点击
            var disClick: Boolean
        )
    }
    data class AttrParamImage(
        var fileId: String,
        var fileUrl: String,
        var sort: Int
    )
    data class Sku(
        var id:String,
        var inventory:Int,
        var marketPrice:Int,
        var price:Int,
        var saled:Int,
        var skuNo:String,
        var supplierSkuNo:String
    )
    /**
     * skuId, attrId and parentId are plain strings, and nothing here checks that they match an
     * existing Sku or Attr.
     */
    data class SkuAttr(
        var attrId: String,
        var parentId: String,
        var skuId: String
    )
}
