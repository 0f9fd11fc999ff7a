/*
 * Wraps an H5BridgeContext in a MessageEvent so listeners receive that bridge context.
 */
package com.evvivex.tonyshop.event

import com.alipay.mobile.h5container.api.H5BridgeContext

class EditRefundEvent(val context: H5BridgeContext) : MessageEvent()
