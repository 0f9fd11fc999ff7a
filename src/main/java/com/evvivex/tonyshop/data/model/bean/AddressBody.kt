/*
 * Mutable address fields with latitude and longitude kept as strings; every field has a default,
 * so it can be built with no arguments.
 */
package com.evvivex.tonyshop.data.model.bean

data class AddressBody(
    var province: String = "",
    var city: String = "",
    var county: String = "",
    var detail: String = "",
    var location: String = "",
    var lat: String = "",
    var lon: String = "",
    var channel: Int =0
)
