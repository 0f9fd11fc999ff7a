/*
 * Bank-binding request body; name, idCard, mobile and storeId default to empty.
 */
package com.evvivex.tonyshop.data.repository.request

data class BindBankBody(
    var bankCard:String,
    var status:Int,
    var name:String = "",
    var idCard:String = "",
    var mobile:String = "",
    var storeId:String = ""
)
