/*
 * Describes one store income record and implements Parcelable by hand. Fields are written in
 * constructor order and read back in that same order. The Number fields time and earn go through
 * Java serialization, because Parcel has no writer for a general Number.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable

import java.io.Serializable

class StoreIncomeRecordBean(
    val orderNo: String,
    val name: String,
    val time: Number,
    val earn: Number,
    val id: String,
    val status: Int
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNo)
        parcel.writeString(name)
        // The cast throws ClassCastException if the runtime Number type is not Serializable. Boxed
        // types such as Long and Double are Serializable.
        parcel.writeSerializable(time as Serializable)
        parcel.writeSerializable(earn as Serializable)
        parcel.writeString(id)
        parcel.writeInt(status)

    }

    companion object CREATOR : Parcelable.Creator<StoreIncomeRecordBean> {
        override fun createFromParcel(parcel: Parcel): StoreIncomeRecordBean {
            // The read order must mirror writeToParcel: two strings, two serialized Numbers, a
            // string, then an int.
            return StoreIncomeRecordBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number,
                parcel.readSerializable() as Number,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<StoreIncomeRecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
