/*
 * Parcelable request body for a receiving address; isDefault alone defaults to 0, so all other
 * fields must be passed.
 */
package com.evvivex.tonyshop.data.repository.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReceiveAddressBody(
  //收货人姓名
  var name: String,
  //详细地址
  var detail: String,
  //手机号
  var mobile: String,
  //是否是默认地址
  var isDefault: Int = 0,
  //省id
  var provinceId: Number,
  //市id
  var cityId: Number,
  //县id
  var countyId: Number
) : Parcelable
