/*
 * Wraps a list of album entries, each giving a file id, URL, success flag, rate and reason.
 */
package com.evvivex.tonyshop.data.model.bean

import java.util.ArrayList

data class AlbumAuthorizedResponse(
    val albums: ArrayList<Album>
){
    data class Album(
        val fileId: String,
        val rate: String,
        val reason: String,
        val success: Boolean,
        val url: String
    )
}
