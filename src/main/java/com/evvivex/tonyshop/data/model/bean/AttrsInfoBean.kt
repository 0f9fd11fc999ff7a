package com.evvivex.tonyshop.data.model.bean

/*
*   规格信息
* */
data class AttrsInfoBean (
    var attrId: String,
    var skuId: String,
    var disClick:Boolean
)
