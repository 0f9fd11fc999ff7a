/*
 * Holds update details: content text, download URL, force flag and version.
 */
package com.evvivex.tonyshop.data.model.bean

data class UpdateInfoBean (
    var content: String,
    var downloadUrl: String,
    var updateForce: String,
    var ver: String
)
