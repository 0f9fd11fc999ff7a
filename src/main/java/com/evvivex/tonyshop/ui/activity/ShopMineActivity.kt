/*
 * Shows the shop owner's "mine" menu: a fixed list of four icon entries in a RecyclerView, with
 * the store name loaded through RequestStoreViewModel in the header. initView sets up the title
 * bar, the list and tap handling. initData requests the store info and hands the list to the
 * adapter. createObserver writes the returned store name into the header. A tapped row is routed
 * by its title text to the order, address or after-sale screen, or to a call dialog.
 */
package com.evvivex.tonyshop.ui.activity

import android.graphics.Color
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.data.model.bean.ShopMineIcon
import com.evvivex.tonyshop.databinding.ActivityShopMineBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ui.adapter.ShopMineAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestStoreViewModel
import com.evvivex.tonyshop.util.ButtonUtils
import com.evvivex.tonyshop.util.ComUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.parseState

class ShopMineActivity : BaseActivity1<BaseViewModel, ActivityShopMineBinding>() {
    private val viewModel: RequestStoreViewModel by viewModels()
    private val adapter: ShopMineAdapter by lazy { ShopMineAdapter() }
    /**
     * This same instance is given to the adapter in initData, so an adapter position indexes
     * straight into it in goMine.
     */
    private val list: ArrayList<ShopMineIcon> by lazy {
        arrayListOf(
            ShopMineIcon("订单", R.mipmap.tuoni_ic_sorder),
            ShopMineIcon("收货地址", R.mipmap.tuoni_ic_saddrees),
            ShopMineIcon("售后", R.mipmap.tuoni_ic_ssales),
            ShopMineIcon("联系客服", R.mipmap.tuoni_ic_scontact),
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.llTitle.setBackgroundColor(Color.parseColor("#F1C50E"))
        mViewBind.includeTitle.tvTitle.text = "我的"
        mViewBind.includeTitle.imgBack.setOnClickListener {
            finish()
        }

        mViewBind.rvMine.init(LinearLayoutManager(this), adapter, false)

        // Taps that ButtonUtils reports as a fast double click are dropped before any navigation
        // happens.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (!ButtonUtils.isFastDoubleClick()) {
                goMine(position)
            }
        }
    }

    private fun goMine(position: Int) {
        // Routing keys on the title text, so renaming an entry in list means changing the matching
        // branch here; a title with no branch does nothing.
        when (list[position].title) {
            "订单" -> {
                ActivityUtils.startActivity(OrderListActivity::class.java)
            }

            "收货地址" -> {
                ActivityUtils.startActivity(ReceiveAddressActivity::class.java)
            }

            "售后" -> {
                ActivityUtils.startActivity(AfterSaleActivity::class.java)
            }

            "联系客服" -> {
                ComUtils.showCall(this)
            }
        }
    }

    override fun initData() {
        super.initData()
        viewModel.storeInfo()
        adapter.setNewInstance(list)
    }

    override fun createObserver() {
        super.createObserver()
        viewModel.storeInfoResponse.observe(this) { resultState ->
            parseState(resultState, {
                // No error callback is passed, so only a successful result changes the store name.
                mViewBind.tvStoreName.text = it.store.name
            })
        }
    }
}
