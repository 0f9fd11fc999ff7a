/*
 * Pairs a result code with its message.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

/**
 * Implements Serializable, so instances can go through Java serialization.
 */
data class ShopCancelResponse(var code: Int,var message:String) : Serializable
