package com.evvivex.tonyshop.event

/**
 * @description 推送消息事件
 */
class NotificationOrderMessageEvent : MessageEvent()
