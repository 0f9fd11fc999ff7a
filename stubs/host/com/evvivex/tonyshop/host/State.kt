package com.evvivex.tonyshop.host

/** All the backend's data; [Backend.reset] replaces it with a freshly seeded one. */
internal class State {
    val accounts = LinkedHashMap<String, Account>()
    val sessions = HashMap<String, Session>()
    val wx = HashMap<String, WxUser>()
    val sms = HashMap<String, Sms>()
    val files = HashMap<String, StoredFile>()
    val products = LinkedHashMap<String, Product>()
    val deals = LinkedHashMap<String, Deal>()
    val books = HashMap<String, Book>()
    val prepay = HashMap<String, Order>()
    private var seq = 1000

    fun next() = (++seq).toString()

    init {
        seedFiles(this)
        seedMall(this)
        val demo = newAccount(Backend.DEMO_PHONE).apply { nickName = "托你示例店主" }
        createStore(demo, StoreForm("托你示例理发店", "南京西路1266号", "恒隆广场", "上海市", "上海市", "静安区", "31.2286", "121.4485", Backend.DEMO_PHONE))
        demo.store!!.apply { reservationConfigured = true; pendingReservations = 1 }
    }

    fun byMobile(m: String) = accounts.values.firstOrNull { it.mobile == m }

    fun newAccount(mobile: String) = Account((10_000_000 + ++seq).toString(), mobile).also { accounts[it.id] = it }

    fun deleteAccount(a: Account) {
        accounts.remove(a.id)
        sessions.values.removeIf { it.accountId == a.id }
        wx.values.filter { it.accountId == a.id }.forEach { it.accountId = null }
        a.orders.forEach { o -> prepay.values.removeIf { it === o } }
        println("[account] ${a.mobile} cancelled")
    }

    /** Issues tokens; older sessions of the same account (or the same pending WeChat) are replaced. */
    fun newSession(accountId: String?, wxOpenId: String?): Session {
        sessions.values.filter { if (accountId != null) it.accountId == accountId else it.accountId == null && it.wxOpenId == wxOpenId }
            .forEach { it.superseded = true }
        return Session(hex(32), hex(32), accountId, wxOpenId).also { sessions[it.access] = it }
    }
}

internal class StoredFile(val id: String, val name: String, val type: String, val bytes: ByteArray, val uploadType: String)

internal class Sms(val code: String, val expiresAt: Long)

internal class WxUser(val openId: String, val nickName: String) {
    var accountId: String? = null
}

internal class Session(val access: String, val refresh: String, var accountId: String?, val wxOpenId: String?) {
    var expiresAt = now() + DAY
    var refreshExpiresAt = now() + 30 * DAY
    var superseded = false
    /** A phone account that a WeChat bind found tied to another WeChat; passport/bind/change moves it. */
    var pendingAccountId: String? = null
}

internal class Account(val id: String, val mobile: String) {
    var nickName = "托你用户" + mobile.takeLast(4)
    var avatarUrl = ""
    var sex = true
    var birthday = ""
    var city = ""
    var cityId = ""
    var store: Store? = null
    val bank = Bank()
    val addresses = mutableListOf<Address>()
    val orders = mutableListOf<Order>()
    val refunds = mutableListOf<Refund>()
    val cart = mutableListOf<OrderItem>()
}
