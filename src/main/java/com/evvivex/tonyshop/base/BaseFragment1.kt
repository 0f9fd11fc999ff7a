/*
 * Fragment base that gives empty defaults for the lifecycle hooks, routes loading dialogs to the
 * shared extensions, and keeps subclasses that declare public @Subscribe methods registered with
 * EventBus from onCreate to onDestroy. It also opens CusH5Activity and enlarges touch areas
 * through ComUtils.
 */
package com.evvivex.tonyshop.base

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.viewbinding.ViewBinding

import com.evvivex.tonyshop.ext.dismissLoadingExt
import com.evvivex.tonyshop.ext.showLoadingExt
import com.evvivex.tonyshop.ui.activity.CusH5Activity
import com.evvivex.tonyshop.util.ComUtils

import me.hgj.jetpackmvvm.base.fragment.BaseVmVbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 描述　:基础Fragment（ViewBinding），与 BaseActivity1 对应
 */
abstract class BaseFragment1<VM : BaseViewModel, VB : ViewBinding> : BaseVmVbFragment<VM, VB>() {

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun createObserver() {}

    override fun initData() {}

    override fun lazyLoadData() {}

    override fun lazyLoadTime(): Long = 300

    override fun showLoading(message: String) {
        this.showLoadingExt(message)
    }

    override fun dismissLoading() {
        this.dismissLoadingExt()
    }

    /**
     * Subclasses with @Subscribe methods are registered for the fragment's whole life, so events
     * posted while another screen is on top still reach them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // javaClass.methods lists public methods, inherited ones included, so handlers must be
        // public to count; classes without any are skipped, since EventBus.register throws for a
        // subscriber with no @Subscribe methods, and isRegistered prevents a second registration.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) } && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        // Guarded so fragments that never registered skip the unregister call, which happens
        // before super.onDestroy.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * requireContext throws IllegalStateException when the fragment is not attached; the URL and
     * flag travel as the extras "url" and "isCusStatus".
     */
    fun startCusWeb(url: String, isCusStatus: Boolean = true) {
        val intent = Intent()
        intent.putExtra("url", url)
        intent.putExtra("isCusStatus", isCusStatus)
        intent.setClass(requireContext(), CusH5Activity::class.java)
        startActivity(intent)
    }

    /**
     * 扩大点击区域，size 为 1、2 或 4 个以空格分隔的 dp 值（同 BaseActivity1.expandTouchArea）
     */
    fun expandTouchArea(view: View, size: String) {
        ComUtils.expandTouchArea(view, size)
    }

    /**
     * The extension and the member both compile to expandTouchArea(View, String) on the JVM, so
     * JvmName renames this one to avoid the clash; its body calls the two-argument member.
     */
    @JvmName("expandTouchAreaOf")
    fun View.expandTouchArea(size: String) = expandTouchArea(this, size)
}
