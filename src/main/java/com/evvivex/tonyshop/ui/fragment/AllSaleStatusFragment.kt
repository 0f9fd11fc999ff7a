/*
 * Shows a paged list of after-sale requests for one list type, which is read from the fragment
 * arguments. Every full reload (on resume, swipe refresh or error retry) calls getSaleLists with
 * true, while the footer load-more omits it. salelistState results go through loadListData into
 * the adapter and the state views. A row tap opens a web detail page, and the two row buttons are
 * handled by their label text. A successful cancel removes the row remembered in curPos.
 */
package com.evvivex.tonyshop.ui.fragment

import android.os.Bundle
import android.util.Log
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseFragment1
import com.evvivex.tonyshop.databinding.FragmentOrderlistBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.initFooter
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.ui.activity.shop.ActivityInputDelivery
import com.evvivex.tonyshop.ui.adapter.SaleStatusAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestSaleListViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import com.evvivex.tonyshop.util.KToastUtil
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.util.startActivity

class AllSaleStatusFragment : BaseFragment1<BaseViewModel, FragmentOrderlistBinding>() {

    /**
     * Set by goAction before a cancel is sent, and read by the cancelState observer to pick the
     * row to remove.
     */
    var curPos = 0
    val adapter by lazy { SaleStatusAdapter() }

    private val viewModel: RequestSaleListViewModel by viewModels()
    /**
     * Stays 1 until initData replaces it from the arguments. A value of 2 picks the "processing"
     * empty-list message.
     */
    var type=1
    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.swipeRefresh.init {
            viewModel.getSaleLists(true,type)
        }
        mViewBind.rvOrder.init(LinearLayoutManager(context), adapter).initFooter {
            viewModel.getSaleLists(type = type)
        }
        mViewBind.msv.setOnErrorClickListener {
            viewModel.getSaleLists(true,type)
        }

        // The child-click listener below fires only for views registered here.
        adapter.addChildClickViewIds(R.id.tv_operate1, R.id.tv_operate2)
        adapter.setOnItemClickListener { _, _, position ->
            if (!ButtonUtils.isFastDoubleClick()) {
                // 处理Item点击事件
                startCusWeb("https://h5.shop.example/#/afterSaleDeatil?refundID=${adapter.data[position].id}&timestamp=${System.currentTimeMillis()}")
            }
        }

        // 设置子view点击监听
        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_operate1,
                R.id.tv_operate2 -> {
                    // 处理子view点击事件
                    if (!ButtonUtils.isFastDoubleClick()) {
                        // Both buttons share this handler. The action depends on the label shown,
                        // and labels not matched in goAction do nothing.
                        goAction((view as AppCompatTextView).text.toString(), position)
                    }
                }

            }
        }
    }

    companion object {
        /**
         * Stores type under the "type" key, which initData reads back.
         */
        fun newInstance(type: Int): AllSaleStatusFragment {
            val args = Bundle()
            args.putInt("type", type)
            val fragment = AllSaleStatusFragment()
            fragment.arguments = args
            return fragment
        }
    }


    override fun onResume() {
        super.onResume()
        mViewBind.msv.showLoading()
        // Reloading on every resume lets the list reflect changes made in the delivery-input or
        // detail screens.
        viewModel.getSaleLists(true,type)
    }

    private fun goAction(text: String, position: Int) {
        Log.d("goAction", text)
        curPos = position
        if (text.equals("取消申请")) {
            ComUtils.showConfirm(requireContext(),"您是否取消申请售后？","","确定","取消", {
                // Runs only after the user confirms, and the result arrives through cancelState.
                viewModel.cancelSales(adapter.data[position].id)
            })

        } else if (text.equals("填写物流单号")) {
            startActivity<ActivityInputDelivery>("post_sale_id" to adapter.data[position].id)
        }
    }

    override fun initData() {
        super.initData()
        arguments?.also {
            // Bundle.getInt returns 0 when the key is absent.
            type = it.getInt("type")
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The trailing lambda is handed to loadListData as the load-more request.
        viewModel.salelistState.observe(this) { state ->
            loadListData(
                state,
                adapter,
                mViewBind.msv,
                mViewBind.rvOrder,
                mViewBind.swipeRefresh,
                if(type==2)"没有处理中的售后单" else "没有售后单的申请记录"
           ) { viewModel.getSaleLists(type = type) }
        }
        viewModel.cancelState.observe(this) {
            parseState(it,
                {
                    // True removes the row locally instead of reloading. False means the request's
                    // status had already changed, so the user only gets a notice.
                    if (it) {
                        // 刷新列表
                        adapter.removeAt(curPos)
                        KToastUtil.showLong("取消申请成功")
                    } else {
                       ComUtils.showConfirm(requireContext(), "状态已变更，页面失效", "", "我知道了", "", null, true)
                    }
                },
                {
                   // A failed request shows the server's error message in a dialog.
                   ComUtils.showConfirm(requireContext(), it.errorMsg, "", "我知道了", "", null, true)

                })
        }
    }
}
