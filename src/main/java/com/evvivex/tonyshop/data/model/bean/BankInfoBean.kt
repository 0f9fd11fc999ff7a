package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

/*
 *   个人银行卡信息
 * */
data class BankInfoBean(val bankCard: String = "", var name: String = "") : Serializable
