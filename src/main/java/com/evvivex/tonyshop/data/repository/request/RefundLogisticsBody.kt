/*
 * Request body with the return shipment's tracking number and express company id.
 */
package com.evvivex.tonyshop.data.repository.request

data class RefundLogisticsBody(
  //物流单号
  var logisticsNo: String,
  //退货快递公司
  var expressCompanyId: String
)
