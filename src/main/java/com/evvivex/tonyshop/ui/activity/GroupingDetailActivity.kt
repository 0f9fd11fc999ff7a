/*
 * Shows the detail screen for one "实惠购" group-buy activity, looked up by the "orderId" intent
 * extra. initData requests the detail. When it arrives, groupInfo fills the views, builds the
 * image tabs, works out the countdown status and only then requests the participant count. That
 * order matters because groupCountInfo reads mInfo, which groupInfo sets. The buy button opens
 * ShopInfoDialog with the current SKU selection, and its callback, changeView, may go on to
 * PayActivity. Two timestamps measure how long the user stays before each tracked action.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.tabs.TabLayout
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.ActivitySkuBean
import com.evvivex.tonyshop.data.model.bean.GroupCountBean
import com.evvivex.tonyshop.data.model.bean.GroupDetailBean
import com.evvivex.tonyshop.data.model.bean.InfoImage
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.data.model.bean.TabData
import com.evvivex.tonyshop.data.repository.request.ProductItemBody
import com.evvivex.tonyshop.databinding.ActivityGroupingDetailBinding
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ext.load
import com.evvivex.tonyshop.ui.adapter.ImgDetailAdapter
import com.evvivex.tonyshop.ui.popup.CusActRulePopup
import com.evvivex.tonyshop.ui.popup.ShopInfoDialog
import com.evvivex.tonyshop.ui.viewmodel.request.RequestShoppingDetailViewModel
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.TimeTools
import com.evvivex.tonyshop.view.tablayoutmediator.TabLayoutMediator
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity

/**
 * The base class is typed with the plain BaseViewModel; all requests go through the separate
 * RequestShoppingDetailViewModel below.
 */
class GroupingDetailActivity : BaseActivity1<BaseViewModel, ActivityGroupingDetailBinding>() {


    /**
     * Stays null until the detail response arrives, so each click handler checks it before using
     * it.
     */
    var mInfo: GroupDetailBean? = null
    private val viewModel: RequestShoppingDetailViewModel by viewModels()
    var orderId = ""
    private val mDatas = arrayListOf<String>()
    /**
     * Two separate timestamps, one for the item-detail jump and one for the buy button, so each
     * report measures its own interval.
     */
    private var curMillis: Long = 0
    private var curSMillis: Long = 0


    override fun initView(savedInstanceState: Bundle?) {
        curMillis = System.currentTimeMillis()
        curSMillis = System.currentTimeMillis()
        mViewBind.run {
            expandTouchArea(llRule, "50")
            includeTitle.llTitle.setBackgroundColor(Color.parseColor("#F1C50E"))
            includeTitle.tvTitle.text = "实惠购"
            includeTitle.imgBack.setOnClickListener { finish() }
            // Assigning flags replaces every paint flag with strike-through alone, rather than
            // adding it to the ones already set.
            tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

            llRule.setOnClickListener {
                // The double-click guard stops a fast second tap from opening a second popup.
                if (mInfo != null && !ButtonUtils.isFastDoubleClick()) {
                    CusActRulePopup(this@GroupingDetailActivity, mInfo!!.activityInfo).showPop()
                }
            }
            llSkipItem.setOnClickListener { // 页面跳转
                if (mInfo != null && !ButtonUtils.isFastDoubleClick()) {
                    // Reports whole seconds since the last reset; integer division truncates, so
                    // 2,500 ms is reported as 2.
                    ComUtils.onStaySHShopAction(
                        this@GroupingDetailActivity,
                        "实惠购详情->商品详情",
                        ((System.currentTimeMillis() - curMillis) / 1000).toInt()
                    )
                    curMillis = System.currentTimeMillis()
                    ComUtils.onSHShopAction(this@GroupingDetailActivity, "商品详情页")
                    startActivity<ShoppingDetailActivity>("orderId" to mInfo!!.productInfo.id)

                }
            }
            tvGoShop.setOnClickListener { // 立即购买
                if (mInfo != null && !ButtonUtils.isFastDoubleClick()) {
                    ComUtils.onStaySHShopAction(
                        this@GroupingDetailActivity,
                        "实惠购详情购买",
                        ((System.currentTimeMillis() - curSMillis) / 1000).toInt(),
                    )
                    curSMillis = System.currentTimeMillis()
                    ComUtils.onSHShopAction(this@GroupingDetailActivity, "参与活动购买")

                    // The dialog gets the current SKU, its attributes and the activity SKU prices;
                    // its callback returns the chosen SKU, the quantity and whether the user
                    // confirmed.
                    ShopInfoDialog(
                        this@GroupingDetailActivity,
                        mInfo!!.productInfo,
                        skuId,
                        curSkuAttrs,
                        2,
                        actSkus,
                        mInfo!!.activityInfo.minPrice,
                    ) { sid, amount, isOk ->
                        changeView(sid, amount, isOk)
                    }.showPopup()
                }

            }
        }
    }


    /**
     * Selection state shared between getSelInfo, changeView and the dialog; it is rebuilt whenever
     * the selection changes.
     */
    var skuId = ""
    var curAmount = 1
    var curSkusInfo: ShopDetailBean1.Sku? = null
    var curSkuAttrs = arrayListOf<ShopDetailBean1.SkuAttr>()
    var actSkus = arrayListOf<ActivitySkuBean>()
    /**
     * Calls getSelInfo(false), so the SKU picked in the dialog is kept instead of being reset to
     * the first SKU in stock.
     */
    fun changeView(sid: String, amount: Int, isOk: Boolean) {
        skuId = sid
        curAmount = amount
        getSelInfo(false)

        if (isOk) {
            // curSkusInfo!! throws unless sid matches an id in productInfo.skus.
            startActivity<PayActivity>(
                "payGood" to ProductItemBody(
                    mInfo!!.productInfo.name, curAmount, mInfo!!.productInfo.id, skuId, curSkusInfo!!.price,
                    mInfo!!.productInfo.supportReturn
                )
            )

        }

    }

    /**
     * Rebuilds actSkus and curSkuAttrs from empty on every call, so repeated calls do not pile up
     * entries. With isNormal true, the first SKU whose inventory is above 0 is chosen; if none has
     * stock, the !! throws, and groupInfo catches that.
     */
    private fun getSelInfo(isNormal: Boolean = true) {
        actSkus = arrayListOf()

        curSkuAttrs = arrayListOf()
        if (isNormal)//首次加载 select skuid
            skuId = mInfo!!.productInfo.skus.firstOrNull { it.inventory > 0 }!!.id
        mInfo!!.activityInfo.skus.forEach {
            actSkus.add(ActivitySkuBean(it.price, it.skuId))
        }

        curSkusInfo = mInfo!!.productInfo.skus.firstOrNull { it.id == skuId }

        mInfo!!.productInfo.skuAttrs.forEach { sa ->
            if (sa.skuId == skuId) {
                curSkuAttrs.add(sa)
            }
        }
        // 拼接已选属性名
        var curAttr = ""
        // Collects the names of the child attributes that match the selected SKU's attributes, but
        // only for the log line.
        mInfo!!.productInfo.attrs.forEach { pa ->
            pa.childAttrs.forEach { pca ->
                curSkuAttrs.forEach { csa ->
                    if (pca.attrId == csa.attrId) {
                        curAttr += " " + pca.attrName
                    }
                }
            }
        }

        Log.d("getSelInfo", "已选${curAttr}skuId${skuId}")
    }

    /**
     * Resets both timers whenever the screen becomes visible again, so time spent on screens
     * opened from here is not counted.
     */
    override fun onResume() {
        super.onResume()
        curMillis = System.currentTimeMillis()
        curSMillis = System.currentTimeMillis()
    }


    override fun initData() {
        super.initData()
        // The extra is required; the !! throws if the launching screen did not supply it.
        orderId = getStringExtra("orderId")!!
        viewModel.getGroupDetailInfo(orderId)
    }

    /**
     * parseState is given only a success callback here, so failed responses change nothing on
     * screen.
     */
    override fun createObserver() {
        viewModel.groupDetail.observe(this) {
            parseState(it, { data ->
                groupInfo(data)
            })
        }
        viewModel.groupCount.observe(this) {
            parseState(it, { data ->
                groupCountInfo(data)
            })

        }

    }


    fun groupCountInfo(info: GroupCountBean) {

        mViewBind.run {
            // Relies on curStatus, which groupInfo sets before it sends the count request. The
            // strip is hidden before the activity starts or when nothing has been bought.
            if (mInfo!!.activityInfo.curStatus == "距开始" || info.buyCount == 0) {
                llCount.visibility = View.GONE
            } else {
                llCount.visibility = View.VISIBLE
                info.participant.forEach {
                    mDatas.add("${formatName(it.memberName)} ${ComUtils.phoneMask(it.mobile)} 店家已参与")
                }
                // At most 49 entries are shown, because subList(0, 49) excludes index 49.
                mViewBind.smoothScrollLayout.setData(if (mDatas.size < 49) mDatas else mDatas.subList(0, 49))
                // Scrolling starts only with three or more entries.
                if (mDatas.size > 2) {
                    mViewBind.smoothScrollLayout.startFlipper()
                } else {
                    mViewBind.smoothScrollLayout.stopFlipper()
                }
                SpanUtils.with(tvCountInfo)
                    .append(info.memberCount.toString()).setForegroundColor(Color.parseColor("#E34D59"))
                    .append("家店铺已参与，已购买").append(info.buyCount.toString()).setForegroundColor(Color.parseColor("#E34D59"))
                    .append("件").create()

            }

        }

    }

    /**
     * For example, a 10-character name becomes its first 8 characters followed by "...".
     */
    private fun formatName(name: String): String {
        if (name.length > 8) {
            return name.substring(0, 8) + "..."
        } else {
            return name
        }

    }


    fun groupInfo(info: GroupDetailBean) {
        val infoImgs = arrayListOf<InfoImage>()

        mInfo = info
        // Each image list is sorted by its sort field, but only when it holds more than one image.
        if (mInfo?.productInfo!!.pollImages.size > 1) mInfo?.productInfo!!.pollImages.sortBy { it.sort }
        if (mInfo?.productInfo!!.introductionImages.size > 1) mInfo?.productInfo!!.introductionImages.sortBy { it.sort }
        if (mInfo?.productInfo!!.attrParamImages.size > 1) mInfo?.productInfo!!.attrParamImages.sortBy { it.sort }
        if (mInfo?.productInfo!!.afterSaleImages.size > 1) mInfo?.productInfo!!.afterSaleImages.sortBy { it.sort }
        // A tab is added only for a non-empty category, and its start and end view types (0, 1 or
        // 2) match the type tags given to InfoImage below.
        if (mInfo!!.productInfo.introductionImages.size > 0) createTitles.add(TabData("商品详情", 0, 0))
        if (mInfo!!.productInfo.attrParamImages.size > 0) createTitles.add(TabData("规格参数", 1, 1))
        if (mInfo!!.productInfo.afterSaleImages.size > 0) createTitles.add(TabData("售后保障", 2, 2))

        // All three categories go into one adapter list, in the order introduction, parameters,
        // after-sale, each tagged with its category number.
        mInfo!!.productInfo.introductionImages.forEach {
            infoImgs.add(InfoImage(0, it.fileId, it.fileUrl, it.sort))
        }
        mInfo!!.productInfo.attrParamImages.forEach {
            infoImgs.add(InfoImage(1, it.fileId, it.fileUrl, it.sort))
        }
        mInfo!!.productInfo.afterSaleImages.forEach {
            infoImgs.add(InfoImage(2, it.fileId, it.fileUrl, it.sort))
        }

        initTable(infoImgs)
        // The count request is sent only after mInfo is set, because groupCountInfo dereferences
        // it.
        viewModel.getGroupDetailCount(orderId)
        var dTime = 0L
        var sTime = "距结束"

        // Writes curStatus back into activityInfo, where formatValue and groupCountInfo read it.
        // Before the start, dTime counts down to the start; during the activity, it counts down to
        // the end; after the end, it stays 0.
        mInfo!!.activityInfo.run {
            if (startTime > System.currentTimeMillis()) {
                dTime = (mInfo!!.activityInfo.startTime - System.currentTimeMillis())
                curStatus = "距开始"
            } else if (startTime <= System.currentTimeMillis() && endTime >= System.currentTimeMillis()) {
                curStatus = "距结束"
                dTime = (mInfo!!.activityInfo.endTime - System.currentTimeMillis())
            } else {
                curStatus = "已经结束"
            }
        }
        mViewBind.run {

            // Activity names longer than 30 characters are cut to 30 characters plus "...".
            tvAName.text =
                if (info.activityInfo.name.length <= 30) info.activityInfo.name else info.activityInfo.name.substring(
                    0,
                    30
                ) + "..."

            // An ended activity still shows the "距结束" label, next to a zeroed countdown.
            tvStatus.text = if (info.activityInfo.curStatus == "已经结束") sTime else info.activityInfo.curStatus
            ivShop.load(info.productInfo.fileUrl)
            tvName.text = info.productInfo.name
            tvOldPrice.text = "¥" + AmountUtil.changeF2Y(info.productInfo.minPrice.toString())

            tvRealPrice.text = AmountUtil.changeF2Y(info.activityInfo.minPrice.toString())
            tvGoShop.text = formatValue(info.activityInfo.curStatus, info.productInfo.status)
            // The sold-out badge and the button state both come from formatValue, so the button is
            // enabled only for "立即购买".
            ivOver.visibility =
                if (formatValue(info.activityInfo.curStatus, info.productInfo.status) == "已售罄") View.VISIBLE else View.GONE
            onCheckAction(formatValue(info.activityInfo.curStatus, info.productInfo.status) == "立即购买")


            // A zero remaining time only sets the display to 0:0:0 and never starts the countdown.
            if (dTime.toInt() == 0) {
                ccd.setTime(0, 0, 0)
            } else {
                // Adds one second before formatting; the code expects the result to have three
                // colon-separated integer fields: hours, minutes and seconds.
                val str = TimeTools.getCountTimeByLong(dTime + 1000)
                val h = str.split(":")[0].toInt()
                val m = str.split(":")[1].toInt()
                val s = str.split(":")[2].toInt()

                ccd.setTime(h, m, s)
                ccd.start()
                ccd.setOnCountDownListener {
                    Log.d("结束", "时间到了")
                }
            }
            // Any exception from the default SKU selection, such as no SKU in stock, is logged
            // here, so the rest of the screen still renders.
            try {
                getSelInfo()
            } catch (e: Exception) {
                Log.d("aaaa", e.toString())
            }

        }
    }


    /**
     * Kept so that onDestroy can detach it.
     */
    var tabM: TabLayoutMediator? = null
    /**
     * The mediator is given createTitles.size tabs. For each position, the callback sets the tab
     * title and returns that tab's start and end view types from createTitles.
     */
    private fun initTable(infoImgs: ArrayList<InfoImage>) {
        mViewBind.itemList.adapter = ImgDetailAdapter().apply {
            items = infoImgs
        }

        tabM = TabLayoutMediator(
            mViewBind.tabLayout, mViewBind.itemList,
            createTitles.size,
            mViewBind.appbar, tabConfigurationStrategy = object : TabLayoutMediator.TabConfigurationStrategy {
                override fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray {
                    Log.d("aaa", "position=${position}")
                    val data = createTitles[position]
                    tab.text = data.title
                    return intArrayOf(data.startViewType, data.endViewType)
                }

            })
        tabM!!.attach()
    }


    protected var offscreenPageLimit = 1
    /**
     * Filled in groupInfo before initTable runs; a tab's position is its index in this list.
     */
    var createTitles = arrayListOf<TabData>()


    /**
     * Switches both the background and the enabled state, so a disabled button also looks
     * disabled.
     */
    private fun onCheckAction(isCheck: Boolean) {

        mViewBind.tvGoShop.setBackgroundResource(if (isCheck) R.drawable.shape_23_20 else R.drawable.shape_c5_20)
        mViewBind.tvGoShop.isEnabled = isCheck
    }

    /**
     * Maps the activity status and product status to the button label. For example, "距结束" with
     * product status 6 gives "已售罄", and "距结束" with any other status gives "立即购买".
     */
    private fun formatValue(str: String /*状态*/, status: Int /*详情状态*/): String {
        when (str) {
            "距开始" -> return "活动未开始"
            "距结束" -> return if (status == 6) "已售罄" else "立即购买"
            "已经结束" -> if (str.equals("已经结束")) return "活动已结束"
            else -> return "活动已结束"
        }
        return "活动已结束"
    }


    /**
     * Stops the countdown and detaches the mediator before the base class finishes destruction.
     */
    override fun onDestroy() {
        mViewBind.ccd.stop()
        tabM?.detach()
        super.onDestroy()

    }


}
