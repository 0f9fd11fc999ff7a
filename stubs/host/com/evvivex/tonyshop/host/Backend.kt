/*
 * Stand-in for the shop's backend (seller gateway, mall API and both file hosts), which can't be had
 * here: a small HTTP server on loopback with in-memory state, built on the JDK's
 * com.sun.net.httpserver and Gson.
 *
 * How requests reach it: with the system property `tonyshop.backend` set to `http://127.0.0.1:<port>`
 * the app's network layer sends every ApiService call to `<that url>/<same path and query>`
 * (with `X-Original-Host`). Routing is by method + path; the paths of the hosts don't collide.
 * Every answer is `{code, message, data}`; code 200 is success. Token failures: 11001 (missing,
 * unknown or expired access token), 11002 (replaced by a newer login of the same account),
 * 401 (a WeChat session whose phone isn't bound yet calls a merchant endpoint).
 *
 * API for the start command and the tests (all on [Backend], thread-safe):
 *   start(port = 0): Int          starts on 127.0.0.1 (0 = a free port), returns the port; url is then set
 *   stop(); reset()               stop the server; drop all state and seed it again
 *   busy { … }                    runs the block while the stand-in answers nothing; requests sent meanwhile wait for it
 *   lastSmsCode(phone): String?   the last SMS code sent to that phone (also printed: `[sms] <phone> -> <code>`)
 *   expireTokens(refreshToo = false)  every access token (and refresh token) issued so far is expired
 *   updateForce                   what auxiliary/version/info answers: "0" optional, "1" forced, "2" none (default)
 *   markPaid(orderNoOrPrepayId): Boolean  the WeChat Pay notification: pays an unpaid order (the app
 *                                 itself never tells the server); ship(orderNo) sends a paid order out
 *   advanceRefund(refundId, approve = true): Int  the platform handles an after-sale step; returns its status
 *   settleBills(phone)            pending bills of the merchant are settled (paid to the bound card, else failed)
 *   coupons(phone): List<Coupon>  the merchant's coupon codes and whether they are used
 *   addCoupons(phone, n, used = false)  customers buy n more coupons for the store (its city); used: charged off now
 *   bankCard(phone): String       the bound card number ("" when none)
 *   setReservations(phone, configured, pending)  reservation settings (made by the mini pages) and open bookings
 *   bindCard(phone, card)         the merchant's identity is verified and the card bound (as the bind form does)
 *   hasStore(phone); orderNos(phone)
 *   bindWeChat(code, phone)       the WeChat user of that auth code is bound to the phone's account (made if missing)
 *   weChatOf(phone)               the auth code of the WeChat user bound to the phone's account, or null
 *   placeOrder(phone, skuId, quantity = 1): String  an unpaid order of the merchant, as the buy flow's cashier/bill
 *                                 places it (deal price while a deal runs); returns its orderNo
 *   order(orderNo): OrderState?; refundOf(orderNo): RefundState?  what the stand-in holds now
 *   store(phone): String?         what `store` answers for the merchant (its "store" object, JSON), null without a store
 *   addDeals(n): List<String>    n more running deals on the seeded goods (ids returned)
 *   sendNotice(type, content); sendPlatform(title, link)  the IM server hands the logged-in merchant a notice
 *                                 (from account_merchant_notification) or a platform message, in the shapes the app reads
 *   sendIm("order"|"booking"|"platform")  a notice of the merchant's latest order, its open booking, or a
 *                                 platform message linking /pages/notice (the start command's im: steps)
 *   verbose                       prints one line per request (method, path, answer code)
 *   DEMO_PHONE                    a merchant seeded at start with a store, coupons and one booking
 * GET /pages/<name> is a small web page titled <name> (for the app's web screens in runs).
 * Seeded data: three deals (two running, one upcoming) on goods 20001-20003; each new store gets
 * coupons (three unused in its city, one for another city, one used yesterday). A WeChat user is
 * named by the auth code given to passport/login/wechat-open: the same code is the same user.
 *   main(args): `java ... com.evvivex.tonyshop.host.Backend [port]` starts it and prints the url.
 */
package com.evvivex.tonyshop.host

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.tencent.imsdk.v2.V2TIMManagerImpl
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object Backend {
    const val DEMO_PHONE = "13800138000"
    private val lock = Any()
    private var server: HttpServer? = null
    @JvmStatic var url = ""
        private set

    @JvmStatic @Volatile var updateForce = "2"
    @JvmStatic @Volatile var verbose = false
    internal var st = State()

    @JvmStatic @JvmOverloads
    fun start(port: Int = 0): Int = synchronized(lock) {
        stop()
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.createContext("/") { ex -> handle(ex) }
        s.start()
        server = s
        url = "http://127.0.0.1:${s.address.port}"
        s.address.port
    }

    @JvmStatic fun stop() = synchronized(lock) { server?.stop(0); server = null }

    @JvmStatic fun reset() = synchronized(lock) { st = State(); updateForce = "2" }

    @JvmStatic fun <T> busy(block: () -> T): T = synchronized(lock) { block() }

    @JvmStatic fun lastSmsCode(phone: String): String? = synchronized(lock) { st.sms[phone]?.code }

    @JvmStatic @JvmOverloads
    fun expireTokens(refreshToo: Boolean = false) = synchronized(lock) {
        st.sessions.values.forEach { it.expiresAt = 0; if (refreshToo) it.refreshExpiresAt = 0 }
    }

    @JvmStatic fun markPaid(orderNoOrPrepayId: String): Boolean = synchronized(lock) { st.markPaid(orderNoOrPrepayId) }

    @JvmStatic fun ship(orderNo: String): Boolean = synchronized(lock) { st.ship(orderNo) }

    @JvmStatic @JvmOverloads
    fun advanceRefund(refundId: String, approve: Boolean = true): Int = synchronized(lock) { st.advanceRefund(refundId, approve) }

    @JvmStatic fun settleBills(phone: String) = synchronized(lock) { st.byMobile(phone)?.let { st.settle(it) }; Unit }

    @JvmStatic fun coupons(phone: String): List<Coupon> = synchronized(lock) { st.byMobile(phone)?.store?.coupons?.toList().orEmpty() }

    @JvmStatic @JvmOverloads
    fun addCoupons(phone: String, n: Int, used: Boolean = false): List<Coupon> = synchronized(lock) {
        val s = st.byMobile(phone)?.store ?: return emptyList()
        List(n) { st.newCoupon(s, it, s.f.city, if (used) now() else null) }
    }

    @JvmStatic fun bankCard(phone: String): String = synchronized(lock) { st.byMobile(phone)?.bank?.card.orEmpty() }

    @JvmStatic fun setReservations(phone: String, configured: Boolean, pending: Int) = synchronized(lock) {
        st.byMobile(phone)?.store?.let { it.reservationConfigured = configured; it.pendingReservations = pending }; Unit
    }

    @JvmStatic @JvmOverloads
    fun bindCard(phone: String, card: String = "6222021234567890123") = synchronized(lock) {
        st.byMobile(phone)?.bank?.let { it.realName = "张三"; it.idCard = "310101199001011234"; it.mobile = phone; it.card = card }; Unit
    }

    @JvmStatic fun hasStore(phone: String): Boolean = synchronized(lock) { st.byMobile(phone)?.store != null }

    @JvmStatic fun bindWeChat(code: String, phone: String) = synchronized(lock) {
        st.wxUser(code).accountId = (st.byMobile(phone) ?: st.newAccount(phone)).id
    }

    @JvmStatic fun weChatOf(phone: String): String? = synchronized(lock) {
        st.byMobile(phone)?.let { a -> st.wx.values.firstOrNull { it.accountId == a.id }?.openId }
    }

    @JvmStatic fun store(phone: String): String? = synchronized(lock) {
        st.byMobile(phone)?.let { a -> a.store?.json(a)?.get("store")?.let { gson.toJson(it) } }
    }

    @JvmStatic fun orderNos(phone: String): List<String> = synchronized(lock) { st.byMobile(phone)?.orders?.map { it.orderNo }.orEmpty() }

    @JvmStatic @JvmOverloads
    fun placeOrder(phone: String, skuId: String, quantity: Int = 1): String = synchronized(lock) { st.placeOrder(st.byMobile(phone)!!, skuId, quantity).orderNo }

    @JvmStatic fun order(orderNo: String): OrderState? = synchronized(lock) {
        st.accounts.values.flatMap { it.orders }.firstOrNull { it.orderNo == orderNo }?.let { OrderState(it.status, it.deleted, it.cancelReason, it in st.prepay.values) }
    }

    @JvmStatic fun refundOf(orderNo: String): RefundState? = synchronized(lock) {
        st.accounts.values.flatMap { it.refunds }.lastOrNull { it.order.orderNo == orderNo }
            ?.let { RefundState(it.id, it.refundNo, it.status, it.type, it.price, it.reason, it.files.map { f -> f.second }, it.logisticsNo, it.companyId) }
    }

    @JvmStatic fun addDeals(n: Int): List<String> = synchronized(lock) { st.addDeals(n) }

    @JvmStatic fun sendNotice(type: Int, content: Map<String, Any>) = im("account_merchant_notification", type, content)

    @JvmStatic fun sendPlatform(title: String, link: String) =
        im("account_merchant_platform", 1, mapOf("mainTitle" to title, "subtitle" to "新功能上线", "content" to link, "coverPlanUrl" to "$url/files/banner-1.png"))

    private fun im(from: String, type: Int, content: Map<String, Any>) = V2TIMManagerImpl.getInstance()
        .receiveC2CTextMessage(from, gson.toJson(mapOf("version" to "1", "data" to mapOf("type" to type, "content" to content))))

    @JvmStatic fun sendIm(kind: String) {
        val a = synchronized(lock) { st.accounts[V2TIMManagerImpl.getInstance().loginUser] } ?: return println("[im] nobody is logged in to IM")
        when (kind) {
            "order" -> {
                val o = synchronized(lock) { a.orders.lastOrNull { !it.deleted } } ?: return println("[im] ${a.mobile} has no order")
                val (type, text) = when (o.status) { 1 -> 6 to "您的订单待付款"; in 5..7 -> 7 to "您的订单已发货"; 9 -> 8 to "您的订单已关闭"; else -> 9 to "您的订单已支付成功" }
                sendNotice(type, mapOf("orderNo" to o.orderNo, "content" to text))
            }
            "booking" -> {
                val s = a.store?.takeIf { it.pendingReservations > 0 } ?: return println("[im] ${a.mobile} has no open booking")
                val time = SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA).format(startOfDay(now()) + DAY + 630 * MINUTE)
                sendNotice(1, mapOf("reservationId" to "${s.no}-${s.pendingReservations}", "bookingTime" to time, "bookingBy" to "李先生",
                    "serviceName" to "男士精剪", "craftsman" to "Tony"))
            }
            "platform" -> sendPlatform("平台公告", "$url/pages/notice")
            else -> error("im: takes order, booking or platform")
        }
    }

    @JvmStatic fun main(args: Array<String>) {
        start(args.firstOrNull()?.toInt() ?: 0)
        println("backend listening on $url (demo merchant $DEMO_PHONE)")
    }

    private val routes: List<Route> by lazy { passportRoutes + storeRoutes + auxRoutes + mallRoutes }
    private val gson = GsonBuilder().disableHtmlEscaping().create()

    private fun handle(ex: HttpExchange) {
        val out: Pair<Int, Reply> = try {
            val body = ex.requestBody.readBytes()
            val path = ex.requestURI.rawPath.trim('/')
            synchronized(lock) { 200 to dispatch(ex, path, body) }
        } catch (e: Exception) {
            e.printStackTrace()
            500 to Reply.Json(mapOf("code" to 500, "message" to "服务器开小差了，请稍后再试"))
        }
        if (verbose) println("[backend] ${ex.requestMethod} ${ex.requestURI} -> ${(out.second as? Reply.Json)?.value?.let { (it as Map<*, *>)["code"] } ?: out.first}")
        when (val r = out.second) {
            is Reply.Json -> send(ex, out.first, "application/json;charset=utf-8", gson.toJson(r.value).toByteArray())
            is Reply.Bytes -> send(ex, r.status, r.type, r.bytes)
        }
    }

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun dispatch(ex: HttpExchange, path: String, body: ByteArray): Reply {
        val method = ex.requestMethod.uppercase()
        if (method == "GET" && path.startsWith("files/")) {
            val f = st.files[path.removePrefix("files/").substringBefore('.')]
                ?: return Reply.Bytes(404, "text/plain", "not found".toByteArray())
            return Reply.Bytes(200, f.type, f.bytes)
        }
        if (method == "GET" && path.startsWith("pages/")) {
            val t = path.substringAfterLast('/').filter { it.isLetterOrDigit() || it == '-' }
            return Reply.Bytes(200, "text/html;charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$t</title></head><body><h1>$t</h1></body></html>".toByteArray())
        }
        var params: Map<String, String>? = null
        val route = routes.firstOrNull { it.method == method && it.match(path)?.also { m -> params = m } != null }
            ?: return Reply.Json(mapOf("code" to 404, "message" to "接口不存在: $method /$path"))
        val req = Req(ex, path, query(ex.requestURI.rawQuery), body, params!!)
        if (route.auth != Auth.NONE) {
            val s = st.sessions[ex.requestHeaders.getFirst("TonyToken").orEmpty()]
            val err = when {
                s == null -> 11001 to "登录已失效，请重新登录"
                s.superseded -> 11002 to "您的账号已在其他设备登录，请重新登录"
                s.expiresAt < now() -> 11001 to "登录已过期，请重新登录"
                route.auth == Auth.ACCOUNT && s.accountId == null -> 401 to "请先绑定手机号"
                else -> null
            }
            if (err != null) return Reply.Json(mapOf("code" to err.first, "message" to err.second))
            req.session = s
            req.account = s!!.accountId?.let { st.accounts[it] }
        }
        return try {
            Reply.Json(mapOf("code" to 200, "message" to "success", "data" to route.handler(req)))
        } catch (e: ApiError) {
            Reply.Json(mapOf("code" to e.code, "message" to e.message))
        }
    }

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8") }
}

/** prepaid: a WeChat Pay prepay (cashier/payment) was issued for the order. */
data class OrderState(val status: Int, val deleted: Boolean, val cancelReason: Int, val prepaid: Boolean)

data class RefundState(val id: String, val refundNo: String, val status: Int, val type: Int, val price: Int, val reason: Int,
                       val files: List<String>, val logisticsNo: String, val companyId: String)

internal sealed class Reply {
    class Json(val value: Any) : Reply()
    class Bytes(val status: Int, val type: String, val bytes: ByteArray) : Reply()
}

internal enum class Auth { NONE, SESSION, ACCOUNT }

internal class Route(val method: String, pattern: String, val auth: Auth, val handler: (Req) -> Any?) {
    private val names = Regex("\\{(\\w+)}").findAll(pattern).map { it.groupValues[1] }.toList()
    private val regex = Regex(pattern.replace(Regex("\\{\\w+}"), "([^/]+)"))
    fun match(path: String): Map<String, String>? =
        regex.matchEntire(path)?.groupValues?.drop(1)?.let { v -> names.zip(v.map { URLDecoder.decode(it, "UTF-8") }).toMap() }
}

internal fun route(method: String, pattern: String, auth: Auth = Auth.ACCOUNT, handler: (Req) -> Any?) =
    Route(method, pattern, auth, handler)

internal class Req(val ex: HttpExchange, val path: String, val query: Map<String, String>, val body: ByteArray, val params: Map<String, String>) {
    var session: Session? = null
    var account: Account? = null
    val acc: Account get() = account!!
    val json: JsonObject by lazy {
        runCatching { JsonParser.parseString(String(body, Charsets.UTF_8)).asJsonObject }.getOrDefault(JsonObject())
    }
    fun q(name: String) = query[name].orEmpty()
    fun qi(name: String, def: Int) = q(name).toIntOrNull() ?: def
    fun p(name: String) = params.getValue(name)
}

internal class ApiError(val code: Int, message: String) : RuntimeException(message)

internal fun fail(message: String, code: Int = 999): Nothing = throw ApiError(code, message)

// ---- small helpers shared by the areas ----

internal val rnd = SecureRandom()
internal fun now() = System.currentTimeMillis()
internal const val MINUTE = 60_000L
internal const val DAY = 86_400_000L
internal fun hex(n: Int) = (1..n).map { "0123456789abcdef"[rnd.nextInt(16)] }.joinToString("")
internal fun digits(n: Int) = (1..n).map { '0' + rnd.nextInt(10) }.joinToString("")
internal fun stamp(t: Long = now()) = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(t)
internal fun startOfDay(t: Long) = Calendar.getInstance().apply {
    timeInMillis = t; set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
}.timeInMillis

/** A date bound from a query: epoch millis, or a day such as 2024-05-01 / 2024.05.01 / 2024年05月01日 (local time). */
internal fun parseDay(s: String): Long? {
    s.trim().toDoubleOrNull()?.let { return it.toLong() }
    val d = Regex("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})").find(s) ?: return null
    return Calendar.getInstance().apply {
        clear(); set(d.groupValues[1].toInt(), d.groupValues[2].toInt() - 1, d.groupValues[3].toInt())
    }.timeInMillis
}

/** Keeps the items whose time lies in [start day, end day] (whole days; an empty bound is open). */
internal fun <T> inDays(items: List<T>, start: String, end: String, time: (T) -> Long): List<T> {
    val from = parseDay(start)?.let { startOfDay(it) } ?: Long.MIN_VALUE
    val to = parseDay(end)?.let { startOfDay(it) + DAY } ?: Long.MAX_VALUE
    return items.filter { time(it) in from until to }
}

/** One page of a list, in the shape of ApiPagerResponse (or OrderPagerResponse with [moreKey] "hasmore"). */
internal fun <T> page(all: List<T>, r: Req, defSize: Int = 10, moreKey: String = "hasMore", map: (T) -> Any): Map<String, Any> {
    val no = r.qi("pageNo", 1).coerceAtLeast(1)
    val size = r.qi("pageSize", defSize).coerceAtLeast(1)
    val from = ((no - 1) * size).coerceAtMost(all.size)
    val to = (from + size).coerceAtMost(all.size)
    return mapOf("list" to all.subList(from, to).map(map), moreKey to (to < all.size), "timestamp" to r.q("timestamp").ifEmpty { now().toString() })
}

internal fun JsonObject?.el(k: String): JsonElement? = this?.get(k)?.takeIf { !it.isJsonNull }
internal fun JsonObject?.str(k: String): String = el(k)?.let { if (it.isJsonPrimitive) it.asString else it.toString() }.orEmpty()
internal fun JsonObject?.num(k: String): Double = str(k).toDoubleOrNull() ?: 0.0
internal fun JsonObject?.int(k: String): Int = num(k).toInt()
internal fun JsonObject?.bool(k: String): Boolean = str(k).let { it == "true" || it == "1" }
internal fun JsonObject?.obj(k: String): JsonObject? = el(k)?.takeIf { it.isJsonObject }?.asJsonObject
internal fun JsonObject?.objs(k: String): List<JsonObject> =
    (el(k)?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()).filter { it.isJsonObject }.map { it.asJsonObject }

/** Joins address parts, dropping a city that repeats its province (上海市上海市 -> 上海市). */
internal fun place(vararg parts: String?) = parts.filterIndexed { i, s -> i == 0 || s != parts[i - 1] }.joinToString("") { it.orEmpty() }

internal fun checkMobile(m: String) { if (!Regex("1\\d{10}").matches(m)) fail("请输入正确的手机号") }
