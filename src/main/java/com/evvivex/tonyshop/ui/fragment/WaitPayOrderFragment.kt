/*
 * Shows an order list for type 2, using the same flow as the other order fragments. initData
 * starts the first request, pull-to-refresh and the footer request again with the same type, and
 * createObserver sends each orderlistState result to loadListData.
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

/**
 * @description:待支付
 */
class WaitPayOrderFragment : BaseFragment1<BaseViewModel, FragmentOrderlistBinding>() {
    /**
     * Created once per fragment on first use. It is shared by the RecyclerView setup and
     * loadListData.
     */
    private val adapter: OrderListsAdapter by lazy { OrderListsAdapter() }

    private val viewModel: RequestOrderListViewModel by viewModels()

    /**
     * Sent as the type on every getOrderLists call from this fragment.
     */
    private var type = 2

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.swipeRefresh.init { viewModel.getOrderLists(true, type) }

        // The footer callback requests again with the default first argument, unlike refresh,
        // which passes true.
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
        // The fragment itself is the lifecycle owner, so results are delivered only while it is at
        // least started.
        viewModel.orderlistState.observe(this, {
            loadListData(it, adapter, mViewBind.rvOrder, mViewBind.swipeRefresh)
        })
    }

    companion object {
        fun newInstance(type: Int): WaitPayOrderFragment {
            val args = Bundle()
            // Stores the caller's type in arguments. The requests read the type field, not this
            // bundle.
            args.putInt("type", type)
            val fragment = WaitPayOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
