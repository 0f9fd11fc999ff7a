package com.evvivex.tonyshop.data.model.bean

/**
 * 经纬度转地址bean
 */
data class LatLon2AddressBean(
    var city: Int,
    val cityName: String,
    val country: Int,
    var countryName: String,
    val province: Int,
    var provinceName: String,
)
