/*
 * Shows a shopping screen with one banner image and a product list, paging the whole returned list
 * locally. The first lazy load, pull-to-refresh and the error view all call getBanner and
 * getAllList; the observers pass results to setBanner and setAdapter. setAdapter builds a
 * PageHelper, and loadData puts its current list into the adapter, then sets the load-more state
 * 600 ms later. isRefresh is shared by all these paths and decides whether the refresh or the
 * load-more indicator gets closed. An ActRefreshEvent scrolls to the top and starts an automatic
 * refresh.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.data.model.bean.ShoppingBannerBean
import com.evvivex.tonyshop.data.model.bean.ShoppingListBean
import com.evvivex.tonyshop.databinding.FragmentShopBinding
import com.evvivex.tonyshop.event.ActRefreshEvent
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.activity.GroupingDetailActivity
import com.evvivex.tonyshop.ui.activity.ShopMineActivity
import com.evvivex.tonyshop.ui.adapter.BenefitShopAdapter
import com.evvivex.tonyshop.ui.adapter.ImageAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestShoppingViewModel
import com.evvivex.tonyshop.ui.viewmodel.state.HairCutViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.PageHelper
import com.evvivex.tonyshop.view.indicator.CustNumIndicator
import com.youth.banner.config.IndicatorConfig
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ShoppingFragment :
    BaseFragment1<HairCutViewModel, FragmentShopBinding>() {
    private val viewModel: RequestShoppingViewModel by viewModels()

    private var mPageDaoImpl: PageHelper<ShoppingListBean>? = null

    private val adapter: BenefitShopAdapter by lazy { BenefitShopAdapter() }

    internal var isRefresh: Boolean = true

    /**
     * Time the list was last shown or an item last opened; an item click reports the whole seconds
     * since then, e.g. 12,500 ms elapsed gives 12.
     */
    private var curMillis = 0L


    override fun initView(savedInstanceState: Bundle?) {
        curMillis = System.currentTimeMillis()
        Log.d("aaaa", "111111")
        mViewBind.run {
            expandTouchArea(ivShopMine, "50")
            ivShopMine.setOnClickListener {
                // Clicks that ButtonUtils judges too fast are dropped, so quick repeated taps do
                // not open the screen twice.
                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnClickListener
                } else {
                    ActivityUtils.startActivity(ShopMineActivity::class.java)
                }
            }


            srl.setOnRefreshListener { load() }
            srl.setOnLoadMoreListener {
                // With isRefresh false, loadData and the error paths close the load-more indicator
                // instead of the refresh one.
                isRefresh = false
                loadMore()
            }



            rvShop.init(LinearLayoutManager(context), adapter, true)
            msv1.setOnErrorClickListener { load() }

            adapter.setOnItemClickListener { _, _, position ->

                if (ButtonUtils.isFastDoubleClick()) {
                    return@setOnItemClickListener
                } else {
                    // Reports time spent on the list before opening a detail screen, then resets
                    // curMillis so the next report counts from this click.
                    ComUtils.onStaySHShopAction(
                        requireContext(),
                        "实惠购列表->实惠购详情",
                        ((System.currentTimeMillis() - curMillis) / 1000).toInt()
                    )
                    curMillis = System.currentTimeMillis()

                    ComUtils.onSHShopAction(requireContext(), "商品列表", "曝光事件")
                    // The detail screen gets the item's id under the key "orderId".
                    startActivity<GroupingDetailActivity>(
                        "orderId" to adapter.data[position].id
                    )
                }
            }
        }
    }

    private fun load() {
        // Reset is needed because loadMore leaves isRefresh false; without it a finished refresh
        // would close the wrong indicator.
        isRefresh = true
        viewModel.getBanner()
        viewModel.getAllList()
    }


    override fun onResume() {
        super.onResume()
        curMillis = System.currentTimeMillis()
    }

    override fun initData() {
        super.initData()
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // Loading is shown only here; setAdapter or the error branch replaces it.
        mViewBind.msv1.showLoading()
        viewModel.getBanner()
        viewModel.getAllList()
    }

    override fun createObserver() {
        super.createObserver()

        viewModel.run {
            // Banner failures are ignored and leave the banner as it was.
            bannerReponse.observe(this@ShoppingFragment) { resultState ->
                parseState(resultState, {
                    setBanner(it)
                }, {

                })
            }
            allListReponse.observe(this@ShoppingFragment) { resultState ->
                parseState(resultState, {
                    setAdapter(it)
                }, {
                    // On list failure msv1 shows its error view, whose click calls load(), and the
                    // indicator matching isRefresh is closed.
                    mViewBind.msv1.showError()
                    if (isRefresh) {
                        mViewBind.srl.finishRefresh()
                    } else {
                        mViewBind.srl.finishLoadMore()
                    }
                })
            }
        }
    }


    internal fun setAdapter(beans: ArrayList<ShoppingListBean>) {
        mViewBind.msv1.showContent()
        if (beans.size == 0) {
            // On an empty result only a refresh indicator is closed, and the empty layout goes on
            // msv, a separate view from msv1.
            if (isRefresh)
                mViewBind.srl.finishRefresh()

            mViewBind.msv.showEmpty(R.layout.layout_act_empty)
        } else {
            mViewBind.msv.showContent()
            // paginate the full list locally, 10 items per page
            mPageDaoImpl = PageHelper(beans, 10)
            loadData()
        }
    }

    private fun loadData() {
        if (isRefresh)
            mViewBind.srl.finishRefresh()
        // Adapter data is replaced with whatever currentList() returns, not appended to.
        adapter.setNewInstance(mPageDaoImpl!!.currentList())

        // 600 ms later, hasMore() chooses between re-enabling load-more and marking the list as
        // having no more data.
        Handler().postDelayed({
            if (mPageDaoImpl!!.hasMore()) {
                mViewBind.srl.run {
                    setEnableLoadMore(true)
                    finishLoadMore()
                }
            } else {
                mViewBind.srl.finishLoadMoreWithNoMoreData()

            }
        }, 600)
    }


    private fun loadMore() {
        try {
            // The page is advanced only while currentPage is at most pageNum; loadData runs either
            // way so the indicator is still closed.
            val tempNum = mPageDaoImpl!!.currentPage
            if (tempNum <= mPageDaoImpl!!.pageNum) {
                mPageDaoImpl!!.nextPage()
            }
            loadData()
        } catch (ex: Exception) {
            Log.d("Exception", ex.toString())
            if (isRefresh) {
                mViewBind.srl.finishRefresh()
            } else {
                mViewBind.srl.finishLoadMore()
            }
        }
    }

    internal fun setBanner(bannerBean: ShoppingBannerBean) {

        val bannerData = arrayListOf<String>()

        // The banner always holds exactly one image: the returned URL, or a local placeholder when
        // the URL is null or empty.
        if (bannerBean.fileUrl.isNullOrEmpty()) {
            // local placeholder image, referenced by "mine" + resource id
            bannerData.add("mine${R.mipmap.ic_load_picture_placeholder}")
        } else {
            bannerData.add(bannerBean.fileUrl)
        }
        mViewBind.banner.run {
            setIndicator(CustNumIndicator(mViewBind.banner.context))
            setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
            setAdapter(ImageAdapter(bannerData))
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Refresh(event: ActRefreshEvent) {

        // Scrolls nsv to the top, then after 100 ms starts an automatic refresh, which calls the
        // refresh listener set in initView and so load().
        if (mViewBind != null) {
            mViewBind.nsv.scrollTo(0, 0)
            Handler().postDelayed({ mViewBind.srl.autoRefresh() }, 100)
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the adapter's timers when the fragment is destroyed.
        adapter?.cancelAllTimers()
    }

}
