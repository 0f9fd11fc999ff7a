/*
 * Wraps a single order number string.
 */
package com.evvivex.tonyshop.data.model.bean

data class CreateOrderBean(var orderNo:String)
