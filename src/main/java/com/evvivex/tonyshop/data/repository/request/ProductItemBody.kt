package com.evvivex.tonyshop.data.repository.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds parcel code from the constructor properties, so adding a field changes what is
 * parcelled.
 */
@Parcelize
data class ProductItemBody(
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
  var supportReturn: Boolean
) : Parcelable
