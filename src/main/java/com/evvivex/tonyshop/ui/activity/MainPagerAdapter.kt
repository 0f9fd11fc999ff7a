/*
 * Supplies the main ViewPager2 with four pages, each a new fragment that FragmentStateAdapter
 * creates on demand for its position.
 */
package com.evvivex.tonyshop.ui.activity

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.evvivex.tonyshop.ui.fragment.HairCutFragment
import com.evvivex.tonyshop.ui.fragment.MessageFragment
import com.evvivex.tonyshop.ui.fragment.MineFragment
import com.evvivex.tonyshop.ui.fragment.ShoppingFragment

/**
 * 首页四个标签：工作台、实惠购、消息、我的（顺序与底部导航一致）。
 */
class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    override fun getItemCount() = 4

    /**
     * With the count fixed at 4, position 3 falls to the else branch, as would any position
     * outside 0–2.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> HairCutFragment()
        1 -> ShoppingFragment()
        2 -> MessageFragment()
        else -> MineFragment()
    }
}
