/*
 * Shows the merchant's store header, a one-image banner and a "我的服务" grid of icons, and routes
 * taps on them to mini-program pages, native activities or WeChat. Each resume requests store
 * info. Its observer fills the header, sets the store-info icon's flag, then rebuilds the list
 * through showMine, on error too. Icon taps pass a double-click guard into actionMine, which
 * dispatches by title; the bank-card branch only asks for bank status, and the observer of that
 * result picks the activity. Logout runs as confirm, then logOut, then the logoutStatus observer,
 * which clears storage and restarts at login.
 */
package com.evvivex.tonyshop.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NotificationUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.bean.MineMoreBean
import com.evvivex.tonyshop.data.model.bean.MoreIcon
import com.evvivex.tonyshop.data.model.bean.StoreInfo
import com.evvivex.tonyshop.databinding.FragmentMineBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.mini.MPaasMiniManager
import com.evvivex.tonyshop.ui.activity.AboutActivity
import com.evvivex.tonyshop.ui.activity.BankActivity
import com.evvivex.tonyshop.ui.activity.LoginActivity
import com.evvivex.tonyshop.ui.activity.UnbindBankActivity
import com.evvivex.tonyshop.ui.adapter.ImageAdapter
import com.evvivex.tonyshop.ui.adapter.MineAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestMineViewModel
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.HairCutViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.im.TUIUtils
import com.evvivex.tonyshop.view.indicator.CustNumIndicator
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.mmkv.MMKV
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger
import me.hgj.jetpackmvvm.ext.parseState
import java.io.Serializable

class MineFragment : BaseFragment1<HairCutViewModel, FragmentMineBinding>() {

    /**
     * Scoped to this fragment; its storeInfoResponse drives both the header text and the icon
     * list.
     */
    private val requestStoreViewModel: RequestStoreViewModel by viewModels()

    private val adapter: MineAdapter by lazy { MineAdapter()}
    /**
     * actionMine indexes this list with adapter positions, so it must be the same instance handed
     * to the adapter; showMine replaces both together.
     */
    private var list = ArrayList<MineMoreBean>()
    var imageUrls = ArrayList<String>()

    /**
     * Created once and reused on every refresh; the store-info observer changes isShow on these
     * same MoreIcon objects in place.
     */
    val childList: ArrayList<MoreIcon> by lazy {
        arrayListOf(
            MoreIcon("店铺信息", R.mipmap.tuoni_mine_info),
            MoreIcon("银行卡", R.mipmap.tuoni_mine_bank),
            MoreIcon("联系客服", R.mipmap.tuoni_mine_contact),
            MoreIcon("建议反馈", R.mipmap.tuoni_mine_advice),
            MoreIcon("关于我们", R.mipmap.tuoni_mine_about))
    }

    private val viewModel: RequestMineViewModel by viewModels()

    override fun onResume() {
        super.onResume()

        Log.d("aaa", "aaaaaaaa")


        // Runs on every resume, so coming back from the bank or store pages reloads the header and
        // the icon flag.
        requestStoreViewModel.storeInfo()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.ivOut.expandTouchArea("50")
        mViewBind.ivOut.setOnClickListener {
            // The lambda runs only on "确定"; the logout outcome arrives later through logoutStatus.
            ComUtils.showConfirm(requireContext(), "确定要退出登录吗？", "", "确定", "取消", {
                viewModel.logOut()
            })
        }

        // Clearing first keeps the banner at exactly one image if initView runs again after the
        // view is recreated.
        imageUrls.clear()
        imageUrls.add("https://static.example/official.jpg")

        //设置广告图
        mViewBind.banner.run {
            setIndicator(CustNumIndicator(mViewBind.banner.context))
            setIndicatorGravity(2)
            setAdapter(ImageAdapter(imageUrls))
            // Every banner click, whatever the position, records the action and asks for
            // confirmation before WeChat is launched.
            setOnBannerListener { data, position ->
                ComUtils.onMineAction(requireContext(), "跳转微信公众号")
                ComUtils.showConfirm(
                    requireContext(),
                    "即将离开托你商家版",
                    "在“微信”中打开链接？",
                    "打开",
                    "取消",
                    {
                        goMiMO()
                    }
                )
            }
        }

        mViewBind.rvMine.init(LinearLayoutManager(context), adapter, false)
        adapter.setmMoreIconChildClickListener(object : MineAdapter.MoreIconChildClickListener{
            override fun selected(childPosition: Int, position: Int) {
                // Drops rapid repeated taps so one tap cannot open two pages.
                if (!ButtonUtils.isFastDoubleClick())
                    // The listener supplies (childPosition, position) while actionMine takes
                    // (position, childPosition), hence the swapped order.
                    actionMine(position,childPosition)
            }
        })
    }

    private fun actionMine(position: Int, childPosition: Int) {
        // Dispatch is by exact title text, so these strings must match childList; a title with no
        // branch does nothing.
        when (list[position].child[childPosition].title)
        {
            "银行卡" ->
            {
                ComUtils.onMineAction(requireContext(), "银行卡")
                // Navigation for this case happens in the bankCurStatus observer once the status
                // returns.
                viewModel.bankStatus()
            }

            "关于我们" ->{
                ComUtils.onMineAction(requireContext(), "关于托你")
                var bountyHunter = Intent(context, AboutActivity::class.java)
                startActivity(bountyHunter)
            }

            "创建店铺" ->{
                MPaasMiniManager.goMiniPage("pages-my/create-shop/index")
            }
            "店铺信息" ->{
                ComUtils.onMineAction(requireContext(), "店铺信息")
                MPaasMiniManager.goMiniPage("id=", "pages-shopkeeper/server/shop-inform/index")
            }
            "建议反馈" ->{
                ComUtils.onMineAction(requireContext(), "建议反馈")
                // Reads the store JSON cached under "storeInfo"; the safe calls below pass through
                // the name when the parse gives null.
                var info = MMKV.defaultMMKV().decodeString("storeInfo")
                var storeInfo = GsonUtils.fromJson<StoreInfo>(info, StoreInfo::class.java)

                MPaasMiniManager.goMiniPage("nickName=" + storeInfo?.store?.name, "pages-my/suggestFeedback/index")
            }
            "我的订单" ->{
                MPaasMiniManager.goMiniPage("pages-my/myVoucherPack/index")
            }
            "联系客服" ->{
                ComUtils.onMineAction(requireContext(), "联系客服")
                ComUtils.showCall(requireContext())
            }


        }
    }

    /**
     * Always builds a fresh single-group list holding all five childList icons, e.g. one row
     * titled "我的服务" with five children.
     */
    fun showMine()
    {
        list = ArrayList()
        list.add(MineMoreBean("我的服务",childList))
        adapter.setNewInstance(list)
    }

    private fun goMiMO() {
        // A new IWXAPI is created on each confirmed banner tap.
        val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")

        val req = WXLaunchMiniProgram.Req()
        //要拉起的小程序原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID"
        //拉起小程序页面的路径
        req.path = "/pages-other/officialAccount/index"
        // Opens the released build of the mini program at the path above.
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
        iwxapi.sendReq(req)
    }

    override fun createObserver() {
        super.createObserver()

        // identified 1, 3 or 4 opens UnbindBankActivity with the status under "curStatus" and
        // authInfo under "curInfo"; 2 opens BankActivity; any other value does nothing.
        viewModel.bankCurStatus.observe(this) {
            parseState(
                it,
                onSuccess = {
                    when (it.identified){
                        3,4 ->
                        {
                            var bountyHunter = Intent(context,UnbindBankActivity::class.java)
                            var bundle = Bundle()
                            // The nullable cast lets a null authInfo through; a non-null value
                            // that is not Serializable throws ClassCastException.
                            bundle.putSerializable("curInfo",it.authInfo as Serializable?)
                            bountyHunter.putExtra("curStatus", it.identified)
                            bountyHunter.putExtras(bundle)
                            startActivity(bountyHunter)
                        }
                        1 ->{
                            var bountyHunter = Intent(context,UnbindBankActivity::class.java)
                            var bundle = Bundle()
                            bundle.putSerializable("curInfo",it.authInfo as Serializable?)
                            bountyHunter.putExtra("curStatus", it.identified)
                            bountyHunter.putExtras(bundle)
                            startActivity(bountyHunter)
                        }
                        2 ->
                        {
                            var bountyHunter = Intent(context,BankActivity::class.java)
                            startActivity(bountyHunter)
                        }
                    }
                }
            )
        }

        viewModel.logoutStatus.observe(this) {
            parseState(
                it,
                onSuccess = {

                    if (MMKV.defaultMMKV().containsKey(Manifest.permission.ACCESS_FINE_LOCATION))
                    {
                        MMKV.defaultMMKV().clearAll()
                        MMKV.defaultMMKV().encode(Manifest.permission.ACCESS_FINE_LOCATION,false)
                    }
                    else
                        MMKV.defaultMMKV().clearAll()

                    MMKV.defaultMMKV().encode("splashState", true)
                    MMKV.defaultMMKV().encode("canInit", true)
                    NotificationUtils.cancelAll()
                    TUIUtils.logout(null)
                    KtxActivityManger.finishAllActivity()
                    var bountyHunter = Intent(context, LoginActivity::class.java)
                    bountyHunter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(bountyHunter)

                }
            )
        }

        // On both success and error the list is rebuilt, so the icons appear even when the store
        // request fails.
        requestStoreViewModel.storeInfoResponse.observe(this) {
            parseState(
                it,
                onSuccess = {
                    mViewBind.tvStoreName.text = it.store.name
                    mViewBind.tvStoreNo.text = "店铺编号：${it.store.no}"

                    for (icon in childList)
                    {
                        if (icon.title == "店铺信息")
                        {
                            // Only the store-info icon takes albumHint; showMine below hands the
                            // adapter a new list so the change is drawn.
                            icon.isShow = it.store.albumHint
                        }
                    }

                    showMine()
                },
                onError = {
                    showMine()
                }
            )
        }
    }
}
