package com.evvivex.tonyshop.mini

/**
 *Desc: web和原生的数据交换
 */
object WebConst {
    /**
     * js调用原生的方法
     */
    var jsEvents: Array<String> = arrayOf(
        "getStatusBarHeight",
        "getToken",
        "goLoginPage",
        "getUserInfo",
        "getLocation",
        "getTokenFromNative",
        "sendResult",
        "chooseImage",
        "closePage",
        "back",
        "editStoreMap",
        "bindBank",
        "scan",
        "editRefund",
        "logisticsBill",
        "toast",
        "h5PageReceivedTitle",
        "appEnv",
        "refreshToken"
    )
}
