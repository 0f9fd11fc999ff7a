package com.evvivex.tonyshop.event

/**
 * @description 添加银行卡刷新事件
 */
class OrderSettingBindBankEvent : MessageEvent()
