/*
 * Holds a notice message as mutable data, where a version and a creation time wrap a Data that
 * pairs an integer type with a Content.
 */
package com.evvivex.tonyshop.data.model.im

/**
 *
 * 提示类型的消息
 *
 */
data class MessageNoticeBean(
    var version: String,
    var createTime: Long,
    var data: Data
) {
    data class Data(
        var type: Int,
        var content: Content
    )

    /**
     * Only remark and orderNo are nullable, so every other field must be non-null.
     */
    data class Content(
        var cancelReason: String,
        var bookingBy: String,
        var bookingTime: String,
        var craftsman: String,
        var serviceName: String,
        var remark: String?,
        var storeName: String,
        var reservationId: String,
        var content: String,
        var orderNo: String?
    )
}
