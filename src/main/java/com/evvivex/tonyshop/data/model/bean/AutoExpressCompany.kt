package com.evvivex.tonyshop.data.model.bean

/*
 * 物流公司
 * */
data class AutoExpressCompany(
    var expressCompanyName: String,
    var expressCompanyId: String
)
