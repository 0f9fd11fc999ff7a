/*
 * Holds one bill's detail values and lets Android pass them between components as a Parcelable.
 * writeToParcel and Creator.createFromParcel must keep the same field order. The four Number
 * fields travel as Serializable objects, and each string is read back with !!, so a null string
 * fails on read.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class BillDetailBean(
    var name: String,
    var bankCard: String,
    var payDate: Number,
    var couponPayPrice: Number,
    var platformServicePrice: Number,
    var profitPrice: Number,
    var reason: String,
    var status: Int
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BillDetailBean> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(bankCard)
        // Each Number must be Serializable at runtime, as a boxed Int or Double is, or this cast
        // throws.
        parcel.writeSerializable(payDate as java.io.Serializable)
        parcel.writeSerializable(couponPayPrice as java.io.Serializable)
        parcel.writeSerializable(platformServicePrice as java.io.Serializable)
        parcel.writeSerializable(profitPrice as java.io.Serializable)
        parcel.writeString(reason)
        parcel.writeInt(status)
    }

    class Creator : Parcelable.Creator<BillDetailBean> {
        override fun createFromParcel(parcel: Parcel): BillDetailBean {
            // Reads the fields in the same order that writeToParcel wrote them.
            return BillDetailBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BillDetailBean?> {
            return arrayOfNulls(size)
        }
    }
}
