package com.evvivex.tonyshop.event

/**
 * @description 消息主页推送事件
 */
class MessageRefreshSubEvent : MessageEvent()
