/*
 * Open MessageEvent subtype holding a reassignable H5BridgeContext for listeners to use.
 */
package com.evvivex.tonyshop.event

import com.alipay.mobile.h5container.api.H5BridgeContext

open class InvalidWebTokenEvent(var context: H5BridgeContext) : MessageEvent()
