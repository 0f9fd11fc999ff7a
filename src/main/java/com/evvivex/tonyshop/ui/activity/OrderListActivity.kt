/*
 * Shows the user's orders as five swipeable pages in a ViewPager2, each an AllOrderFragment built
 * with its own integer argument, under a flyco tab strip. The tabs and the pager are kept in sync
 * in both directions. Selecting a tab sets the pager item, and PageChangeCallback sets the current
 * tab when a page is swiped. Fragments and titles are matched only by list position. The callback
 * is registered in initViewPager and unregistered in onDestroy.
 */
package com.evvivex.tonyshop.ui.activity

import android.os.Bundle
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
import com.evvivex.tonyshop.ui.fragment.AllOrderFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * desc   :我的订单
 */
class OrderListActivity : BaseActivity1<BaseViewModel, ActivityMineOrderListBinding>() {

    protected var pageChangeCallback : PageChangeCallback? = null


    /**
     * Serves prebuilt fragment instances by index instead of constructing a new fragment per
     * position, so the item count is whatever was added through addFragments.
     */
    inner class VpAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {

        private val fragments: MutableList<Fragment> = ArrayList()

        fun addFragments(fragment: Array<Fragment>) {
            fragments.addAll(fragment)
        }

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    /**
     * Order must match createTitles index for index, because tab position equals pager position;
     * for example, tab 2 shows the page built with newInstance(5), not newInstance(3).
     */
    open val createFragments :  Array<Fragment> = arrayOf(
        AllOrderFragment.newInstance(1), AllOrderFragment.newInstance(2),
        AllOrderFragment.newInstance(5), AllOrderFragment.newInstance(3),AllOrderFragment.newInstance(4)
    )
    open val createTitles: ArrayList<CustomTabEntity> = arrayListOf(
       TabEntity("全部"), TabEntity("待付款"),
        TabEntity("待发货"), TabEntity("待收货"),TabEntity("已完成"),
    )

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.apply {
            tvTitle.text = "我的订单"
            imgBack.setOnClickListener {
                finish()
            }

        }
        initViewPager()
    }

    /**
     * With five pages and a limit of 4, every other page lies within range of any position, so all
     * five fragments stay loaded; for example, from position 0 pages 1 to 4 are kept.
     */
    protected var offscreenPageLimit = 4


    /**
     * Lazy, so the adapter and its fragment list are built on first access inside initViewPager,
     * after createFragments has been initialised.
     */
    protected val adapter: VpAdapter by lazy { VpAdapter(this).apply { addFragments(createFragments) } }

    private fun initViewPager() {
        mViewBind.viewPager.offscreenPageLimit = offscreenPageLimit
        mViewBind.viewPager.adapter = adapter
        // ViewPager2 hosts its pages in an internal RecyclerView as its first child; the type
        // check guards the cast before the overscroll effect is turned off.
        if (mViewBind.viewPager.getChildAt(0) is RecyclerView) {
            (mViewBind.viewPager.getChildAt(0) as RecyclerView).overScrollMode =
                RecyclerView.OVER_SCROLL_NEVER
        }

        mViewBind.tabLayout.setTabData(createTitles)
        mViewBind.tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewBind.viewPager.setCurrentItem(position)
            }

            override fun onTabReselect(position: Int) {}
        })

        // Kept in a field so onDestroy can unregister this exact instance.
        pageChangeCallback = PageChangeCallback()
        mViewBind.viewPager.registerOnPageChangeCallback(pageChangeCallback!!)
    }



    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            mViewBind.tabLayout.currentTab = position
        }
    }

    /**
     * Unregistering and clearing the field drops the pager's reference to this inner class, which
     * holds the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        pageChangeCallback?.let {
            mViewBind.viewPager.unregisterOnPageChangeCallback(it)

        }
        pageChangeCallback = null
    }
}
