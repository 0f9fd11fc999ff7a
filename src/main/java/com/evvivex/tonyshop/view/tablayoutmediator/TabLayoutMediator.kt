/*
 * Links tabs to sections of a RecyclerView by item view type. attach builds the tabs and records
 * each tab's type range. Selecting a tab scrolls to the first item whose type is in that range. A
 * user drag selects the tab whose range holds the first visible item's type. selectingFromScroll
 * keeps the two listeners from triggering each other, and a second attach before detach throws.
 */
package com.evvivex.tonyshop.view.tablayoutmediator

import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

/**
 * 把 TabLayout 和一个 RecyclerView 联动：每个 tab 对应一段 item 类型 [start, end]。
 * 点 tab 滚到该段的第一个 item（并收起 AppBarLayout）；手动滑动时选中首个可见 item 所属的 tab。
 */
class TabLayoutMediator(
    private val tabLayout: TabLayout,
    private val recyclerView: RecyclerView,
    private val tabCount: Int,
    private val appBarLayout: AppBarLayout? = null,
    private val tabConfigurationStrategy: TabConfigurationStrategy
) {

    fun interface TabConfigurationStrategy {
        /** 配置第 [position] 个 tab，返回它对应的 item 类型区间 [start, end] */
        fun onConfigureTab(tab: TabLayout.Tab, position: Int): IntArray
    }

    /**
     * Indexed by tab position; each array holds the inclusive start and end view type returned by
     * the strategy.
     */
    private val ranges = arrayListOf<IntArray>()
    private var attached = false
    /**
     * True only from a drag start to the next idle state, so scrolls caused by a tab tap never
     * reselect tabs.
     */
    private var userScrolling = false
    /**
     * Raised while the mediator selects a tab itself, so onTabSelected skips scrolling for that
     * selection.
     */
    private var selectingFromScroll = false

    private val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            if (selectingFromScroll) return
            val range = ranges.getOrNull(tab.position) ?: return
            val adapter = recyclerView.adapter ?: return
            // Linear scan over all items; for example, range [3, 5] with item types 1, 1, 3, 4
            // picks position 2. If no item matches, the list stays where it is.
            val target = (0 until adapter.itemCount).firstOrNull { adapter.getItemViewType(it) in range[0]..range[1] }
                ?: return
            appBarLayout?.setExpanded(false, false)
            recyclerView.scrollToPosition(target, 0)
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}
        // Tapping the current tab again scrolls back to the start of its section.
        override fun onTabReselected(tab: TabLayout.Tab) = onTabSelected(tab)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) userScrolling = true
            else if (newState == RecyclerView.SCROLL_STATE_IDLE) userScrolling = false
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (!userScrolling) return
            val adapter = recyclerView.adapter ?: return
            val type = adapter.getItemViewType(recyclerView.findFirstVisibleItemPosition())
            val index = ranges.indexOfFirst { type in it[0]..it[1] }
            if (index < 0 || index == tabLayout.selectedTabPosition) return
            selectingFromScroll = true
            tabLayout.getTabAt(index)?.select()
            selectingFromScroll = false
        }
    }

    fun attach() {
        check(!attached) { "TabLayoutMediator is already attached" }
        attached = true
        tabLayout.removeAllTabs()
        ranges.clear()
        for (i in 0 until tabCount) {
            val tab = tabLayout.newTab()
            ranges.add(tabConfigurationStrategy.onConfigureTab(tab, i))
            tabLayout.addTab(tab, false)
        }
        if (tabCount > 0) {
            selectingFromScroll = true
            tabLayout.getTabAt(0)?.select()
            selectingFromScroll = false
        }
        tabLayout.addOnTabSelectedListener(tabListener)
        recyclerView.addOnScrollListener(scrollListener)
    }

    fun detach() {
        tabLayout.removeOnTabSelectedListener(tabListener)
        recyclerView.removeOnScrollListener(scrollListener)
        ranges.clear()
        attached = false
    }
}
