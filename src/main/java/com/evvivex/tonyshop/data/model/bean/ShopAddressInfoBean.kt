/*
 * Plain data holders describing a shop: its contact details, photo album, opening details, map
 * position and linked URLs, with nested types for each part. Every property is a mutable, non-null
 * var with no default, so every argument must be supplied when building one.
 */
package com.evvivex.tonyshop.data.model.bean

data class ShopAddressInfoBean(
    var address: String,
    var album: Album,
    var authorized: Int,
    var authorizedDesc: String,
    var collectCount: Int,
    var collected: Boolean,
    var detail: Detail,
    var id: String,
    var logoUrl: String,
    var mobile: String,
    var name: String,
    var no: String,
    var position: Position,
    var role: Int,
    var shopkeeper: Long,
    var urlList: List<Url>
) {
    /**
     * The hasmore, limit and total fields travel beside files, so files may hold only part of the
     * album.
     */
    data class Album(
        var files: List<File>,
        var hasmore: Boolean,
        var limit: Int,
        var total: Int
    ) {
        data class File(
            var effected: Boolean,
            var id: String,
            var type: Int,
            var typeDesc: String,
            var url: String
        )
    }

    data class Detail(
        var area: Int,
        var endTime: String,
        var internet: Int,
        var internetDesc: String,
        var startTime: String,
        var week: List<Any>,
        var workStation: Int
    )

    data class Position(
        var city: String,
        var county: String,
        var detail: String,
        var lat: String,
        var location: String,
        var lon: String,
        var province: String
    )

    /**
     * Url has the same fields as Album.File but is a separate type, so the two are never equal and
     * one cannot be passed where the other is expected.
     */
    data class Url(
        var effected: Boolean,
        var id: String,
        var type: Int,
        var typeDesc: String,
        var url: String
    )
}
