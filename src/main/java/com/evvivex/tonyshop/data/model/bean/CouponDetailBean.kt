/*
 * Holds a coupon's name, service name, service detail and price, and makes it Parcelable so it can
 * be written to and rebuilt from a Parcel.
 */
package com.evvivex.tonyshop.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/**
 * 优惠券信息(按照服务折扣)
 * @param couponName 优惠券名称
 * @param serveName 服务名称
 * @param serveDetail 服务详情
 * @param price 价格
 * */
data class CouponDetailBean (var couponName:String, var serveName:String, var serveDetail:String, var price: Number = 0) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<CouponDetailBean> {
        override fun createFromParcel(parcel: Parcel): CouponDetailBean {
            // Fields are read in the same order writeToParcel writes them. Price comes back as
            // whatever boxed Number type was written.
            return CouponDetailBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Number
            )
        }

        override fun newArray(size: Int): Array<CouponDetailBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(couponName)
        parcel.writeString(serveName)
        parcel.writeString(serveDetail)
        // The cast lets any boxed numeric type, such as Int or Double, be stored as a
        // Serializable.
        parcel.writeSerializable(price as Serializable)
    }
}
