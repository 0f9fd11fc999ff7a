/*
 * Wraps a single reservation flag so it can be passed as a Parcelable. The outer bean writes
 * nothing of its own and delegates to the nested ReservationConfig, so its whole parcel layout is
 * one int. Its CREATOR reads through ReservationConfig.createFromParcel in the same way, which
 * keeps writing and reading symmetric.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable

data class StoreConfigBean(
    var reservationConfig:ReservationConfig
):Parcelable{
    data class ReservationConfig(
        var breaker:Boolean
    ):Parcelable{
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Parcel has no boolean field here, so the flag is stored as an int: 1 for true and 0
            // for false.
            parcel.writeInt(if (breaker) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<ReservationConfig> {
            override fun createFromParcel(parcel: Parcel): ReservationConfig {
                // Any nonzero int reads back as true, so a written 1 gives true and a written 0
                // gives false.
                return ReservationConfig(parcel.readInt()!=0)
            }

            override fun newArray(size: Int): Array<ReservationConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested object is written inline, not with writeParcelable, so no class-name header
        // goes into the parcel. That is why createFromParcel calls
        // ReservationConfig.createFromParcel directly.
        reservationConfig.writeToParcel(parcel,flags)
    }

    companion object CREATOR : Parcelable.Creator<StoreConfigBean> {
        override fun createFromParcel(parcel: Parcel): StoreConfigBean {
            return StoreConfigBean(ReservationConfig.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<StoreConfigBean?> {
            return arrayOfNulls(size)
        }
    }
}
