package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

/**
 * @describe 省市区数据
 */
data class AddressResponse(
    val child: MutableList<AddressResponse>,
    val firstLetter: String,
    val id: String,
    val level: Int,
    val name: String,
    val parentId: Int,
    val part: Int
) : Serializable
