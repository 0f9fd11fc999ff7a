package com.evvivex.tonyshop.host

import com.google.gson.JsonObject
import java.math.BigDecimal

/*
 * The mall (api.market.example): banners, deals and goods, the cashier (book, wait-buy, confirm,
 * bill, WeChat Pay parameters), delivery addresses, orders, refunds / returns and express companies.
 * Order status (OrderDetailActivity): 1 unpaid, 2 review, 3 stock lock, 4 to ship, 5 shipped,
 * 6 partly shipped, 7 signed, 8 done, 9 closed, 10 group failed, 11 waiting for the group.
 * After-sale status (SaleStatusAdapter): 1 review, 2 return the goods, 3 cancelled, 4 goods on the
 * way back, 5 rejected, 6 refunding, 7 refunded. refundType 1 return + refund, 2 refund only.
 */

internal val ACTIVE_ORDER = setOf(1, 2, 3, 4, 5, 6, 11)
internal val ACTIVE_REFUND = setOf(1, 2, 4, 6)
private val UNSHIPPED = setOf(2, 3, 4, 11)
private val ORDER_STATUS = mapOf(1 to "待付款", 2 to "待审核", 3 to "待锁库", 4 to "待发货", 5 to "待收货", 6 to "部分发货", 7 to "已收货",
    8 to "交易成功", 9 to "交易关闭", 10 to "拼团失败", 11 to "待成团")
private val SALE_STATUS = mapOf(1 to "待审核", 2 to "平台同意退货", 3 to "售后已取消", 4 to "待平台收货", 5 to "售后已驳回", 6 to "退款中", 7 to "退款成功")
private val ITEM_REFUND_STATUS = mapOf(1 to "平台处理中", 2 to "请退货", 3 to "售后取消", 4 to "待平台收货", 5 to "请处理", 6 to "退款中", 7 to "退款成功")
private val REFUND_REASONS = listOf("订单信息拍错（规格/尺码/颜色等）", "我不想要了", "店址/电话信息填写错误", "没用/少用优惠", "缺货", "其它")
private val RETURN_REASONS = listOf("商品与页面描述不符", "缺少件", "质量问题", "发错货", "商品损坏", "其它")
private val EXPRESS = listOf(Triple("1", "顺丰速运", "SF"), Triple("2", "京东物流", "JD"), Triple("3", "中通快递", "ZTO"),
    Triple("4", "圆通速递", "YTO"), Triple("5", "韵达快递", "YD"), Triple("6", "申通快递", "STO"), Triple("7", "EMS", "EMS"))
private const val WX_APP_ID = "YOUR_WX_APP_ID"
private const val WX_PARTNER = "1900000109"
private const val WX_KEY = "tonyshop-pay-key"

internal class Sku(val id: String, val attrId: String, val attrValue: String, var price: Int, val marketPrice: Int, var inventory: Int) {
    var saled = 0
}

internal class Product(val id: String, val name: String, val descs: String, val attrName: String, val skus: List<Sku>) {
    val attrParent = id + "0"
    fun sku(id: String) = skus.firstOrNull { it.id == id }
}

internal class Deal(val id: String, val product: Product, val name: String, val start: Long, val end: Long, val prices: Map<String, Int>, val clusterNum: Int) {
    val participants = mutableListOf<Pair<String, String>>()
    var buyCount = 0
    val running get() = now() in start..end
    fun curStatus() = if (now() < start) "距开始" else if (now() <= end) "距结束" else "已经结束"
}

internal class Book(val key: String, val accountId: String, val spuId: String, val skuId: String, val quantity: Int)

internal class Address(val id: String) {
    var name = ""; var detail = ""; var mobile = ""; var isDefault = false
    var provinceId = 0; var cityId = 0; var countyId = 0
}

internal class OrderItem(val id: String, val product: Product, val sku: Sku, val quantity: Int, val origin: Int, val unit: Int) {
    var refund: Refund? = null
    var refunded = 0
}

internal class Order(val id: String, val orderNo: String, val account: Account, val items: List<OrderItem>, val addr: Map<String, String>,
                     val memo: String, val deal: Deal?) {
    val createTime = now()
    var overtime = createTime + 30 * MINUTE
    var status = 1
    var paymentTime = 0L
    var deleted = false
    var refundPrice = 0
    var cancelInfo = ""
    var cancelReason = 0
    var logisticsId = ""
    var logisticsNo = ""
    val buyPrice get() = items.sumOf { it.origin * it.quantity }
    val present get() = items.sumOf { it.unit * it.quantity }
}

internal class Refund(val id: String, val refundNo: String, val order: Order, val item: OrderItem, var type: Int) {
    val createTime = now()
    var quantity = 0; var price = 0; var reason = 0; var describe = ""; var isReceived = false
    var files = listOf<Pair<String, String>>()
    var status = 1
    var logisticsNo = ""; var companyId = ""
    val reasonVal get() = (if (type == 1) RETURN_REASONS else REFUND_REASONS).getOrElse(reason - 1) { "其它" }
}

internal fun seedMall(st: State) {
    val colors = intArrayOf(0xB0BEC5, 0x37474F, 0x80CBC4)
    fun product(id: String, name: String, descs: String, attr: String, values: List<String>, price: List<Int>, market: List<Int>, stock: List<Int>) =
        Product(id, name, descs, attr, values.indices.map { Sku("${id}0${it + 1}", "${id}1$it", values[it], price[it], market[it], stock[it]) })
            .also { p -> st.products[id] = p }
    val p1 = product("20001", "专业美发剪刀套装", "日本钢材平剪+牙剪两件套，附皮套与保养油", "规格", listOf("6.0英寸", "6.5英寸"),
        listOf(29900, 31900), listOf(39900, 41900), listOf(50, 30))
    val p2 = product("20002", "负离子大功率电吹风", "2200W大风量，三档温控，恒温护发", "颜色", listOf("曜石黑", "珍珠白"),
        listOf(45900, 45900), listOf(59900, 59900), listOf(20, 0))
    val p3 = product("20003", "一次性无纺布围布", "100条/包，防水防碎发", "规格", listOf("100条装"), listOf(5900), listOf(7900), listOf(200))
    st.products.values.forEachIndexed { i, p ->
        listOf("main", "poll1", "poll2", "intro", "param", "after").forEachIndexed { k, n ->
            st.storeFile("${p.id}-$n.png", png(48, 48, colors[i] + k * 0x080808), "seed", "${p.id}-$n")
        }
    }
    val t = now()
    listOf(Deal("30001", p1, "美发剪刀套装限时特惠", t - DAY, t + 7 * DAY, mapOf("2000101" to 19900, "2000102" to 21900), 2),
        Deal("30002", p2, "电吹风开业季特惠", t - 2 * DAY, t + 5 * DAY, mapOf("2000201" to 32900, "2000202" to 32900), 3),
        Deal("30003", p3, "围布囤货预告", t + 2 * DAY, t + 9 * DAY, mapOf("2000301" to 3900), 2)).forEach { st.deals[it.id] = it }
    st.deals.getValue("30001").apply { participants += listOf("王记理发" to "13912345678", "Tony造型工作室" to "13698765432"); buyCount = 3 }
    st.deals.getValue("30002").participants += "小李美发" to "13511112222"
    st.deals.getValue("30002").buyCount = 1
}

internal fun State.addDeals(n: Int) = (1..n).map { i ->
    val p = products.values.elementAt(i % products.size)
    Deal(next(), p, "${p.name}特惠$i", now() - DAY, now() + 3 * DAY, p.skus.associate { it.id to it.price * 8 / 10 }, 2).also { deals[it.id] = it }.id
}

private fun State.runningDeal(p: Product, skuId: String) = deals.values.firstOrNull { it.product === p && it.running && skuId in it.prices }

private fun img(id: String, sort: Int) = mapOf("fileId" to id, "fileUrl" to fileUrl(id), "sort" to sort)

private fun State.productJson(p: Product): Map<String, Any?> {
    val deal = deals.values.firstOrNull { it.product === p && it.running }
    val soldOut = p.skus.all { it.inventory == 0 }
    return mapOf("id" to p.id, "name" to p.name, "descs" to p.descs, "fileUrl" to fileUrl("${p.id}-main"), "type" to if (deal != null) 2 else 1,
        "status" to if (soldOut) 6 else 4, "statusValue" to if (soldOut) "已售罄" else "在售", "supportReturn" to true,
        "postageDesc" to "全国包邮（港澳台除外）", "inventory" to p.skus.sumOf { it.inventory },
        "minPrice" to p.skus.minOf { it.price }, "maxPrice" to p.skus.maxOf { it.price },
        "minMarketPrice" to p.skus.minOf { it.marketPrice }, "maxMarketPrice" to p.skus.maxOf { it.marketPrice },
        "pollImages" to listOf(img("${p.id}-poll1", 1), img("${p.id}-poll2", 2)), "introductionImages" to listOf(img("${p.id}-intro", 1)),
        "attrParamImages" to listOf(img("${p.id}-param", 1)), "afterSaleImages" to listOf(img("${p.id}-after", 1)),
        "productVideo" to mapOf("fileId" to "", "fileUrl" to "", "sort" to 0),
        "attrs" to listOf(mapOf("attrId" to p.attrParent, "attrName" to p.attrName, "parentId" to "0", "sort" to 1,
            "childAttrs" to p.skus.mapIndexed { i, s -> mapOf("attrId" to s.attrId, "attrName" to s.attrValue, "parentId" to p.attrParent,
                "sort" to i + 1, "isSelect" to false, "disClick" to false) })),
        "attrImages" to p.skus.map { mapOf("attrId" to it.attrId, "imageUrl" to fileUrl("${p.id}-main")) },
        "skuAttrs" to p.skus.map { mapOf("attrId" to it.attrId, "parentId" to p.attrParent, "skuId" to it.id) },
        "skus" to p.skus.map { mapOf("id" to it.id, "inventory" to it.inventory, "price" to it.price, "marketPrice" to it.marketPrice,
            "saled" to it.saled, "skuNo" to "SKU${it.id}", "supplierSkuNo" to "SP${it.id}") },
        "promotionInfo" to deal?.let { d -> mapOf("activityId" to d.id, "minPrice" to d.prices.values.min(), "maxPrice" to d.prices.values.max(),
            "skus" to d.prices.map { mapOf("skuId" to it.key, "price" to it.value) }) })
}

private fun skuAttrs(p: Product, s: Sku) = listOf(mapOf("kId" to p.attrParent, "k" to p.attrName, "vId" to s.attrId, "v" to s.attrValue,
    "ks" to "${p.attrName}:${s.attrValue}"))

private fun Address.json() = mapOf("id" to id, "name" to name, "detail" to detail, "mobile" to mobile, "isDefault" to isDefault,
    "provinceId" to provinceId, "provinceName" to areaName(provinceId), "cityId" to cityId, "cityName" to areaName(cityId),
    "countyId" to countyId, "countyName" to areaName(countyId))

// ---- cashier ----

private class Line(val p: Product, val sku: Sku, val qty: Int, val deal: Deal?, val sentPrice: Int?, val promoGone: Boolean) {
    val unit get() = deal?.prices?.get(sku.id) ?: sku.price
    val problem get() = if (p.skus.all { it.inventory == 0 }) "商品已售罄" else if (sku.inventory < qty) "库存不足，仅剩${sku.inventory}件" else null
}

private fun State.line(item: JsonObject): Line {
    val p = products[item.str("spuId")] ?: fail("商品不存在")
    val sku = p.sku(item.str("skuId")) ?: fail("商品规格不存在")
    val qty = item.int("quantity")
    if (qty <= 0) fail("请选择购买数量")
    val promo = item.str("promotionId")
    val deal = if (promo.isEmpty()) runningDeal(p, sku.id) else deals[promo]?.takeIf { it.running && it.product === p && sku.id in it.prices }
    return Line(p, sku, qty, deal, item.el("price")?.let { item.num("price").toInt() }, promo.isNotEmpty() && deal == null)
}

private fun Req.book(key: String) = st().books[key]?.takeIf { it.accountId == acc.id } ?: fail("订单信息已失效，请重新确认", 15101)

private fun State.trade(a: Account, lines: List<Line>, address: Map<String, Any?>?): Map<String, Any?> {
    fun json(l: Line) = mapOf("name" to l.p.name, "imageUrl" to fileUrl("${l.p.id}-main"), "quantity" to l.qty, "spuId" to l.p.id,
        "skuId" to l.sku.id, "price" to l.sku.price, "supportReturn" to true, "priceChange" to (l.sentPrice != null && l.sentPrice != l.sku.price),
        "skuAttrs" to skuAttrs(l.p, l.sku), "unavailableType" to if (l.problem != null) 1 else 0, "unavailableDesc" to (l.problem ?: ""),
        "promotionId" to l.deal?.id, "promotionType" to if (l.deal != null) 1 else 0)
    val (ok, bad) = lines.partition { it.problem == null }
    val itemPay = ok.sumOf { it.sku.price * it.qty }
    val decrease = ok.sumOf { (it.sku.price - it.unit) * it.qty }
    return mapOf(
        "displayConfig" to mapOf("addressEmpty" to a.addresses.isEmpty(), "forbidPay" to bad.isNotEmpty(), "prompt" to "",
            "payPrompt" to if (bad.isNotEmpty()) bad[0].problem else ""),
        "orderCreation" to mapOf("source" to mapOf("orderFrom" to "app"), "delivery" to mapOf("deliveryType" to 1, "address" to address),
            "items" to lines.map(::json)),
        "tradeConfirmation" to mapOf("orderItems" to ok.map(::json), "unavailableItems" to bad.map(::json),
            "promotions" to ok.mapNotNull { it.deal }.distinct().map { d ->
                mapOf("pid" to d.id, "title" to d.name, "promotionType" to 1, "tag" to "限时特惠",
                    "decrease" to ok.filter { it.deal === d }.sumOf { (it.sku.price - it.unit) * it.qty })
            },
            "orderPayment" to mapOf("itemPay" to itemPay, "postage" to 0, "decrease" to decrease, "realPay" to itemPay - decrease)))
}

private fun Address.bookJson() = mapOf("addressId" to id, "provinceId" to provinceId, "province" to areaName(provinceId), "cityId" to cityId,
    "city" to areaName(cityId), "countyId" to countyId, "county" to areaName(countyId), "detail" to detail, "recipient" to name, "mobile" to mobile)

// ---- orders ----

/** An unpaid order of [qty] of [skuId] as cashier/bill places it (to the default address, else the store's). */
internal fun State.placeOrder(a: Account, skuId: String, qty: Int): Order {
    val p = products.values.first { it.sku(skuId) != null }
    val l = line(JsonObject().apply { addProperty("spuId", p.id); addProperty("skuId", skuId); addProperty("quantity", qty) })
    l.problem?.let { fail(it) }
    l.sku.inventory -= qty
    val s = a.store?.f
    val addr = a.addresses.firstOrNull { it.isDefault }?.bookJson()?.mapValues { it.value.toString() }
        ?: mapOf("recipient" to a.nickName, "mobile" to a.mobile, "province" to s?.province, "city" to s?.city, "county" to s?.county,
            "detail" to s?.detail).mapValues { it.value.orEmpty() }
    return Order(next(), stamp() + digits(4), a, listOf(OrderItem(next(), p, l.sku, qty, l.sku.price, l.unit)), addr, "", l.deal)
        .also { a.orders += it }
}

private fun State.restock(o: Order) = o.items.forEach { it.sku.inventory += it.quantity - it.refunded }

private fun State.expire(a: Account) = a.orders.filter { it.status == 1 && it.overtime < now() }.forEach {
    it.status = 9; it.cancelInfo = "超时未支付，订单已关闭"; restock(it)
}

private fun Req.order(key: String): Order {
    st().expire(acc)
    return acc.orders.firstOrNull { !it.deleted && (it.id == key || it.orderNo == key) } ?: fail("订单不存在")
}

internal fun State.markPaid(key: String): Boolean {
    val o = prepay[key] ?: accounts.values.flatMap { it.orders }.firstOrNull { it.orderNo == key } ?: return false
    expire(o.account)
    if (o.status != 1) return false
    o.status = 4
    o.paymentTime = now()
    o.items.forEach { it.sku.saled += it.quantity }
    o.deal?.let { d ->
        d.buyCount += o.items.sumOf { it.quantity }
        val who = (o.account.store?.f?.name ?: o.account.nickName) to o.account.mobile
        if (who !in d.participants) d.participants += who
    }
    return true
}

internal fun State.ship(orderNo: String): Boolean {
    val o = accounts.values.flatMap { it.orders }.firstOrNull { it.orderNo == orderNo && it.status in UNSHIPPED } ?: return false
    o.status = 5
    o.logisticsId = next()
    o.logisticsNo = "SF" + digits(12)
    return true
}

private fun itemStatus(o: Order) = when (o.status) { in UNSHIPPED -> 0 to 1; 5, 6, 7, 8 -> 1 to 0; else -> 0 to 0 }

private fun State.orderJson(o: Order) = mapOf("id" to o.id, "orderNo" to o.orderNo, "status" to o.status, "statusVal" to ORDER_STATUS[o.status],
    "presentTotal" to o.present.toString(), "productQty" to o.items.sumOf { it.quantity }.toString(),
    "buyAgain" to (o.status != 1), "confirmPayment" to (o.status == 1), "confirmReceipt" to (o.status in setOf(5, 6, 7)),
    "isDelete" to (o.status in setOf(8, 9, 10)), "signAll" to (o.status in setOf(7, 8)), "notSignQty" to if (o.status in setOf(5, 6)) o.items.sumOf { it.quantity } else 0,
    "orderItems" to o.items.map { i ->
        mapOf("fileId" to "${i.product.id}-main", "fileUrl" to fileUrl("${i.product.id}-main"), "logisticsId" to o.logisticsId,
            "originPrice" to i.origin.toString(), "presentPrice" to i.unit.toString(), "quantity" to i.quantity,
            "refundId" to (i.refund?.id ?: ""), "refundQuantity" to i.refunded, "refundStatus" to (i.refund?.status ?: 0),
            "refundStatusVal" to (i.refund?.let { ITEM_REFUND_STATUS[it.status] } ?: ""), "skuAttrs" to skuAttrs(i.product, i.sku),
            "skuId" to i.sku.id, "spuId" to i.product.id, "spuName" to i.product.name)
    })

private fun orderDetail(o: Order): Map<String, Any?> {
    val qty = o.items.sumOf { it.quantity }
    val shipped = o.logisticsNo.isNotEmpty()
    val signed = o.status in setOf(7, 8)
    return mapOf("orderNo" to o.orderNo, "orderId" to o.id, "status" to o.status, "statusVal" to ORDER_STATUS[o.status],
        "presentPrice" to o.present, "buyPrice" to o.buyPrice, "discountPrice" to o.buyPrice - o.present, "logisticsPrice" to 0,
        "nickName" to o.addr["recipient"], "recipientMobile" to o.addr["mobile"], "province" to o.addr["province"], "city" to o.addr["city"],
        "county" to o.addr["county"], "address" to o.addr["detail"],
        "createTime" to o.createTime, "paymentTime" to o.paymentTime, "overtimeTime" to o.overtime, "memo" to o.memo, "productQty" to qty,
        "hasRefundExchange" to o.items.any { it.refund != null }, "timeOutUnit" to 2, "timeOutAmount" to 30, "timeDifference" to 0,
        "refundPrice" to o.refundPrice, "maxRefundPrice" to o.present - o.refundPrice,
        "isShowLogistics" to (shipped && o.status in 5..8), "isShowCancel" to (o.refundPrice > 0),
        "singleLogisticsInfo" to if (shipped) mapOf("logisticsId" to o.logisticsId, "expressCompanyName" to "顺丰速运",
            "expressCompanyId" to "1", "logisticsNo" to o.logisticsNo) else null,
        "orderPackageNum" to mapOf("sumNum" to if (shipped) 1 else 0, "signNum" to if (signed) 1 else 0, "deliveryQty" to if (shipped) qty else 0,
            "signAll" to signed, "notSignQty" to if (shipped && !signed) qty else 0),
        "cancelInformation" to o.cancelInfo,
        "products" to o.items.map { i ->
            val (refundShow, returnShow) = itemStatus(o)
            mapOf("spuName" to i.product.name, "showName" to i.product.name, "spuId" to i.product.id, "fileUrl" to fileUrl("${i.product.id}-main"),
                "quantity" to i.quantity, "originPrice" to i.origin, "presentPrice" to i.unit, "buyTotal" to i.unit * i.quantity,
                "presentTotal" to i.unit * i.quantity, "refundShow" to refundShow, "returnShow" to returnShow, "orderItemId" to i.id,
                "refundId" to (i.refund?.id ?: ""), "supportReturn" to true, "refundStatus" to (i.refund?.status ?: 0),
                "refundStatusVal" to (i.refund?.let { ITEM_REFUND_STATUS[it.status] } ?: ""), "logisticsPrice" to 0,
                "skuAttrs" to skuAttrs(i.product, i.sku))
        })
}

// ---- refunds ----

private fun Req.refund(key: String) = acc.refunds.firstOrNull { it.id == key || it.refundNo == key } ?: fail("售后单不存在")

private fun Refund.fill(b: JsonObject) {
    val max = item.unit * quantity
    price = b.str("refundPrice").replace(Regex("[^0-9.]"), "").toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: max
    if (price <= 0) fail("请填写退款金额")
    if (price > max) fail("退款金额不能超过¥" + BigDecimal(max).movePointLeft(2))
    reason = b.int("reason")
    describe = b.str("describe")
    isReceived = b.int("isReceived") == 1
    files = b.objs("files").map { it.str("fileId") to it.str("fileUrl") }
}

private fun State.finishRefund(f: Refund) {
    val o = f.order
    o.refundPrice += f.price
    f.item.refunded += f.quantity
    if (o.status in UNSHIPPED) f.item.sku.inventory += f.quantity
    if (o.items.all { it.refunded >= it.quantity }) { o.status = 9; o.cancelInfo = "退款成功，款项已原路退回" }
}

internal fun State.advanceRefund(id: String, approve: Boolean): Int {
    val f = accounts.values.flatMap { it.refunds }.firstOrNull { it.id == id || it.refundNo == id } ?: return -1
    f.status = when (f.status) {
        1 -> if (!approve) 5 else if (f.type == 1) 2 else 6
        4 -> if (approve) 6 else 5
        6 -> 7.also { finishRefund(f) }
        else -> f.status
    }
    return f.status
}

private fun refundChain(f: Refund): List<Map<String, Any>> {
    val steps = (if (f.type == 1) listOf(1, 2, 4, 6, 7) else listOf(1, 6, 7)).toMutableList()
    if (f.status == 3 || f.status == 5) steps.add(steps.indexOfFirst { it > f.status }.let { if (it < 0) steps.size else it }, f.status)
    val at = steps.indexOf(f.status)
    return steps.mapIndexed { i, s -> mapOf("status" to s, "statusVal" to SALE_STATUS.getValue(s), "isHighlight" to (i <= at)) }
}

private fun productInfo(f: Refund) = mapOf("fileId" to "${f.item.product.id}-main", "fileUrl" to fileUrl("${f.item.product.id}-main"),
    "originPrice" to f.item.origin, "presentPrice" to f.item.unit, "quantity" to f.quantity, "refundQuantity" to f.item.refunded,
    "skuAttrs" to skuAttrs(f.item.product, f.item.sku), "skuId" to f.item.sku.id, "spuId" to f.item.product.id, "spuName" to f.item.product.name)

internal val mallRoutes = listOf(
    route("GET", "home/banner") { mapOf("fileUrl" to fileUrl("mall-banner")) },
    route("GET", "promotion/activitys/all") { st().deals.values.filter { now() <= it.end }.map { it.id } },
    route("GET", "promotion/activitys") { r ->
        r.q("activityIds").split(',').mapNotNull { st().deals[it.trim()] }.map { d ->
            mapOf("id" to d.id, "name" to d.name, "startTime" to d.start, "endTime" to d.end, "curStatus" to d.curStatus(),
                "price" to d.prices.values.min(), "saled" to d.buyCount, "productInfo" to mapOf("id" to d.product.id, "name" to d.product.name,
                    "fileUrl" to fileUrl("${d.product.id}-main"), "price" to d.product.skus.minOf { it.price }))
        }
    },
    route("GET", "promotion/activitys/{id}/detail") { r ->
        val d = st().deals[r.p("id")] ?: fail("活动不存在")
        mapOf("productInfo" to st().productJson(d.product), "activityInfo" to mapOf("id" to d.id, "name" to d.name, "clusterNum" to d.clusterNum,
            "startTime" to d.start, "endTime" to d.end, "curStatus" to d.curStatus(), "minPrice" to d.prices.values.min(),
            "ruleId" to "r${d.id}", "ruleTitle" to "${d.clusterNum}店成团", "ruleDesc" to "活动期间${d.clusterNum}家店铺参与即成团，未成团自动退款",
            "skus" to d.prices.map { mapOf("skuId" to it.key, "price" to it.value) }))
    },
    route("GET", "promotion/activitys/{id}/statistics") { r ->
        val d = st().deals[r.p("id")] ?: fail("活动不存在")
        mapOf("buyCount" to d.buyCount, "memberCount" to d.participants.size,
            "participant" to d.participants.map { mapOf("memberName" to it.first, "mobile" to it.second) })
    },
    route("GET", "product/products/{id}") { r -> st().productJson(st().products[r.p("id")] ?: fail("商品不存在或已下架")) },
    route("POST", "cashier/product-book") { r ->
        val l = st().line(r.json)
        val key = hex(24)
        st().books[key] = Book(key, r.acc.id, l.p.id, l.sku.id, l.qty)
        mapOf("bookKey" to key)
    },
    route("GET", "cashier/wait-buy") { r ->
        val b = r.book(r.q("bookKey"))
        val line = st().line(JsonObject().apply { addProperty("spuId", b.spuId); addProperty("skuId", b.skuId); addProperty("quantity", b.quantity) })
        st().trade(r.acc, listOf(line), r.acc.addresses.firstOrNull { it.isDefault }?.bookJson())
    },
    route("POST", "cashier/confirm-fast") { r ->
        r.book(r.json.str("bookKey"))
        st().trade(r.acc, r.json.objs("items").map { st().line(it) }, r.json.obj("delivery").obj("address")?.let { a -> a.keySet().associateWith { a.get(it) } })
    },
    route("POST", "cashier/bill") { r ->
        val st = st()
        val b = r.json
        r.book(b.str("bookKey"))
        val lines = b.objs("items").map { st.line(it) }.ifEmpty { fail("请选择要购买的商品") }
        lines.firstOrNull { it.promoGone }?.let { fail("活动已结束，请重新确认订单", 15108) }
        lines.firstOrNull { it.sentPrice != null && it.sentPrice != it.sku.price }?.let { fail("商品价格有变动，请重新确认", 15105) }
        lines.firstNotNullOfOrNull { it.problem }?.let { fail(it) }
        val ad = b.obj("delivery").obj("address") ?: fail("请先填写收货地址")
        val saved = r.acc.addresses.firstOrNull { it.id == ad.str("addressId") }
        val addr = saved?.bookJson()?.mapValues { it.value.toString() } ?: ad.keySet().associateWith { ad.str(it) }
        val items = lines.map { l -> l.sku.inventory -= l.qty; OrderItem(st.next(), l.p, l.sku, l.qty, l.sku.price, l.unit) }
        val o = Order(st.next(), stamp() + digits(4), r.acc, items, addr, b.obj("config").str("buyerMsg"), lines.firstNotNullOfOrNull { it.deal })
        r.acc.orders += o
        st.books.remove(b.str("bookKey"))
        mapOf("orderNo" to o.orderNo)
    },
    route("POST", "cashier/payment") { r ->
        val o = r.order(r.json.str("orderNo"))
        if (r.json.el("channel") != null && r.json.int("channel") != 1) fail("暂不支持该支付方式")
        if (o.status != 1) fail("订单状态已变更，请刷新后重试")
        // In this stub the prepay id is built locally from "wx", stamp() and hex(10), then kept in
        // prepay so markPaid can find the order by it. WeChat Pay works differently: there the
        // prepay id is returned by WeChat Pay's unified order API to the merchant's server.
        val prepayId = "wx" + stamp() + hex(10)
        st().prepay[prepayId] = o
        val p = sortedMapOf("appid" to WX_APP_ID, "noncestr" to hex(32), "package" to "Sign=WXPay", "partnerid" to WX_PARTNER,
            "prepayid" to prepayId, "timestamp" to (now() / 1000).toString())
        val sign = java.security.MessageDigest.getInstance("MD5")
            .digest((p.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=$WX_KEY").toByteArray()).joinToString("") { "%02X".format(it) }
        mapOf("appId" to p["appid"], "nonceStr" to p["noncestr"], "packageValue" to p["package"], "partnerId" to p["partnerid"],
            "prepayId" to prepayId, "timeStamp" to p["timestamp"], "sign" to sign)
    },
    route("GET", "member/address") { r ->
        page(r.acc.addresses.sortedByDescending { it.isDefault }, r, 20) { it.json() }
    },
    route("POST", "member/address") { r -> saveAddress(r, Address(st().next())); true },
    route("PUT", "member/address/{id}") { r -> saveAddress(r, r.acc.addresses.firstOrNull { it.id == r.p("id") } ?: fail("地址不存在")); true },
    route("DELETE", "member/address/{id}") { r ->
        if (!r.acc.addresses.removeIf { it.id == r.p("id") }) fail("地址不存在")
        true
    },
    route("GET", "order/orders/getAll") { r ->
        st().expire(r.acc)
        val want = when (r.qi("type", 1)) { 2 -> setOf(1); 5 -> UNSHIPPED; 3 -> setOf(5, 6); 4 -> setOf(7, 8); else -> null }
        page(r.acc.orders.filter { !it.deleted && (want == null || it.status in want) }.sortedByDescending { it.createTime }, r, 10, "hasmore") { st().orderJson(it) }
    },
    route("GET", "order/orders/{id}") { r -> orderDetail(r.order(r.p("id"))) },
    route("DELETE", "order/orders/{id}") { r ->
        val o = r.order(r.p("id"))
        if (o.status !in setOf(8, 9, 10)) fail("当前订单状态不可删除")
        o.deleted = true
        true
    },
    route("PUT", "order/orders/{id}") { r ->
        val o = r.order(r.p("id"))
        (o.status in setOf(5, 6, 7)).also { if (it) o.status = 8 }
    },
    route("POST", "order/orders/{id}/cancels") { r ->
        val o = r.order(r.p("id"))
        when (o.status) {
            1 -> o.cancelInfo = "订单已取消"
            in UNSHIPPED -> { o.refundPrice = o.present; o.cancelInfo = "订单已取消，款项将原路退回" }
            else -> fail("当前订单状态不可取消")
        }
        o.cancelReason = r.json.int("reason")
        o.status = 9
        st().restock(o)
        true
    },
    route("POST", "order/carts/buy-again") { r ->
        r.order(r.json.str("orderNo")).items.forEach { r.acc.cart += it }
        true
    },
    route("POST", "order/orders/{id}/refund") { r ->
        val o = r.order(r.p("id"))
        val b = r.json
        if (o.status !in UNSHIPPED + setOf(5, 6, 7, 8)) fail("当前订单状态不可申请售后")
        val ids = b.el("orderItemIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
        o.items.filter { ids.isEmpty() || it.id in ids }.ifEmpty { fail("请选择售后商品") }.map { i ->
            if (i.refund?.status in ACTIVE_REFUND) fail("该商品已在售后处理中")
            if (i.refunded >= i.quantity) fail("该商品已全部退款")
            val f = Refund(st().next(), "RF" + stamp() + digits(4), o, i, if (b.int("refundType") == 1 && o.status !in UNSHIPPED) 1 else 2)
            f.quantity = b.int("quantity").coerceIn(1, i.quantity - i.refunded)
            f.fill(b)
            i.refund = f
            r.acc.refunds += f
            f.id
        }
    },
    route("GET", "order/refunds/type") { r ->
        val list = r.acc.refunds.filter { r.qi("type", 1) != 2 || it.status in ACTIVE_REFUND }.sortedByDescending { it.createTime }
        page(list, r, 10, "hasmore") { f ->
            mapOf("id" to f.id, "refundNo" to f.refundNo, "orderItemId" to f.item.id, "status" to f.status, "refundType" to f.type,
                "refundTypeVal" to if (f.type == 1) "退货退款" else "仅退款", "reason" to f.reasonVal, "quantity" to f.quantity,
                "refundQuantity" to f.item.refunded, "refundPrice" to f.price, "showCancelRefund" to (f.status in setOf(1, 2)),
                "showLogisticsNo" to (f.status == 2 && f.type == 1), "logisticsId" to "", "logisticsNo" to f.logisticsNo,
                "expressCompanyName" to (EXPRESS.firstOrNull { it.first == f.companyId }?.second ?: "")) + productInfo(f)
        }
    },
    route("GET", "order/refunds/{id}") { r ->
        val f = r.refund(r.p("id"))
        mapOf("id" to f.id, "refundNo" to f.refundNo, "status" to f.status, "statusVal" to SALE_STATUS[f.status], "statusChain" to refundChain(f),
            "refundType" to f.type, "refundWay" to "原路退回", "productBackWay" to if (f.type == 1) "快递寄回" else "无需退货",
            "name" to "托你售后中心", "mobile" to "4008206666", "address" to "上海市浦东新区张江路88号托你售后仓",
            "buyTotal" to f.item.unit * f.item.quantity, "createTime" to f.createTime, "describe" to f.describe,
            "files" to f.files.map { mapOf("id" to it.first, "url" to it.second) }, "isLogistics" to (f.status == 2 && f.type == 1),
            "isPass" to (f.status in setOf(2, 4, 6, 7)), "isReceived" to f.isReceived, "isShowNegotiation" to false, "logisticsPrice" to 0,
            "productInfo" to productInfo(f), "reason" to f.reason, "reasonVal" to f.reasonVal, "refundPrice" to f.price,
            "refundCountdown" to if (f.status == 2) f.createTime + 7 * DAY - now() else 0, "autoCancelTime" to if (f.status == 2) f.createTime + 7 * DAY else 0,
            "timeOutAmount" to 7)
    },
    route("PUT", "order/refunds/{id}/update") { r ->
        val f = r.refund(r.p("id"))
        if (f.status != 1 && f.status != 5) fail("当前售后状态不可修改")
        f.quantity = r.json.int("quantity").coerceIn(1, (f.item.quantity - f.item.refunded).coerceAtLeast(1))
        if (r.json.int("refundType") == 1 && f.order.status !in UNSHIPPED) f.type = 1
        f.fill(r.json)
        f.status = 1
        true
    },
    route("PUT", "order/refunds/{id}/cancel") { r ->
        val f = r.refund(r.p("id"))
        (f.status in setOf(1, 2)).also { if (it) f.status = 3 }
    },
    route("POST", "order/refunds/{id}/logistics") { r ->
        val f = r.refund(r.p("id"))
        if (f.status != 2 || f.type != 1) fail("当前售后状态不可填写物流单号")
        val no = r.json.str("logisticsNo").trim()
        if (no.length < 8) fail("请输入正确的物流单号")
        f.companyId = EXPRESS.firstOrNull { it.first == r.json.str("expressCompanyId") }?.first ?: fail("请选择物流公司")
        f.logisticsNo = no
        f.status = 4
        true
    },
    route("GET", "order/expresscompanys") {
        EXPRESS.groupBy { it.third.take(1) }.toSortedMap().map { (k, v) ->
            mapOf("abbreviation" to k, "expressCompanyVos" to v.map { mapOf("id" to it.first, "expressName" to it.second, "abbreviation" to it.third) })
        }
    },
    route("GET", "order/logistics/{no}") { r ->
        val no = r.p("no").trim().uppercase()
        val code = when {
            no.startsWith("SF") -> "1"; no.startsWith("JD") -> "2"; no.startsWith("YT") -> "4"
            Regex("[A-Z]{2}\\d{9}[A-Z]{2}").matches(no) -> "7"
            Regex("7[35]\\d{10,13}").matches(no) -> "3"; Regex("4[36]\\d{11}").matches(no) -> "5"; Regex("77\\d{11}").matches(no) -> "6"
            else -> fail("未识别到物流公司，请手动选择")
        }
        EXPRESS.first { it.first == code }.let { mapOf("expressCompanyId" to it.first, "expressCompanyName" to it.second) }
    },
)

private fun saveAddress(r: Req, a: Address) {
    val b = r.json
    when {
        b.str("name").isBlank() -> fail("请填写收货人姓名")
        !Regex("1\\d{10}").matches(b.str("mobile").replace(" ", "")) -> fail("请输入正确的手机号")
        b.int("provinceId") == 0 || b.int("cityId") == 0 -> fail("请选择所在地区")
        b.str("detail").isBlank() -> fail("请填写详细地址")
    }
    a.name = b.str("name").trim(); a.mobile = b.str("mobile").replace(" ", ""); a.detail = b.str("detail").trim()
    a.provinceId = b.int("provinceId"); a.cityId = b.int("cityId"); a.countyId = b.int("countyId")
    val list = r.acc.addresses
    if (a !in list) list += a
    if (b.bool("isDefault") || list.size == 1) list.forEach { it.isDefault = it === a }
    else if (a.isDefault && b.el("isDefault") != null) a.isDefault = false
}
