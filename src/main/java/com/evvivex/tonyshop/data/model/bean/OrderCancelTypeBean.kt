/*
 * Data record in which reason defaults to 1, title must always be passed, and otherReason may be
 * null.
 */
package com.evvivex.tonyshop.data.model.bean

data class OrderCancelTypeBean(var reason:Int=1,var title:String,var otherReason:String?)
