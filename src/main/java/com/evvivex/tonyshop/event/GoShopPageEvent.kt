package com.evvivex.tonyshop.event

/**
 * @description 前往自己店铺页面
 */
class GoShopPageEvent : MessageEvent()
