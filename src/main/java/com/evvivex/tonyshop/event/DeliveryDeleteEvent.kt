package com.evvivex.tonyshop.event

/**
 * @description 删除地址刷新事件
 */
class DeliveryDeleteEvent(var id:String) : MessageEvent()
