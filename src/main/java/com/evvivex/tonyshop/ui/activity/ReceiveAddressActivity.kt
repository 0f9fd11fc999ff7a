/*
 * Lists the receiving addresses and, when opened for selection, returns the tapped one to the
 * caller. Loads go through RequestReceiveAddressViewModel.address, and results arrive on
 * receiveAddressResponse, whose observer fills the adapter and switches between the empty layout
 * and the list layout. Adding or editing opens ReceiveAddressAddUpdateActivity through
 * startActivityWithBack, which reloads the list when that screen returns.
 */
package com.evvivex.tonyshop.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.evvivex.tonyshop.base.BaseActivity1
import com.evvivex.tonyshop.databinding.ActivityReceiveAddressBinding
import com.evvivex.tonyshop.ext.init
import com.evvivex.tonyshop.ext.loadListData
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.ui.adapter.order.ReceiveAddressAdapter
import com.evvivex.tonyshop.ui.viewmodel.request.RequestReceiveAddressViewModel
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.util.ActivityMessenger
import me.hgj.jetpackmvvm.util.GhostFragment
import me.hgj.jetpackmvvm.util.finish
import me.hgj.jetpackmvvm.util.putExtras

/**
 * desc   :收货地址
 */
class ReceiveAddressActivity : BaseActivity1<BaseViewModel,ActivityReceiveAddressBinding>() {

private val requestReceiveAddressViewModel by viewModels<RequestReceiveAddressViewModel>()
    private lateinit var receiveAddressAdapter: ReceiveAddressAdapter
     /**
      * This is true only when the caller passes receive_info_select; in that case a row tap closes
      * the screen with that address, and otherwise row taps do nothing.
      */
     private var addressInfoSelect=false

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.includeTitle.tvTitle.text="收货地址"
        mViewBind.includeTitle.imgBack.setOnClickListener { finish() }
        addressInfoSelect = intent?.getBooleanExtra("receive_info_select", false) ?: false
        receiveAddressAdapter = ReceiveAddressAdapter(arrayListOf()).apply {
            // Only the update view inside a row fires the child-click listener; taps anywhere else
            // on the row go to the item-click listener.
            addChildClickViewIds(R.id.tv_update)
        }
        mViewBind.rvAddress.adapter = receiveAddressAdapter
        // Passes the tapped address as receive_info to the editor, then reloads the list when the
        // editor returns.
        receiveAddressAdapter.setOnItemChildClickListener { _, _, i ->
            startActivityWithBack(
                Intent(this, ReceiveAddressAddUpdateActivity::class.java).putExtras(
                    "receive_info" to receiveAddressAdapter.data[i]
                )
            ) {
                loadData(true)
            }
        }
        mViewBind.flAdd.setOnClickListener {
            // Adding reuses the editor, with receive_info set to an empty string instead of an
            // address.
            startActivityWithBack(
                Intent(this, ReceiveAddressAddUpdateActivity::class.java).putExtras(
                    "receive_info" to ""
                )
            ) {
                loadData(true)
            }
        }
        receiveAddressAdapter.setOnItemClickListener { _, _, i ->
            if (addressInfoSelect){
                // Hands the tapped address back to the caller under receive_info and closes the
                // screen.
                finish("receive_info" to receiveAddressAdapter.data[i])
            }
        }
        loadData(true)
        mViewBind.swipeRefresh.init { loadData(true) }
    }

    /**
     * Starts the target through a GhostFragment and runs [callback] when it returns
     */
    private fun startActivityWithBack(intent: Intent, callback: () -> Unit) {
        val fm = supportFragmentManager
        val fragment = GhostFragment()
        // Each launch bumps the shared request code, so the ghost fragments of successive launches
        // get distinct codes.
        ActivityMessenger.sRequestCode = ActivityMessenger.sRequestCode + 1
        // The completion block runs the callback first and then removes the fragment, so finished
        // ghost fragments do not pile up in the manager.
        fragment.init(ActivityMessenger.sRequestCode, intent) {
            callback()
            fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
        fm.beginTransaction().add(fragment, GhostFragment::class.java.simpleName).commitAllowingStateLoss()
    }

    /**
     * Every caller in this screen passes true.
     */
    fun loadData(isRefresh: Boolean) {
        requestReceiveAddressViewModel.address(isRefresh)
    }

    override fun createObserver() {
        super.createObserver()
        // The empty check reads the adapter after loadListData has updated it, so the layout
        // toggle reflects the new data.
        requestReceiveAddressViewModel.receiveAddressResponse.observe(this) { state ->
            state.loadListData(receiveAddressAdapter, mViewBind.rvAddress, mViewBind.swipeRefresh)
            val empty = receiveAddressAdapter.data.isEmpty()
            mViewBind.llEmpty.visibility = if (empty) View.VISIBLE else View.GONE
            mViewBind.llAddress.visibility = if (empty) View.GONE else View.VISIBLE
            mViewBind.msv.showContent()
        }
    }
}
