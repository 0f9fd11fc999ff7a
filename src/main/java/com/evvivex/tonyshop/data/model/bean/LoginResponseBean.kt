/*
 * Carries login tokens, their expiry times, and account-created and has-store flags.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginResponseBean(
    var accessToken: String,
    var expiresTime: String,
    var refreshExpiresTime: String,
    var refreshToken: String,
    var created: Boolean,
    var hasStore: Boolean,
): Parcelable
