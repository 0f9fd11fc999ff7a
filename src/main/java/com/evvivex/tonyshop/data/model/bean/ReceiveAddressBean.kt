/*
 * Holds one receiving address, including province, city and county ids and names, and flattens it
 * into an Android Parcel. CREATOR rebuilds it by reading the fields back in exactly the order
 * writeToParcel writes them.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ReceiveAddressBean(
        var name: String,
        var detail: String,
        var mobile: String,
        var id: String,
        var isDefault: Boolean,
        var provinceId: Number,
        var provinceName: String,
        var cityId: Number,
        var cityName: String,
        var countyId: Number,
        var countyName: String) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReceiveAddressBean> = ReceiveAddressBean.Creator()
    }

    class Creator : Parcelable.Creator<ReceiveAddressBean> {
        override fun createFromParcel(parcel: Parcel): ReceiveAddressBean {
            // The reads must mirror writeToParcel field for field. Each !! expects a non-null
            // string, and each Number returns as the boxed type that was written, so an Int 3
            // reads back as Integer 3.
            return ReceiveAddressBean(parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readSerializable() as Number,
                    parcel.readString()!!,
                    parcel.readSerializable() as Number,
                    parcel.readString()!!,
                    parcel.readSerializable() as Number,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ReceiveAddressBean?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.detail)
        parcel.writeString(this.mobile)
        parcel.writeString(this.id)
        // True is stored as 1 and false as 0, and the reader treats any non-zero value as true.
        parcel.writeInt(if (this.isDefault) 1 else 0)
        // Number itself is not Serializable, so this cast succeeds only for boxed types such as
        // Int or Long that are.
        parcel.writeSerializable(this.provinceId as Serializable)
        parcel.writeString(this.provinceName)
        parcel.writeSerializable(this.cityId as Serializable)
        parcel.writeString(this.cityName)
        parcel.writeSerializable(this.countyId as Serializable)
        parcel.writeString(this.countyName)
    }

}
