package com.evvivex.tonyshop.event

import com.alipay.mobile.h5container.api.H5BridgeContext

/**
 * @description 修改头像事件
 */
class PhotoEvent(val context: H5BridgeContext, val chooseImageLandscape: Boolean, val uploadType:String) : MessageEvent()
