package com.evvivex.tonyshop.event

import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1

/**
 * @description 选择的店铺信息
 */
class SelectShopEvent(var info: ShopDetailBean1.Attr.ChildAttr) : MessageEvent()
