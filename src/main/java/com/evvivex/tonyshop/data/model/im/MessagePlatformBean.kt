/*
 * Holds a platform message as mutable data, where a version and a creation time wrap a Data that
 * pairs an integer type with a Content of four non-null strings.
 */
package com.evvivex.tonyshop.data.model.im

data class MessagePlatformBean(
    var version: String,
    var createTime: Long,
    var data: Data
) {
    data class Data(
        var type: Int,
        var content: Content
    )

    data class Content(
        var mainTitle: String,
        var subtitle: String,
        var content: String,
        var coverPlanUrl: String
    )
}
