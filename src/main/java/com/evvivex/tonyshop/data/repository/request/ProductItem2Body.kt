package com.evvivex.tonyshop.data.repository.request

/**
 * ProductItemBody fields plus promotion data; promotionId may be null, and this is not Parcelable.
 */
data class ProductItem2Body(
  //商品名称
  var name: String,
  //购买数量
  var quantity: Int,
  //商品布spuid SPU（Standard Product Unit）：标准化产品单元。是商品信息聚合的最小单位，是一组可复用、易检索的标准化信息的集合
  var spuId: String,
  // 商品skuid SKU（Stock Keeping Unit）库存量单位，是物理上不可分割的最小存货单元
  var skuId: String,
  //购买价格
  var price: Number,
  //是否支持退换货
  var supportReturn: Boolean,
  //优惠券
  var promotionId: String?,
  //优惠类型
  var promotionType: Any
)
