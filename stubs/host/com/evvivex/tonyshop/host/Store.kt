package com.evvivex.tonyshop.host

/*
 * The merchant's store: store/..., coupons and their verification, income bills, reservation/config,
 * divide/... (identity and bank card), member/basic and DELETE member (account cancellation).
 */

internal class StoreForm(val name: String, val detail: String, val location: String, val province: String, val city: String,
                         val county: String, val lat: String, val lon: String, val mobile: String)

internal class AlbumFile(val url: String, val fileId: String, val type: Int)

internal class Store(val id: String, val no: String, var f: StoreForm, val album: List<AlbumFile>) {
    val createTime = now()
    var reservationConfigured = false
    var pendingReservations = 0
    val coupons = mutableListOf<Coupon>()
    val verifications = mutableListOf<Verification>()
    val bills = mutableListOf<Bill>()
}

/** A service coupon a customer bought for this store; [usedAt] is set when it is charged off. */
class Coupon(val code: String, val couponName: String, val serveName: String, val serveDetail: String, val price: Int, val city: String) {
    var usedAt: Long? = null
        internal set
    val used get() = usedAt != null
    override fun toString() = "Coupon($code, $couponName, $city, used=$used)"
}

internal class Verification(val coupon: Coupon, val time: Long)

/** An income bill: status 1 pending settlement, 2 paid to the card, 3 failed (see IncomeRecordDetailActivity). */
internal class Bill(val id: String, val orderNo: String, val name: String, val time: Long, val couponPrice: Int) {
    val fee = (couponPrice * 6 + 50) / 100
    var status = 1
    var payDate = 0L
    var reason = ""
    var bankCard = ""
}

/** identified: 1 no identity, 2 card bound, 4 identity known but no card (BankStatusBean, UnbindBankActivity). */
internal class Bank {
    var realName = ""
    var idCard = ""
    var card = ""
    var mobile = ""
    val identified get() = if (realName.isEmpty()) 1 else if (card.isEmpty()) 4 else 2
}

private val couponKinds = listOf(
    Triple("精剪造型券", "男士精剪", "洗发+精剪+吹干造型，约45分钟") to 3800,
    Triple("染发护理券", "植物染发", "含染后护理，短发适用，约90分钟") to 16800,
    Triple("头皮养护券", "头皮深层清洁", "头皮检测+清洁+按摩，约60分钟") to 9800,
)

/** A customer buys a coupon for [store] (charged off at [usedAt] when given); printed as `[coupon] <phone> <code> <city> <unused|used>`. */
internal fun State.newCoupon(store: Store, kind: Int, city: String, usedAt: Long? = null): Coupon {
    var code: String
    do code = "8" + digits(11) while (accounts.values.any { a -> a.store?.coupons?.any { it.code == code } == true })
    val (t, price) = couponKinds[kind % couponKinds.size]
    val c = Coupon(code, t.first, t.second, t.third, price, city).also { store.coupons += it }
    usedAt?.let { chargeOff(store, c, it) }
    println("[coupon] ${accounts.values.first { it.store === store }.mobile} $code $city ${if (c.used) "used" else "unused"}")
    return c
}

internal fun State.createStore(a: Account, f: StoreForm, album: List<AlbumFile> = emptyList()): Store {
    val s = Store(next(), "TN" + (100000 + next().toInt()), f, album)
    a.store = s
    // Customers' coupons for this store: three unused, one for another city, one used yesterday.
    repeat(3) { newCoupon(s, it, f.city) }
    newCoupon(s, 0, if (f.city == "北京市") "上海市" else "北京市")
    newCoupon(s, 0, f.city, startOfDay(now()) - DAY + 15 * 60 * MINUTE)
    settle(a)
    return s
}

internal fun State.chargeOff(s: Store, c: Coupon, time: Long = now()) {
    c.usedAt = time
    s.verifications += Verification(c, time)
    s.bills += Bill(next(), "HX" + stamp(time) + c.code.takeLast(4), c.couponName, time, c.price)
}

/** Pays the pending (and earlier failed) bills to the bound card; without a card they fail. */
internal fun State.settle(a: Account) {
    a.store?.bills?.filter { it.status != 2 }?.forEach { b ->
        if (a.bank.card.isNotEmpty()) { b.status = 2; b.payDate = now(); b.bankCard = a.bank.card; b.reason = "" }
        else { b.status = 3; b.reason = "当前未绑定银行卡" }
    }
}

private fun Req.store(): Store = acc.store ?: fail("当前账号还没有门店，请先创建门店", 11006)

internal fun Store.json(owner: Account) = mapOf("store" to mapOf(
    "id" to id, "no" to no, "name" to f.name, "mobile" to f.mobile, "shopkeeper" to owner.id, "role" to 1,
    "logoUrl" to (album.firstOrNull { it.type == 1 }?.url ?: ""),
    "address" to place(f.province, f.city, f.county, f.detail),
    // The "店铺信息" entry shows a hint while the album lacks a front, an interior or a station photo.
    "albumHint" to !listOf(1, 2, 3).all { t -> album.any { it.type == t } },
    "position" to mapOf("province" to f.province, "city" to f.city, "county" to f.county, "detail" to f.detail,
        "location" to f.location, "lat" to f.lat, "lon" to f.lon),
    "album" to mapOf("files" to album.map { mapOf("id" to it.fileId, "url" to it.url, "type" to it.type, "effected" to true) },
        "total" to album.size, "hasmore" to false, "limit" to 10),
    "createTime" to createTime))

/** Finds a coupon for the check and charge-off screens, refusing with the codes ScanQuanActivity knows. */
private fun Req.coupon(code: String): Coupon {
    val s = store()
    val c = s.coupons.firstOrNull { it.code == code }
    if (c == null) {
        if (st().accounts.values.any { a -> a.store?.coupons?.any { it.code == code } == true }) fail("此券码不可在本店使用", 12018)
        fail("此券码不存在，请向用户获取正确的券码", 12013)
    }
    if (c.used) fail("此券码已核销过了", 12015)
    if (s.f.city.isNotEmpty() && c.city != s.f.city) fail("该服务券不支持当前城市使用", 12019)
    return c
}

private fun mask(s: String, keepStart: Int, keepEnd: Int) =
    if (s.length <= keepStart + keepEnd) s else s.take(keepStart) + "*".repeat(s.length - keepStart - keepEnd) + s.takeLast(keepEnd)

internal val storeRoutes = listOf(
    route("POST", "store/fast") { r ->
        if (r.acc.store != null) fail("门店已存在", 11005)
        val so = r.json.obj("store")
        fun v(vararg k: String) = k.map { so.str(it).trim() }.firstOrNull { it.isNotEmpty() }.orEmpty()
        val f = StoreForm(v("name"), v("detail", "address"), v("location", "detailAddress"), v("province"), v("city"),
            v("county", "zone"), v("lat", "latitude"), v("lon", "longitude"), v("mobile", "regPhone").ifEmpty { r.acc.mobile })
        when {
            f.name.isEmpty() -> fail("请填写店铺名称")
            f.province.isEmpty() || f.city.isEmpty() -> fail("请选择省市区")
            f.detail.isEmpty() -> fail("请填写店铺详细地址")
        }
        val al = r.json.obj("album")
        val files = al.objs("files").ifEmpty { al.objs("album") }
            .map { AlbumFile(it.str("url"), it.str("fileId").ifEmpty { it.str("fileUniqueNo") }, it.int("type")) }
        st().createStore(r.acc, f, files).id
    },
    route("GET", "store") { r -> r.store().json(r.acc) },
    route("GET", "store/current") { r -> r.acc.store?.id },
    route("POST", "store/location") { r ->
        val s = r.store()
        val b = r.json
        if (b.str("province").isEmpty() || b.str("city").isEmpty()) fail("请选择省市区")
        s.f = StoreForm(s.f.name, b.str("detail"), b.str("location"), b.str("province"), b.str("city"), b.str("county"),
            b.str("lat"), b.str("lon"), s.f.mobile)
        "success"
    },
    route("POST", "store/album/authorized") { r ->
        mapOf("albums" to r.json.objs("files").map { f ->
            val file = st().files[f.str("fileId")]
            val ok = file != null && imageSize(file.bytes) != null
            mapOf("fileId" to f.str("fileId"), "url" to f.str("url"), "success" to ok, "rate" to if (ok) "0" else "1",
                "reason" to when { file == null -> "图片不存在，请重新上传"; !ok -> "图片格式不支持"; else -> "" })
        })
    },
    route("GET", "store/index-count") { r ->
        val s = r.store()
        val today = startOfDay(now())
        mapOf("reservationCount" to s.pendingReservations, "chargeOffCount" to s.verifications.count { it.time >= today },
            "chargeOffTotalCount" to s.verifications.size)
    },
    route("GET", "store/profit") { r -> mapOf("cumulativeIncome" to r.store().bills.filter { it.status != 3 }.sumOf { it.couponPrice - it.fee }) },
    route("GET", "store/profits") { r ->
        page(inDays(r.store().bills.sortedByDescending { it.time }, r.q("startTime"), r.q("endTime")) { it.time }, r, 20) {
            mapOf("id" to it.id, "orderNo" to it.orderNo, "name" to it.name, "time" to it.time, "earn" to it.couponPrice - it.fee, "status" to it.status)
        }
    },
    route("GET", "store/bill/{id}") { r ->
        val b = r.store().bills.firstOrNull { it.id == r.p("id") } ?: fail("账单不存在")
        mapOf("name" to b.name, "bankCard" to if (b.status == 2) b.bankCard else r.acc.bank.card, "payDate" to b.payDate,
            "couponPayPrice" to b.couponPrice, "platformServicePrice" to b.fee, "profitPrice" to b.couponPrice - b.fee,
            "reason" to b.reason, "status" to b.status)
    },
    route("GET", "store/coupon/verify") { r ->
        val c = r.coupon(r.q("code").trim())
        mapOf("couponName" to c.couponName, "serveName" to c.serveName, "serveDetail" to c.serveDetail, "price" to c.price)
    },
    route("POST", "store/coupon/charge-off") { r ->
        st().chargeOff(r.store(), r.coupon(r.json.str("code").trim()))
        "核销成功"
    },
    route("GET", "store/coupon/verification") { r ->
        page(inDays(r.store().verifications.sortedByDescending { it.time }, r.q("startTime"), r.q("endTime")) { it.time }, r, 20) {
            mapOf("code" to it.coupon.code, "serviceName" to it.coupon.serveName, "couponName" to it.coupon.couponName,
                "price" to it.coupon.price, "verificationTime" to it.time)
        }
    },
    route("GET", "reservation/config") { r ->
        if (r.store().reservationConfigured) mapOf("reservationConfig" to mapOf("breaker" to true)) else emptyMap<String, Any>()
    },
    route("GET", "divide/reservation/open") { r ->
        val b = r.acc.bank
        mapOf("identified" to b.identified, "authInfo" to b.realName.takeIf { it.isNotEmpty() }?.let {
            mapOf("realName" to it, "idCard" to b.idCard, "desensitizedRealName" to mask(it, 0, 1), "desensitizedIdCard" to mask(b.idCard, 3, 4))
        })
    },
    route("GET", "divide/bankcard") { r -> mapOf("bankCard" to r.acc.bank.card, "name" to r.acc.bank.realName) },
    route("POST", "divide/bankcard/binding") { r ->
        val bank = r.acc.bank
        val b = r.json
        val card = b.str("bankCard").replace(" ", "")
        if (!Regex("\\d{12,19}").matches(card)) fail("银行卡号格式不正确，请重新输入")
        if (b.int("status") == 3) {
            val name = b.str("name").trim()
            val id = b.str("idCard").replace(" ", "").uppercase()
            when {
                name.isEmpty() -> fail("姓名不能为空")
                !Regex("\\d{17}[\\dX]").matches(id) -> fail("身份证号格式不正确，请重新输入")
                !Regex("1\\d{10}").matches(b.str("mobile").replace(" ", "")) -> fail("手机号格式不正确，请重新输入")
                bank.realName.isNotEmpty() && (bank.realName != name || bank.idCard != id) -> fail("与实名认证信息不一致")
            }
            bank.realName = name
            bank.idCard = id
            bank.mobile = b.str("mobile").replace(" ", "")
        } else if (bank.realName.isEmpty()) fail("请先完成实名认证")
        bank.card = card
        true
    },
    route("POST", "divide/bankcard/unbind") { r ->
        if (r.acc.bank.card.isEmpty()) fail("当前未绑定银行卡")
        r.acc.bank.card = ""
        true
    },
    route("GET", "member/basic") { r ->
        val a = r.q("memberId").takeIf { it.isNotEmpty() }?.let { st().accounts[it] ?: fail("成员不存在") } ?: r.acc
        if (a !== r.acc && a.store?.id != r.acc.store?.id) fail("成员不存在")
        mapOf("member" to mapOf("basic" to mapOf("id" to a.id, "nickName" to a.nickName, "avatarUrl" to a.avatarUrl, "mobile" to a.mobile,
            "sex" to a.sex, "birthday" to a.birthday, "city" to a.city, "cityId" to a.cityId)), "store" to a.store?.json(a)?.get("store"))
    },
    route("DELETE", "member") { r ->
        val a = r.acc
        val s = a.store
        val reasons = mutableListOf<Map<String, Any>>()
        if (s != null && s.bills.any { it.status == 1 }) reasons += mapOf("code" to 1024, "message" to "您还有待结算的收益，结算完成后才能注销")
        if (s != null && s.pendingReservations > 0) reasons += mapOf("code" to 1025, "message" to "您还有未完成的预约订单，请处理完成后再注销")
        if (a.orders.any { !it.deleted && it.status in ACTIVE_ORDER } || a.refunds.any { it.status in ACTIVE_REFUND })
            reasons += mapOf("code" to 1026, "message" to "您还有未完成的订单或售后，请处理完成后再注销")
        if (reasons.isEmpty()) st().deleteAccount(a)
        reasons
    },
)
