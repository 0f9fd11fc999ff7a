/*
 * Shows a product's after-sale images as a list, filled by two main-thread EventBus handlers: one
 * for a plain product event, one for a group event whose product sits under productInfo. Each
 * handler sorts the images in place by their sort value and then passes that same list to the
 * adapter, so whichever event arrives last decides what is shown.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.databinding.FragmentSalesguaranteeBinding
import com.evvivex.tonyshop.event.GroupInfoEvent
import com.evvivex.tonyshop.event.ShopInfoEvent
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.SalesGuaranteeAdapter
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *  售后图片
 */
class SalesGuaranteeFragment : BaseFragment1<BaseViewModel, FragmentSalesguaranteeBinding>() {

    /**
     * Created on first use in initView, and the handlers reuse this instance.
     */
    private val adapter by lazy {
        SalesGuaranteeAdapter()
    }


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvSouhou.init(LinearLayoutManager(context), adapter, true)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInfo(event: ShopInfoEvent){
        Log.d("SalesGuaranteeFragment",event.toString())
        event.info.afterSaleImages.apply {
            if (size>1){
                // sortBy is stable and reorders the event's own list, so sorts 2,1,1 become 1,1,2
                // with the two 1s kept in their incoming order.
                sortBy { it.sort  }
            }
        }
        adapter.setNewInstance(event.info.afterSaleImages)
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getInfo(event: GroupInfoEvent){
        Log.d("SalesGuaranteeFragment",event.toString())
        event.info.productInfo.afterSaleImages.apply {
            if (size>1){
                sortBy { it.sort  }
            }
        }
        adapter.setNewInstance(event.info.productInfo.afterSaleImages)
    }

}
