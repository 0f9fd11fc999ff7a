/*
 * Shows a product's introduction images as a list, filled from either a plain product event or a
 * group event, both handled on the main thread. Each handler orders the images by sort in place
 * and then replaces the adapter's data with that list, so a later event overwrites an earlier one.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.databinding.FragmentShoppingdetailBinding
import com.evvivex.tonyshop.event.GroupInfoEvent
import com.evvivex.tonyshop.event.ShopInfoEvent
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.ShopDetailAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 介绍图片
 */
class ShoppingDetailFragment : BaseFragment1<BaseViewModel, FragmentShoppingdetailBinding>() {
    /**
     * The adapter is only created when first touched, which happens when initView attaches it to
     * rvShop.
     */
    private val adapter by lazy {
        ShopDetailAdapter()
    }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvShop.init(LinearLayoutManager(context), adapter, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInfo(event: ShopInfoEvent) {
        Log.d("ShoppingDetailFragment", event.toString())
        event.info.introductionImages.apply {
            if (size>1){
                // A stable in-place sort, so images with equal sort values keep the order the
                // event gave them.
                sortBy { it.sort  }
            }
        }
        adapter.setNewInstance(event.info.introductionImages)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun groupInfo(event: GroupInfoEvent) {
        Log.d("ShoppingDetailFragment", event.toString())
        event.info.productInfo.introductionImages.apply {
            if (size>1){
                sortBy { it.sort  }
            }
        }
        // Sorting 0 or 1 items would not change their order, so a list that skipped the sort is
        // passed on unchanged.
        adapter.setNewInstance(event.info.productInfo.introductionImages)
    }
}
