/*
 * Holds one detail record as mutable data classes: an activity with its rules, time window and
 * per-SKU prices, paired with product data typed as ShopDetailBean1. The nested classes only hold
 * values, with no logic. Equality, hashCode and copy come from the constructor properties.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

data class GroupDetailBean(
        var activityInfo: ActivityInfo,
        var productInfo: ShopDetailBean1
) {
    /**
     * Every property is var, so equals and hashCode change when a field is reassigned; don't
     * mutate an instance held in a set or as a map key.
     */
    data class ActivityInfo(
            var clusterNum: Int,
            var endTime: Long,
            var id: String,
            var minPrice: Int,
            var name: String,
            var ruleDesc: String,
            var ruleId: String,
            var ruleTitle: String,
            var skus: ArrayList<Sku>,
            var startTime: Long,
            var curStatus: String
    ) {
        /**
         * Keyed by skuId, while ProductInfo.Sku is keyed by id; both are named Sku inside their
         * own outer classes.
         */
        data class Sku(
                var price: Int,
                var skuId: String
        )
    }

    /**
     * copy() is shallow, so a copied ProductInfo shares the same ArrayList objects, and list edits
     * show in both.
     */
    data class ProductInfo(
            var afterSaleImages: ArrayList<AfterSaleImage>,
            var attrImages: ArrayList<AttrImage>,
            var attrParamImages: ArrayList<Any>,
            var attrs: ArrayList<Attr>,
            var descs: String,
            var fileId: String,
            var fileUrl: String,
            var id: String,
            var introductionImages: ArrayList<IntroductionImage>,
            var inventory: Int,
            var maxMarketPrice: Int,
            var maxPrice: Int,
            var minMarketPrice: Int,
            var minPrice: Int,
            var name: String,
            var pollImages: ArrayList<PollImage>,
            var postageDesc: String,
            var productVideo: Any,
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

        /**
         * childAttrs nests ChildAttr one level deep; ChildAttr has no list of its own, so the tree
         * stops there.
         */
        data class Attr(
                var attrId: String,
                var attrName: String,
                var childAttrs: List<ChildAttr>,
                var parentId: String,
                var sort: Int
        ) {
            data class ChildAttr(
                    var attrId: String,
                    var attrName: String,
                    var parentId: String,
                    var sort: Int
            )
        }

        data class PollImage(
                var fileId: String,
                var fileUrl: String,
                var sort: Int
        )

        /**
         * Holds a single skuId and attrId pair with no list, so several attributes of one SKU need
         * several entries.
         */
        data class SkuAttr(
                var attrId: String,
                var parentId: String,
                var skuId: String
        )

        /**
         * Carries inventory and saled counts next to price and marketPrice.
         */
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
}
