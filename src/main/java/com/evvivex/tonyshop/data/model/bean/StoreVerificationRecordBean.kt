/*
 * Holds one verification record: code, service and coupon names, price and time.
 */
package com.evvivex.tonyshop.data.model.bean

data class StoreVerificationRecordBean(
    val code: String,
    val serviceName: String,
    val couponName:String,
    val price: Number,
    val verificationTime: Number
)
