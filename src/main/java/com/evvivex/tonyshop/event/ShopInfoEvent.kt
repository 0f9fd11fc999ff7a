package com.evvivex.tonyshop.event

import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1

/**
 * @description 商品数据传递
 */
class ShopInfoEvent(var info: ShopDetailBean1) : MessageEvent()
