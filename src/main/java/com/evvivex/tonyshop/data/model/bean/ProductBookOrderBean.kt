/*
 * Nested mutable data classes hold an order being booked: display flags, the creation request
 * (source, delivery address, items) and the confirmed trade with available and unavailable items,
 * promotions and payment totals. Data classes give value equality and copy over every constructor
 * property.
 */
package com.evvivex.tonyshop.data.model.bean

data class ProductBookOrderBean(var displayConfig: DisplayConfig,var orderCreation: OrderCreation,var tradeConfirmation: TradeConfirmation) {

    data class DisplayConfig(var addressEmpty:Boolean,var forbidPay:Boolean,var prompt:String,var payPrompt:String)

    data class  OrderCreation(var source: Source,var delivery: Delivery,var items: List<OrderItem>)

    /**
     * Unlike OrderCreation's read-only List, these are ArrayList, so their contents can be changed
     * in place.
     */
    data class TradeConfirmation(var orderItems:ArrayList<OrderItem>,var unavailableItems:ArrayList<OrderItem>,var promotions:ArrayList<Promotions>,var orderPayment:OrderPayment)

    data class Source(var orderFrom:String)

    data class Delivery(var deliveryType:Int,var address: Address)

    /**
     * Price is typed Number, so its concrete numeric type is whatever is supplied; promotionId is
     * the only nullable field in the whole structure.
     */
    data class OrderItem(var name:String,var imageUrl:String,var quantity:Int,var spuId:String,var skuId:String,var price : Number,
                         var supportReturn:Boolean,var priceChange:Boolean, var skuAttrs:ArrayList<SkuAttr>,var unavailableType:Int,var unavailableDesc:String,
                         var promotionId:String?,var promotionType:Int)

    data class Address(var addressId:String,var provinceId:Number,var province:String,var cityId:Number,var city:String,var countyId:Number,var county:String,var detail:String,var recipient:String,var mobile:String)

    data class Promotions(var pid:String,var title:String,var promotionType:Int,var decrease:Number,var tag:String)

    /**
     * No relation among itemPay, postage, decrease and realPay is computed or checked here.
     */
    data class OrderPayment(var itemPay:Number,var postage:Number,var realPay:Number,var decrease:Number)
}
