/*
 * Wraps one mutable cause string, which is empty if none is given.
 */
package com.evvivex.tonyshop.data.model.bean

data class ReasonBody(
    var cause:String=""
)
