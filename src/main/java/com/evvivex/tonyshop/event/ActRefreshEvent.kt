package com.evvivex.tonyshop.event

/**
 * @description App首页刷新事件
 */
class ActRefreshEvent : MessageEvent()
