/*
 * Shows after-sale orders on two tabs: a ViewPager2 holds two AllSaleStatusFragment pages, and a
 * flyco tab layout shows the titles "处理中" and "申请记录". Tapping a tab sets the pager's current item.
 * Swiping sets the tab through PageChangeCallback, so the two stay in step either way.
 * initViewPager registers the callback and onDestroy unregisters it and clears the field.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.TabEntity
import com.evvivex.tonyshop.databinding.ActivityMineOrderListBinding
import com.evvivex.tonyshop.ui.fragment.AllSaleStatusFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

//售后订单
class AfterSaleActivity : BaseActivity1<BaseViewModel, ActivityMineOrderListBinding>() {

    /**
     * Held in a field so onDestroy can unregister the same instance that was registered.
     */
    protected var pageChangeCallback: PageChangeCallback? = null
    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mViewBind.tabLayout.currentTab = position
        }
    }

    protected var offscreenPageLimit = 1
    /**
     * Lazy, so the fragments are added the first time initViewPager reads it and before the pager
     * asks for pages.
     */
    protected val adapter: VpAdapter by lazy {
        VpAdapter(this).apply { addFragments(createFragments) }
    }

    /**
     * Index order must match createTitles: page 0 is newInstance(2) under "处理中" and page 1 is
     * newInstance(1) under "申请记录".
     */
    val createFragments:Array<Fragment> = arrayOf(
        AllSaleStatusFragment.newInstance(2),
        AllSaleStatusFragment.newInstance(1))
    val createTitles = arrayListOf<CustomTabEntity>(
        TabEntity("处理中"),TabEntity("申请记录")
    )

    /**
     * The adapter returns the fragments built in advance, in the order they were added, instead of
     * creating new ones.
     */
    inner class VpAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

        private val fragments: MutableList<Fragment> = ArrayList()

        fun addFragments(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }
        override fun getItemCount(): Int {
            return fragments.size
        }

        // The position is below getItemCount, so with two fragments it is 0 or 1.
        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.includeTitle.tvTitle.text = "售后订单"
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }

        initViewPager()

    }

    private fun initViewPager() {

        // With a limit of 1 and only two pages, the page that is not shown is kept next to the
        // current one.
        mViewBind.viewPager.offscreenPageLimit = offscreenPageLimit
        mViewBind.viewPager.adapter = adapter
        // Only when the pager's first child is a RecyclerView is overscroll turned off on it,
        // which removes the edge effect at both ends.
        if (mViewBind.viewPager.getChildAt(0) is RecyclerView) {
            val recyclerView = mViewBind.viewPager.getChildAt(0) as RecyclerView
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        //设置tab
        mViewBind.tabLayout.setTabData(createTitles)
        // Set after setTabData so the indicator width applies to the tabs just built.
        mViewBind.tabLayout.indicatorWidth = 64f
        mViewBind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewBind.viewPager.currentItem = position
            }
            override fun onTabReselect(position: Int) {
            }
        })

        pageChangeCallback = PageChangeCallback()
        mViewBind.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering only if the callback was set avoids a null crash when initViewPager never
        // ran.
        pageChangeCallback?.let {
            mViewBind.viewPager.unregisterOnPageChangeCallback(it)
        }
        pageChangeCallback = null
    }

}
