/*
 * Describes one icon entry by its title.
 */
package com.evvivex.tonyshop.data.model.bean

/**
 * iconUrl defaults to an empty string, so resIcon can be passed alone.
 */
data class ShopMineIcon(val title: String, var resIcon: Int, var iconUrl: String = "")
