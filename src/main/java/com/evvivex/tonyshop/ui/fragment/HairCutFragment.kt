/*
 * Builds the store home screen: it loads store info, reservation config, today's counts,
 * cumulative income, banners and bank-card status, and shows each result as its observer receives
 * it. refreshData fires all six requests on every resume and pull-to-refresh. Each observer clears
 * the refresh spinner. The config and bank-status observers also fill storeConfigBean, identified
 * and bankStatusBean. Every feature button then passes through the same two checks. A reservation
 * config must exist, otherwise a dialog points to the setup page. The card must be bound, meaning
 * identified is not 1 or 4, otherwise a dialog points to the bank-binding screen. Only then does
 * the button open its target screen or mini-program page.
 */
package com.evvivex.tonyshop.ui.fragment

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.alipay.mobile.nebulax.common.utils.UrlUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NumberUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.bean.BankStatusBean
import com.evvivex.tonyshop.data.model.bean.HomeBannerBean
import com.evvivex.tonyshop.data.model.bean.StoreConfigBean
import com.evvivex.tonyshop.databinding.FragmentHaircutBinding
import com.evvivex.tonyshop.event.ImLoginEvent
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.evvivex.tonyshop.ui.activity.HexjlActivity
import com.evvivex.tonyshop.ui.activity.IncomeRecordActivity
import com.evvivex.tonyshop.ui.activity.ScanQuanActivity
import com.evvivex.tonyshop.ui.activity.ShouyjlActivity
import com.evvivex.tonyshop.ui.activity.ShumyqActivity
import com.evvivex.tonyshop.ui.activity.UnbindBankActivity
import com.evvivex.tonyshop.ui.adapter.HomeBannerAdapter
import com.evvivex.tonyshop.ui.popup.noticeCancelable
import com.evvivex.tonyshop.ui.popup.noticeFull
import com.evvivex.tonyshop.ui.viewmodel.request.BannerViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestMineViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreIncomeViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.HairCutViewModel
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KSizeUtils
import com.evvivex.tonyshop.util.KToastUtil
import com.evvivex.tonyshop.util.PopWindowUtil
import com.evvivex.tonyshop.util.URLUtils
import com.evvivex.tonyshop.weight.view.loopinglayout.LoopingLayoutManager
import com.tencent.mmkv.MMKV
import java.io.Serializable
import me.hgj.jetpackmvvm.ext.parseState
import org.greenrobot.eventbus.EventBus

/**
 * Description: 理发功能首页
 */
class HairCutFragment : BaseFragment1<HairCutViewModel, FragmentHaircutBinding>() {

    /**
     * Created with viewModels(), so these request view models are scoped to this fragment and
     * survive only as long as it does.
     */
    private val requestStoreViewModel: RequestStoreViewModel by viewModels()
    private val requestBannerViewModel: BannerViewModel by viewModels()
    private val requestStoreIncomeViewModel: RequestStoreIncomeViewModel by viewModels()

    private val requestMineViewModel: RequestMineViewModel by viewModels()
    /**
     * Both this value and IDENTIFIED_AUTHED_UN_BIND count as "card not bound"; every gated action
     * compares identified against both before proceeding.
     */
    private val IDENTIFIED_UN_BIND = 1
    private val IDENTIFIED_AUTHED_UN_BIND = 4

    /**
     * Mirrors whether the help popup is on screen; the imgHelp click reads it to decide between
     * dismissing and creating the popup.
     */
    private var incomeTotalPopupShowing: Boolean = false
    private var incomeTotalPopup: PopupWindow? = null

    var homeBannerAdapter: HomeBannerAdapter? = null

    /**
     * Starts at 1, which equals IDENTIFIED_UN_BIND. Until bankCurStatus succeeds, any action that
     * passes the config check shows the bind-bank dialog.
     */
    var identified: Int = 1
    /**
     * Written only by a successful storeConfigResponse and never cleared, so a later failed config
     * request keeps the previous value.
     */
    var storeConfigBean: StoreConfigBean? = null

    /**
     * Its authInfo is forwarded to UnbindBankActivity by remindBindBank; it stays null until the
     * first successful bank-status response.
     */
    var bankStatusBean: BankStatusBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.imgHelp.setOnClickListener {
            // The same icon toggles the popup. A second tap dismisses it instead of stacking
            // another window.
            if (incomeTotalPopupShowing) {
                incomeTotalPopupShowing = false
                incomeTotalPopup?.dismiss()
                mViewBind.imgDelta.visibility = View.INVISIBLE
            } else {
                incomeTotalPopupShowing = true

                val description = getString(R.string.income_description)
                // Anchors a new description popup under imgHelp, shifted 0 horizontally and 9dp
                // vertically; imgDelta is shown alongside it as an indicator.
                incomeTotalPopup = PopWindowUtil.popupWindow(
                    PopWindowUtil.getDescriptionView(description),
                    mViewBind.imgHelp, 0, SizeUtils.dp2px(9f)
                )

                mViewBind.imgDelta.visibility = View.VISIBLE

                // The popup can also close without a tap on imgHelp, so the flag and indicator are
                // reset here; otherwise the next tap would only try to dismiss an already closed
                // popup.
                incomeTotalPopup?.setOnDismissListener {
                    incomeTotalPopupShowing = false
                    mViewBind.imgDelta.visibility = View.INVISIBLE
                }
            }
        }

        mViewBind.tvSaomyq.setOnClickListener {
            goScanCode()


        }


        mViewBind.tvShumyq.setOnClickListener {
            goInputCode()

        }


        mViewBind.tvOrderTable.setOnClickListener {
            goOrderTable()


        }

        mViewBind.tvOrderSetting.setOnClickListener {
            goOrderSettingDetail()

        }

        mViewBind.tvHexjl.setOnClickListener {
            goHexRecord()
        }
        mViewBind.tvShouyjl.setOnClickListener {
            goIncomeRecord()


        }

        mViewBind.tvIncomeTotal.setOnClickListener {
            goIncomeRecordDetail()

        }

        // Pull-to-refresh reuses refreshData; the spinner is turned off by whichever observer
        // answers first.
        mViewBind.swipeRefresh.init {
            refreshData()
        }
    }

    /**
     * Gated like the other actions. Once config and bank binding pass, it opens the scanner
     * directly if the camera is already allowed, otherwise it asks for the permission first.
     */
    private fun goScanCode() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                val granted = PermissionUtils.isGranted(Manifest.permission.CAMERA)
                if (granted) {
                    goScanQr()
                } else {
                    checkPermission()
                }
            }
        } else {
            remindOpenOrderSetting()
        }
    }

    private fun goInputCode() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                // Logs the action name before opening the code-entry screen.
                ComUtils.onWorkAction(requireContext(), "输码验券")
                startActivity(Intent(context, ShumyqActivity::class.java))
            }
        } else {
            remindOpenOrderSetting()
        }
    }

    private fun goHexRecord() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                ComUtils.onWorkAction(requireContext(), "核销记录")
                ActivityUtils.startActivity(HexjlActivity::class.java)
            }
        } else {
            remindOpenOrderSetting()
        }

    }

    /**
     * Reached by tapping the income total text; same gate, then the income record screen.
     */
    private fun goIncomeRecordDetail() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                ComUtils.onWorkAction(requireContext(), "预约累计收益")
                startActivity(Intent(context, IncomeRecordActivity::class.java))
            }
        } else {
            remindOpenOrderSetting()
        }
    }

    private fun goIncomeRecord() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                startActivity(Intent(context, ShouyjlActivity::class.java))
                ComUtils.onWorkAction(requireContext(), "收益记录")
            }
        } else {
            remindOpenOrderSetting()
        }
    }

    /**
     * Unlike the other actions, a missing config does not show a dialog here. It goes straight to
     * the "new" setting page with type "add", the same page remindOpenOrderSetting opens on
     * confirm. With a config and a bound card it opens the detail page instead.
     */
    private fun goOrderSettingDetail() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {

                val map: MutableMap<String, Any> = HashMap()
                map["id"] = ""

                MPaasMiniManager.goMiniPage(map, "pages-shopkeeper/booking-management/setting/detail")
                ComUtils.onWorkAction(requireContext(), "预约设置")
            }
        } else {
            val map: MutableMap<String, Any> = HashMap()
            map["id"] = ""
            map["type"] = "add"
            ComUtils.onWorkAction(requireContext(), "预约设置")
            MPaasMiniManager.goMiniPage(map, "pages-shopkeeper/booking-management/setting/new")
        }


    }

    /**
     * Same gate. On success it opens the booking board mini-program page without parameters.
     */
    private fun goOrderTable() {
        if (storeConfigBean != null && storeConfigBean?.reservationConfig != null) {
            if (identified == IDENTIFIED_UN_BIND || identified == IDENTIFIED_AUTHED_UN_BIND) {
                remindBindBank()
            } else {
                ComUtils.onWorkAction(requireContext(), "预约看板")
                MPaasMiniManager.goMiniPage("pages-shopkeeper/booking-management/appointment/index")
            }
        } else {
            remindOpenOrderSetting()
        }
    }


    /**
     * Every observer sets isRefreshing to false before parsing, so the spinner stops on success
     * and on failure alike.
     */
    override fun createObserver() {
        super.createObserver()

        //门店信息结果
        requestStoreViewModel.storeInfoResponse.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                mViewBind.tvStoreName.text = it.store?.name
                // The whole response is cached as JSON under "storeInfo" before ImLoginEvent is
                // posted, so the cache is already written when the event goes out.
                MMKV.defaultMMKV().encode("storeInfo", GsonUtils.toJson(it))

                EventBus.getDefault().post(ImLoginEvent())

            }, {
                // Only the store-info failure is surfaced to the user; config and count failures
                // are silently ignored.
                KToastUtil.showShort(it.message)
            })
        }
        //门店配置结果
        requestStoreViewModel.storeConfigResponse.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                // This is what unlocks the gated actions: once set, and if its reservationConfig
                // is non-null, the actions move on to the bank check.
                storeConfigBean = it

            }, {})

        }
        //首页预约核销信息结果
        requestStoreViewModel.countResponse.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                // Counts are shown as plain numbers with no formatting.
                mViewBind.tvReservationCount.text = "${it.reservationCount}"
                mViewBind.tvChargeOffCount.text = "${it.chargeOffCount}"
                mViewBind.tvChargeOffTotalCount.text = "${it.chargeOffTotalCount}"
            }, {})

        }

        // No error callback is passed, so a failed request leaves the previously shown total in
        // place.
        requestStoreIncomeViewModel.storeIncomeTotalResponse.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                // cumulativeIncome is divided by 100 and shown with two decimals and grouping,
                // e.g. 1234567 becomes 12345.67 and is rendered as "¥ 12,345.67". The symbol is
                // 20sp, the amount 32sp, with a 2dp gap between them.
                val incomeTotal = it.cumulativeIncome.toDouble() / 100
                SpanUtils.with(mViewBind.tvIncomeTotal)
                    .append("¥").setFontSize(KSizeUtils.sp2px(20f))
                    .appendSpace(SizeUtils.dp2px(2f))
                    .append(NumberUtils.format(incomeTotal, true, 2))
                    .setFontSize(KSizeUtils.sp2px(32f)).create()
            })
        }

        // Each success rebuilds both the layout manager and the adapter, so repeated refreshes
        // replace the banner list rather than append to it.
        requestBannerViewModel.homeBannerResponse.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            parseState(resultState, {
                //banner轮播图
                val layoutManager: RecyclerView.LayoutManager =
                    if (needLoop(it)) LoopingLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    ) else LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.HORIZONTAL,
                        false
                    )
                mViewBind.rvBanner.layoutManager = layoutManager
                homeBannerAdapter = HomeBannerAdapter(it)
                mViewBind.rvBanner.adapter = homeBannerAdapter
                //添加item点击监听
                homeBannerAdapter?.setOnItemClickListener { adapter, view, position ->
                    val homeBannerBean = homeBannerAdapter!!.data[position]
                    // Only banners with sourceType 2 and at least one source react to taps. The
                    // first source's desc and id build the URL opened in the in-app web page, and
                    // the banner name is logged.
                    if (homeBannerBean.sourceType == 2 && homeBannerBean.source.isNotEmpty()) {
                        val url = URLUtils.homeBannerUrl(
                            homeBannerBean.source[0].desc,
                            homeBannerBean.source[0].id
                        )
                        startCusWeb(url, false)
                        ComUtils.onWorkAction(requireContext(), "首页banner点击-${homeBannerBean.name}")
                    }
                }
                // An empty list hides the banner row, as a failed request does below.
                mViewBind.rvBanner.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
            }, {
                mViewBind.rvBanner.visibility = View.GONE
            })
        }


        requestMineViewModel.bankCurStatus.observe(this) { resultState ->
            mViewBind.swipeRefresh.isRefreshing = false
            // Updates identified and bankStatusBean together, so remindBindBank always forwards
            // the status and auth info from the same response.
            parseState(resultState, {
                it.let {
                    identified = it.identified
                    bankStatusBean = it
                }

            })
        }
    }

    /**
     * Requests the camera permission. On grant it opens the scanner. On a denial that is not
     * permanent it calls itself again, which requests once more. On a permanent denial it shows a
     * dialog whose confirm button opens the app's system settings page.
     */
    private fun checkPermission() {
        if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {

            PermissionUtils.permission(Manifest.permission.CAMERA)
                .callback(object : PermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String?>) {
                        goScanQr()
                    }

                    override fun onDenied(
                        permissionsDeniedForever: List<String?>,
                        permissionsDenied: List<String?>,
                    ) {
                        if (permissionsDeniedForever.isEmpty()) {
                            checkPermission()
                        } else {
                            this@HairCutFragment.activity?.let {
                                MaterialDialog(it).noticeFull(
                                    getString(R.string.permission_camera_open_title),
                                    getString(R.string.permission_camera_open_remind_content),
                                    "去开启", "拒绝"
                                ) { PermissionUtils.launchAppDetailsSettings() }
                            }
                        }
                    }
                }).request()
        }

    }

    /**
     * Shared by the already-granted path and the permission callback, so both log the same action
     * before opening ScanQuanActivity.
     */
    private fun goScanQr() {
        ComUtils.onWorkAction(requireContext(), "扫码验券")
        startActivity(Intent(context, ScanQuanActivity::class.java))
    }

    /**
     * Shown by the gated actions when no reservation config is loaded. Confirm opens the
     * new-setting mini-program page with type "add".
     */
    private fun remindOpenOrderSetting() {
        this@HairCutFragment.activity?.let {
            MaterialDialog(it).noticeCancelable(
                "需先进行预约设置，才能使用该功能哦～"
            ) {
                val map: MutableMap<String, Any> = HashMap()
                map["id"] = ""
                map["type"] = "add"
                MPaasMiniManager.goMiniPage(
                    map,
                    "pages-shopkeeper/booking-management/setting/new"
                )

            }
        }
    }

    /**
     * Confirm opens UnbindBankActivity with the current identified value as curStatus and the auth
     * info as curInfo. The nullable Serializable cast lets a null bankStatusBean pass through as a
     * null extra.
     */
    private fun remindBindBank() {
        activity?.let {
            MaterialDialog(it).noticeCancelable(
                "请先绑定银行卡才能使用该功能哦～"
            ) {
                val intent = Intent(context, UnbindBankActivity::class.java)
                intent.putExtra("curStatus", identified)
                val bundle = Bundle()
                bundle.putSerializable(
                    "curInfo",
                    bankStatusBean?.authInfo as Serializable?
                )
                intent.putExtras(bundle)
                startActivity(intent)
            }
        }
    }

    /**
     * Reloads every time the fragment becomes visible, so changes made in the screens opened from
     * here show up on return.
     */
    override fun onResume() {
        super.onResume()
        refreshData()
    }

    /**
     * The six requests are independent and their results can arrive in any order; each observer
     * updates only its own part of the screen and state.
     */
    private fun refreshData() {
        requestMineViewModel.bankStatus()
        requestStoreViewModel.indexCount()
        requestStoreViewModel.storeInfo()
        requestStoreViewModel.storeConfig()
        requestStoreIncomeViewModel.storeIncomeTotal()
        requestBannerViewModel.homeActivity()
    }

    /**
     * Estimates the total banner row width. Each image is scaled to 162dp high using the w and h
     * query parameters of its URL (default "0"), and 16dp of spacing is added per item. Example:
     * w=750, h=300 gives 162/300*750 = 405dp, plus 16 = 421dp; two such banners on a 3x,
     * 1080px-wide screen give 2526px, so the row loops.
     */
    fun needLoop(it: List<HomeBannerBean>?): Boolean {
        if (!it.isNullOrEmpty()) {
            var width = 0
            for (bn in it) {
                val uri = Uri.parse(bn.fileUrl)
                val ww = UrlUtils.getParam(uri, "w", "0") //图片宽度
                val hh = UrlUtils.getParam(uri, "h", "0") //图片高度
                val widthD = 162 / hh.toFloat() * ww.toFloat()

                width += SizeUtils.dp2px(widthD + 16)
            }
            // Both conditions must hold, so a single banner never loops even if it is wider than
            // the screen.
            return width > ScreenUtils.getScreenWidth() && it.size > 1
        }
        return false
    }
}
