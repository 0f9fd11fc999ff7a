/*
 * Serializable page wrapper holding a generic payload, a more-pages flag and an untyped timestamp.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

data class ApiPagerResponse<T>(
    var list: T,
    var hasMore: Boolean,
    val timestamp: Any
) : Serializable {
    /**
     * 做判空处理方便点
     */
    fun isEmpty() = (list as List<*>).size == 0
    fun hasMore() = hasMore
}
