/*
 * Shows one product's detail page. It reads the "orderId" extra and asks the request view model
 * for the product; when the observed result succeeds, shopInfo fills the banner, prices, texts,
 * status-driven buy button, tabbed image pager and default SKU. Buying opens ShopInfoDialog with
 * the current SKU, attributes and promotion SKUs, and its callback runs changeView, which stores
 * the choice, refreshes the spec line and may start PayActivity. The mutable fields mInfo, skuId,
 * curSkuAttrs, actSkus, curSkusInfo and curAmount link these steps, so shopInfo must set mInfo
 * before goBuy or getSelInfo can do anything. An app bar listener fades in a white title bar as
 * the header scrolls, and curMillis times how long the user stays, for analytics calls.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.annotation.ColorInt
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerPreviewActivity
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.ActivitySkuBean
import com.evvivex.tonyshop.data.model.bean.InfoImage
import com.evvivex.tonyshop.data.model.bean.ShopDetailBean1
import com.evvivex.tonyshop.data.model.bean.TabData
import com.evvivex.tonyshop.data.repository.request.ProductItemBody
import com.evvivex.tonyshop.databinding.ActivityShoppingDetailBinding
import com.evvivex.tonyshop.ext.getStringExtra
import com.evvivex.tonyshop.ui.adapter.ImageAdapter
import com.evvivex.tonyshop.ui.adapter.ImgDetailAdapter
import com.evvivex.tonyshop.ui.popup.ShopInfoDialog
import com.evvivex.tonyshop.ui.viewmodel.request.RequestShoppingDetailViewModel
import com.evvivex.tonyshop.util.AmountUtil
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.view.indicator.CustNumIndicator
import com.evvivex.tonyshop.view.tablayoutmediator.TabLayoutMediator
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.util.dp2px
import me.hgj.jetpackmvvm.util.startActivity

class ShoppingDetailActivity : BaseActivity1<BaseViewModel, ActivityShoppingDetailBinding>() {
    /**
     * Null until the first successful detail response reaches shopInfo; goBuy returns early while
     * it is null, and getSelInfo and changeView assert it is non-null.
     */
    var mInfo: com.evvivex.tonyshop.data.model.bean.ShopDetailBean1? = null
    /**
     * Start of the current dwell interval in milliseconds. It is reset in initView, onResume and
     * after each goBuy, so the reported stay covers only the time since the last of these.
     */
    private var curMillis = 0L


    override fun initView(savedInstanceState: Bundle?) {
        curMillis = System.currentTimeMillis()
        mViewBind.llContact.expandTouchArea("8")
        mViewBind.llHome.expandTouchArea("8")
        mViewBind.ivBack.expandTouchArea("50")
        //删除线
        mViewBind.tvOldPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        ImmersionBar.with(this, false).titleBar(mViewBind.includeTitle.llTitle, false).init()

        mViewBind.llShopInfo.setOnClickListener {
            goBuy()
        }
        //联系客服
        mViewBind.llContact.setOnClickListener {
            ComUtils.showCall(this@ShoppingDetailActivity)
        }
        mViewBind.llHome.setOnClickListener {
            ComUtils.goHome(this@ShoppingDetailActivity)
        }
        mViewBind.ivBack.setOnClickListener {
            finish()
        }
        mViewBind.includeTitle.tvTitle.text = "商品详情"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }
        //立即购买
        mViewBind.tvGoShop.setOnClickListener {
            if (!ButtonUtils.isFastDoubleClick())
                goBuy()
        }
        //appbar滚动
        mViewBind.appbar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Scroll progress over a 120dp range, clamped to 1 on the next line. For example,
                // at density 3 the range is 360px, so an offset of -180 gives 0.5.
                val number = Math.abs(verticalOffset * 1.0f) / this@ShoppingDetailActivity.dp2px(120)
                val value = if (number > 1) 1f else number

                // Within 20dp of the fully expanded header (60px at density 3), the floating back
                // icon shows and the toolbar hides. Past that point they swap.
                if (Math.abs(verticalOffset) <= this@ShoppingDetailActivity.dp2px(20)) {
                    mViewBind.toobar.visibility = View.GONE
                    mViewBind.ivBack.visibility = View.VISIBLE
                    ImmersionBar.with(this@ShoppingDetailActivity, false).transparentStatusBar()
                        .statusBarDarkFont(true).init()
                } else if (Math.abs(verticalOffset) > this@ShoppingDetailActivity.dp2px(20)) {
                    mViewBind.toobar.visibility = View.VISIBLE
                    mViewBind.ivBack.visibility = View.GONE
                }
                // Runs on every offset change, so the status bar alpha and the title background
                // always follow the same value.
                ImmersionBar.with(this@ShoppingDetailActivity, false)
                    .addViewSupportTransformColor(mViewBind.includeTitle.llTitle, R.color.white)
                    .barAlpha(value).init()
                mViewBind.includeTitle.llTitle.setBackgroundColor(value.changeAlpha())
            }
        })
    }

    /**
     * Scales only the alpha of the colour by the receiver and keeps RGB. With the default white
     * and 0.5f, alpha becomes (255 * 0.5).toInt() = 127, giving argb(127, 255, 255, 255).
     */
    fun Float.changeAlpha( @ColorInt color: Int = Color.WHITE): Int {
        return Color.argb((Color.alpha(color) * this).toInt(), Color.red(color), Color.green(color), Color.blue(color))
    }

    private fun goBuy() {
        if (mInfo == null) return
        if (mInfo != null)
            // Reports whole seconds since curMillis, truncated by integer division: 12500 ms gives
            // 12.
            ComUtils.onStaySHShopAction(
                this,
                "商品详情购买",
                ((System.currentTimeMillis() - curMillis) / 1000).toInt()
            )
        curMillis = System.currentTimeMillis()
        ComUtils.onSHShopAction(this, "立即购买")
        // The last argument is the price shown in the dialog. Type 2 products use the promotion's
        // minimum, and all others use the product's own minimum. The callback sends the dialog's
        // selection to changeView.
        ShopInfoDialog(
            this,
            mInfo!!,
            skuId,
            curSkuAttrs,
            mInfo!!.type,
            actSkus,
            if (mInfo!!.type == 2) mInfo!!.promotionInfo.minPrice else mInfo!!.minPrice
        ) { id, amount, isGoOk ->
            changeView(id, amount, isGoOk)
        }.showPopup()
    }

    override fun onResume() {
        super.onResume()
        curMillis = System.currentTimeMillis()
    }

    private fun setAppBarScroll(isDefault: Boolean) {
        val child = mViewBind.appbar.getChildAt(0)
        val params = child.layoutParams as AppBarLayout.LayoutParams
        if (isDefault) {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS
        } else {
            params.scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        }
        child.layoutParams = params
    }

    /**
     * Handles the dialog's result. The new skuId must be stored before getSelInfo(false) runs,
     * because that call looks up curSkusInfo and the attributes by skuId without picking a
     * default.
     */
    private fun changeView(id: String, amount: Int, isGoOk: Boolean) {
        skuId = id
        amount.also { curAmount = it }
        getSelInfo(false)
        if (isGoOk)
            // Only a confirmed selection goes to payment. The price comes from curSkusInfo, which
            // getSelInfo has just refreshed. For a status other than 3 or 4, getSelInfo returns
            // early and leaves curSkusInfo unchanged.
            startActivity<PayActivity>(
                "payGood" to ProductItemBody(
                    mInfo!!.name,
                    curAmount,
                    mInfo!!.id,
                    skuId,
                    curSkusInfo!!.price,
                    mInfo!!.supportReturn
                )
            )
    }

    var imageUrls = arrayListOf<String>()
    var curSkuAttrs = arrayListOf<ShopDetailBean1.SkuAttr>()
    var actSkus = arrayListOf<ActivitySkuBean>()
    var skuId = ""
    var orderId = ""
    var curAmount = 1

    //刷新接口数据
    private val viewModel: RequestShoppingDetailViewModel by viewModels()

    override fun initData() {
        super.initData()
        // The non-null assertion throws if the activity was started without an "orderId" extra.
        orderId = getStringExtra("orderId")!!
        viewModel.getShopDetailInfo(orderId)
    }

    override fun createObserver() {
        viewModel.shopDetail.observe(this) {
            // Only the success branch is handled here, so a failed request leaves the page
            // unfilled.
            parseState(it, {
                shopInfo(it)
            })
        }
    }

    var curSkusInfo: ShopDetailBean1.Sku? = null

    /**
     * Fills the page from one detail response. It sorts each image group by sort, then builds the
     * tabs and a flat image list, then sets the banner, prices and texts, and last runs the status
     * and SKU setup.
     */
    fun shopInfo(info: ShopDetailBean1) {
        val listImgs = arrayListOf<InfoImage>()
        mInfo = info
        //轮播图
        if (info.pollImages.size > 1)
            // Lists with zero or one element are already in order, so sorting is skipped for them.
            info.pollImages.sortBy { it.sort }
        //详情
        if (info.introductionImages.size > 1)
            info.introductionImages.sortBy { it.sort }
        //参数
        if (info.attrParamImages.size > 1)
            info.attrParamImages.sortBy { it.sort }
        //保障
        if (info.afterSaleImages.size > 1)
            info.afterSaleImages.sortBy { it.sort }

        for (i in info.pollImages) {
            imageUrls.add(i.fileUrl)
        }
        // A tab is added only for an image group that is not empty. The two numbers in each
        // TabData equal the first InfoImage argument used for that group below, so a tab and its
        // images share one view type.
        if (info.introductionImages.size > 0)
            createTitles.add(TabData("商品详情", 0, 0))
        if (info.attrParamImages.size > 0)
            createTitles.add(TabData("规格参数", 1, 1))
        if (info.afterSaleImages.size > 0)
            createTitles.add(TabData("售后保障", 2, 2))

        // The images are appended group by group in tab order, so each tab's images form one run
        // in the pager list.
        for (i in info.introductionImages) {
            listImgs.add(InfoImage(0, i.fileId, i.fileUrl, i.sort))
        }
        for (i in info.attrParamImages) {
            listImgs.add(InfoImage(1, i.fileId, i.fileUrl, i.sort))
        }
        for (i in info.afterSaleImages) {
            listImgs.add(InfoImage(2, i.fileId, i.fileUrl, i.sort))
        }
        initTable(listImgs)
        //轮播
        mViewBind.banner.addBannerLifecycleObserver(this)
            .setIndicator(CustNumIndicator(this))
            .setIndicatorGravity(2)
            .setIntercept(false)
            .setAdapter(ImageAdapter(imageUrls))
            .setOnBannerListener { data, position ->
                startActivity(
                    BGAPhotoPickerPreviewActivity.IntentBuilder(this)
                        .previewPhotos(imageUrls)
                        .selectedPhotos(imageUrls)
                        .maxChooseCount(imageUrls.size)
                        .currentPosition(position)
                        .isFromTakePhoto(false)
                        .isShowDelete(false)
                        .build()
                )
            }

        //价格
        mViewBind.tvRealPrice.text =
            AmountUtil.changeF2Y(if (info.type == 2) info.promotionInfo.minPrice.toString() else info.minPrice.toString()) //实惠价
        mViewBind.tvOldPrice.text =
            AmountUtil.changeF2Y(if (info.type == 2) info.minPrice.toString() else info.minMarketPrice.toString()) //市场价

        mViewBind.tvName.text = info.name
        mViewBind.tvDesc.text = info.descs
        mViewBind.tvPostageDesc.text = info.postageDesc
        //商品类型
        mViewBind.llTypeBg.setBackgroundColor(Color.parseColor(if (info.type == 2) "#FFF1C50E" else "#232323"))
        setCurAction(info)
        // getSelInfo(true) asserts that some SKU has inventory above zero. If none does, the
        // exception is caught and logged here, so the rest of the page still renders.
        try {
            //设置默认选择
            getSelInfo()
        } catch (e: Exception) {
            Log.d("aaaa", e.toString())
        }
    }

    private fun setCurAction(info: ShopDetailBean1) {
        // Statuses 1, 2, 5 and 6 disable the buy button, and 3 and 4 enable it. Any other status
        // leaves the button's enabled state and background as they were.
        when (info.status) {
            1, 2, 5, 6
            -> {
                mViewBind.tvGoShop.setBackgroundResource(R.drawable.shape_c5_20)
                mViewBind.tvGoShop.isEnabled = false
            }
            3, 4
            -> {
                mViewBind.tvGoShop.setBackgroundResource(
                    if (info.type == 2) R.drawable.shape_f1_20 else R.drawable.shape_23_20
                )
                mViewBind.tvGoShop.isEnabled = true
            }
        }
        mViewBind.tvGoShop.text = getGoText(info.status, info.type)
        // The dark text colour is chosen only when the label is the type 2 purchase text, which
        // getGoText returns for a type 2 product whose status is not 1, 2, 5 or 6.
        mViewBind.tvGoShop.setTextColor(Color.parseColor(if (getGoText(info.status, info.type) == "实惠购") "#FF171717" else "#FFFFFF"))
        mViewBind.tvQ.setTextColor(Color.parseColor(if (info.type == 2) "#FF171717" else "#FFFFFF"))
        mViewBind.tvQName.setTextColor(Color.parseColor(if (info.type == 2) "#FF171717" else "#FFFFFF"))
        mViewBind.tvQName.text = if (info.type == 2) "实惠价" else "优惠价"
        mViewBind.tvRealPrice.setTextColor(Color.parseColor(if (info.type == 2) "#FF171717" else "#FFFFFF"))
        mViewBind.tvOldPrice.setTextColor(Color.parseColor(if (info.type == 2) "#FF171717" else "#FFFFFF"))

    }


    /**
     * With isNormal true, it picks the first SKU with inventory as the default. With false, it
     * keeps the skuId set by changeView. The selected attributes and promotion SKUs are rebuilt
     * from scratch each call.
     */
    private fun getSelInfo(isNormal: Boolean = true) {
        var curSkuAttrsNames = ""

        // Only statuses 3 and 4 are purchasable. For any other status, the fixed text is shown and
        // the SKU fields are left untouched.
        if (mInfo!!.status != 3 && mInfo!!.status != 4) {
            mViewBind.tvSelspecs.text = "无可选择规格"
            Log.d("getSelInfo", "已选$curSkuAttrsNames" + "skuId" + skuId)
            return
        }

        curSkuAttrs = ArrayList()
        actSkus = ArrayList()

        //默认选中第一条有库存的规格
        if (isNormal)
            skuId = mInfo!!.skus.find { it.inventory > 0 }!!.id

        // Stays null if no SKU has the current skuId.
        curSkusInfo = mInfo!!.skus.firstOrNull() { it.id == skuId }
        if (mInfo!!.type == 2) {
            for (action in mInfo!!.promotionInfo.skus) {
                actSkus.add(ActivitySkuBean(action.price, action.skuId))
            }
        }
        for (attr in mInfo!!.skuAttrs) {
            if (attr.skuId == skuId) {
                curSkuAttrs.add(attr)
            }
        }
        // Each child attribute whose attrId matches a selected SKU attribute appends its name with
        // a leading space. Matches on "Red" and "L" give " Red L", which is displayed after the
        // prefix.
        for (i in mInfo!!.attrs) {
            for (j in i.childAttrs)
                for (k in curSkuAttrs)
                    if (j.attrId == k.attrId)
                        curSkuAttrsNames += " " + j.attrName
        }
        val isEmpty = curSkuAttrsNames.isEmpty()
        mViewBind.tvSelspecs.text = if (isEmpty) "请选择规格" else "已选$curSkuAttrsNames"
        Log.d("getSelInfo", "已选$curSkuAttrsNames" + "skuId" + skuId)

    }


    var tabM: TabLayoutMediator? = null

    private fun initTable(infoImgs: ArrayList<InfoImage>) {

        val vpAdapter = ImgDetailAdapter()
        vpAdapter.items = infoImgs
        mViewBind.itemList.adapter = vpAdapter

        // The tab count equals createTitles.size. The lambda names each tab and returns its start
        // and end view type, which tie the tab to its run of images in itemList.
        tabM = com.evvivex.tonyshop.view.tablayoutmediator.TabLayoutMediator(
            mViewBind.tabLayout,
            mViewBind.itemList, createTitles.size, mViewBind.appbar
        ) { tab: TabLayout.Tab, position: Int ->
            Log.d("aaa", "position=$position")
            tab.text = createTitles[position].title
            return@TabLayoutMediator intArrayOf(
                createTitles[position].startViewType,
                createTitles[position].endViewType
            )
        }
        tabM!!.attach()

    }

    protected var offscreenPageLimit = 1
    var createTitles = arrayListOf<TabData>()


    override fun onDestroy() {
        // Detaches the mediator before the activity is torn down; the safe call covers the case
        // where no detail ever arrived.
        tabM?.detach()
        super.onDestroy()
    }

    /**
     * Statuses 1, 2, 5 and 6 have fixed labels. Every other status, including 3 and 4, gets the
     * purchase label, which depends on whether the type is 2.
     */
    private fun getGoText(status: Int, type: Int): String {
        return when (status) {
            1 -> "待上架"
            2 -> "预约上架"
            5 -> "已下架"
            6 -> "已售罄"
            else ->
                if (type == 2) "实惠购" else "立即购买"
        }
    }

}
