/*
 * Request payload for creating a store, pairing a Store of name, address and contact fields with
 * an Album of uploaded files.
 */
package com.evvivex.tonyshop.data.repository.request

data class CreateStoreBody(
    var album: Album,
    var store: Store
) {
    data class Album(
        var files: List<File>
    )

    data class File(
        var url: String,
        var fileId: String,
        var type: Int
    )

    /**
     * Latitude and longitude are carried as strings, and mobile is the only field that may be
     * null.
     */
    data class Store(
        var name: String,
        var detail: String,
        var location: String,
        var province: String,
        var city: String,
        var county: String,
        var lat: String,
        var lon: String,
        var mobile: String?
    )
}
