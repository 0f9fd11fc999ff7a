/*
 * Pairs a file ID with its URL; both values are read-only and required.
 */
package com.evvivex.tonyshop.data.model.bean

data class Picture(
    val fileId: String,
    val fileUrl: String
)
