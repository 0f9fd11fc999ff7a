package com.evvivex.tonyshop.host

/*
 * passport/...: SMS codes, phone and WeChat login, binding a phone to a WeChat, profile, token refresh, logout.
 * LoginResponseBean.created tells whether the login belongs to a registered (phone) account: always
 * true for an SMS login; for WeChat it is false while that WeChat has no bound phone, which sends
 * LoginActivity to PhoneLoginActivity(source = 1), whose code screen calls passport/bind/mobile.
 */

private fun State.checkCode(mobile: String, captcha: String) {
    checkMobile(mobile)
    val s = sms[mobile]
    when {
        s == null || s.code != captcha.trim() -> fail("验证码错误，请重新输入", 10003)
        s.expiresAt < now() -> fail("验证码已过期，请重新获取", 10004)
    }
    sms.remove(mobile)
}

private fun State.loginBean(s: Session): Map<String, Any> {
    val acc = s.accountId?.let { accounts[it] }
    return mapOf(
        "accessToken" to s.access, "refreshToken" to s.refresh,
        "expiresTime" to s.expiresAt.toString(), "refreshExpiresTime" to s.refreshExpiresAt.toString(),
        "created" to (acc != null), "hasStore" to (acc?.store != null)
    )
}

private fun Account.userinfo() = mapOf("mid" to id, "nickName" to nickName, "avatar" to avatarUrl)

internal val passportRoutes = listOf(
    route("GET", "passport/sms/{tel}", Auth.NONE) { r ->
        val tel = r.p("tel")
        checkMobile(tel)
        val code = "%06d".format(rnd.nextInt(1_000_000))
        st().sms[tel] = Sms(code, now() + 10 * MINUTE)
        println("[sms] $tel -> $code")
        true
    },
    route("POST", "passport/login/sms", Auth.NONE) { r ->
        val st = st()
        val mobile = r.json.str("mobile")
        st.checkCode(mobile, r.json.str("captcha"))
        val acc = st.byMobile(mobile) ?: st.newAccount(mobile)
        st.loginBean(st.newSession(acc.id, null))
    },
    route("POST", "passport/login/wechat-open", Auth.NONE) { r ->
        val st = st()
        val code = r.json.str("code").trim()
        if (code.isEmpty()) fail("微信授权失败，请重试")
        val wx = st.wxUser(code)
        st.loginBean(st.newSession(wx.accountId, wx.openId))
    },
    route("POST", "passport/bind/mobile", Auth.SESSION) { r ->
        val st = st()
        val s = r.session!!
        val wx = s.wxOpenId?.let { st.wx[it] } ?: fail("当前登录方式无需绑定手机号")
        if (s.accountId != null) fail("当前微信已绑定手机号")
        val mobile = r.json.str("mobile")
        st.checkCode(mobile, r.json.str("captcha"))
        val acc = st.byMobile(mobile) ?: st.newAccount(mobile).apply { nickName = wx.nickName }
        val bound = st.wx.values.firstOrNull { it.accountId == acc.id }
        val res = mutableMapOf<String, Any>("hasStore" to (acc.store != null), "userinfo" to acc.userinfo(),
            "bind" to mapOf("mid" to wx.openId, "nickName" to wx.nickName))
        if (bound != null) {
            // The phone belongs to an account tied to another WeChat: the app asks whether to switch.
            s.pendingAccountId = acc.id
            res["commence"] = 1
            res["current"] = mapOf("vieid" to bound.openId, "nickName" to bound.nickName, "avatar" to "")
        } else {
            wx.accountId = acc.id
            st.sessions.values.filter { it.accountId == acc.id }.forEach { it.superseded = true }
            s.accountId = acc.id
            res["commence"] = 2
            res["current"] = mapOf("vieid" to wx.openId, "nickName" to wx.nickName, "avatar" to "")
        }
        res
    },
    route("POST", "passport/bind/change", Auth.SESSION) { r ->
        val st = st()
        val s = r.session!!
        val accId = s.pendingAccountId ?: fail("没有需要换绑的微信")
        st.wx.values.filter { it.accountId == accId }.forEach { it.accountId = null }
        st.wx[s.wxOpenId]!!.accountId = accId
        st.sessions.values.filter { it.accountId == accId }.forEach { it.superseded = true }
        s.accountId = accId
        s.pendingAccountId = null
        true
    },
    route("POST", "passport/bind/base") { r ->
        val a = r.acc
        val b = r.json
        b.str("nickName").trim().takeIf { it.isNotEmpty() }?.let { a.nickName = it }
        b.str("avatarUrl").takeIf { it.isNotEmpty() }?.let { a.avatarUrl = it }
        a.sex = b.el("sex")?.let { b.bool("sex") } ?: a.sex
        a.birthday = b.str("birthday")
        a.city = b.str("city")
        a.cityId = b.str("cityId")
        "success"
    },
    route("POST", "passport/refresh", Auth.NONE) { r ->
        val st = st()
        val token = r.json.str("refreshToken")
        val old = st.sessions.values.firstOrNull { token.isNotEmpty() && it.refresh == token }
        when {
            old == null -> fail("登录已失效，请重新登录", 11001)
            old.superseded -> fail("您的账号已在其他设备登录，请重新登录", 11002)
            old.refreshExpiresAt < now() -> fail("登录已过期，请重新登录", 11001)
        }
        st.sessions.remove(old!!.access)
        val s = Session(hex(32), hex(32), old.accountId, old.wxOpenId).also { it.pendingAccountId = old.pendingAccountId }
        st.sessions[s.access] = s
        st.loginBean(s)
    },
    route("GET", "passport/logout", Auth.NONE) { r ->
        st().sessions.remove(r.ex.requestHeaders.getFirst("TonyToken").orEmpty())
        "success"
    },
)

internal fun st() = Backend.st

/**
 * In this stub, the auth code itself serves as the openId and is kept as the user's key, so
 * sending the same code again returns the same user. With real WeChat login, a code can be used
 * only once, and the server exchanges it with WeChat for the user's openId.
 */
internal fun State.wxUser(code: String) = wx.getOrPut(code) { WxUser(code, "微信用户" + (code.hashCode() and 0xffff)) }
