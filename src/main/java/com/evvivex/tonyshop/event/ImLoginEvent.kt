package com.evvivex.tonyshop.event

/**
 * @description IM登录成功后发送事件
 */
class ImLoginEvent : MessageEvent()
