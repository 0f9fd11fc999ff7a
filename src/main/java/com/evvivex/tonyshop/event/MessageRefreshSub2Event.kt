package com.evvivex.tonyshop.event

/**
 * @description 消息刷新首页角标数字事件
 * @data type
 * @data amount
 */
class MessageRefreshSub2Event(var type:Int,var amount:Int) : MessageEvent()
