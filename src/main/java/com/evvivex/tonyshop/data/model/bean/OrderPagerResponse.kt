/*
 * Wraps one page of results and a flag for further pages.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

data class OrderPagerResponse<T>(
    var list: T,
    var hasmore: Boolean,
    val timestamp: Any
) : Serializable {
    /**
     * Needs T to be a List, since the cast throws otherwise.
     */
    fun isEmpty(): Boolean{
        return (list as List<*>).size == 0
    }
    fun hasMore(): Boolean{
        return hasmore
    }
}
