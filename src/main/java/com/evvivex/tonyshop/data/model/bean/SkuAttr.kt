/*
 * Holds five string fields and implements Parcelable by hand. writeToParcel writes the fields in
 * constructor order, and CREATOR reads them back in that same order.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class SkuAttr(
    var kId: String,
    var k: String,
    var vId: String,
    var v: String,
    var ks: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(kId)
        parcel.writeString(k)
        parcel.writeString(vId)
        parcel.writeString(v)
        parcel.writeString(ks)
    }

    companion object CREATOR : Parcelable.Creator<SkuAttr> {
        /**
         * The read order must match writeToParcel exactly. If any string reads back as null, the
         * !! throws a NullPointerException, because every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel): SkuAttr {
            return SkuAttr(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SkuAttr?> {
            return arrayOfNulls(size)
        }
    }
}
