/*
 * Shows a list of orders in a RecyclerView with pull-to-refresh, fetching them through
 * RequestOrderListViewModel with the fragment's type value. The swipe-refresh callback requests
 * with isRefresh = true, the footer callback requests without it, and initData makes the first
 * request. Every result arrives through orderlistState and is handed to loadListData together with
 * the adapter, list and refresh views.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.databinding.FragmentOrderlistBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.initFooter
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.ui.adapter.OrderListsAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestOrderListViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class WaitSendOrderFragment : BaseFragment1<BaseViewModel, FragmentOrderlistBinding>() {
    private val viewModel: RequestOrderListViewModel by viewModels()
    private val adapter by lazy { OrderListsAdapter() }
    /**
     * Order type sent with every getOrderLists call; initialised to 3.
     */
    private var type: Int = 3

    companion object {
        fun newInstance(type: Int): WaitSendOrderFragment {
            val args = Bundle()
            // Stores the requested type in the arguments bundle under the key "type".
            args.putInt("type", type)
            val fragment = WaitSendOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.swipeRefresh.init {
            viewModel.getOrderLists(isRefresh = true,type = type)
        }
        mViewBind.rvOrder.init(LinearLayoutManager(context), adapter).initFooter {
            viewModel.getOrderLists(type = type)
        }
    }

    override fun initData() {
        super.initData()
        viewModel.getOrderLists(type = type)

    }

    override fun createObserver() {
        super.createObserver()
        // Observed with the fragment as lifecycle owner, so updates are delivered only while it is
        // active.
        viewModel.orderlistState.observe(this) {
            loadListData(it, adapter, mViewBind.rvOrder, mViewBind.swipeRefresh)
        }

    }


}
