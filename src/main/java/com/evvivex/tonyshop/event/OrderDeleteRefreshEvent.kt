package com.evvivex.tonyshop.event

/**
 * @description 删除订单刷新事件
 */
class OrderDeleteRefreshEvent : MessageEvent()
