/*
 * Request body carrying a list of files, each with url and fileId.
 */
package com.evvivex.tonyshop.data.repository.request

data class AlbumAuthorizedBody(var files: List<File>) {
    data class File(
        var url: String,
        var fileId: String

    )
}
