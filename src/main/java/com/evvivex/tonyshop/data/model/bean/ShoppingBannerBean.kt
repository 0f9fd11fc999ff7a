/*
 * Holds the file URL for one banner.
 */
package com.evvivex.tonyshop.data.model.bean

/**
 * fileUrl defaults to empty, so no-argument construction compiles.
 */
data class ShoppingBannerBean(
    var fileUrl: String = "",
)
