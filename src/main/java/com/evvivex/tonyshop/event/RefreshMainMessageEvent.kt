package com.evvivex.tonyshop.event

/**
 * @description 刷新首页底部导航红点提示数据
 */
class RefreshMainMessageEvent : MessageEvent()
