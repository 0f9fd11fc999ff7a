/*
 * Holds the seven string fields of a payment order as one value that can be passed between Android
 * components.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayOrderBean(
    var appId: String,
    var nonceStr: String,
    var packageValue: String,
    var partnerId: String,
    var prepayId: String,
    var sign: String,
    var timeStamp: String
) : Parcelable
