/*
 * Holds an identified status code together with the holder's identity details in AuthInfo.
 */
package com.evvivex.tonyshop.data.model.bean

import java.io.Serializable

/*
*   个人银行卡信息状态
* */
data class BankStatusBean(
    var authInfo: AuthInfo,
    var identified: Int
) {
    /**
     * Serializable, unlike the outer bean.
     */
    data class AuthInfo(
        var desensitizedIdCard: String,
        var desensitizedRealName: String,
        var idCard: String,
        var realName: String
    ) : Serializable
}
