/*
 * Gives data-binding activities a shared base. Loading dialogs go through the showLoadingExt and
 * dismissLoadingExt extensions, and createObserver does nothing by default. Each subclass must
 * still supply initView.
 */
package com.evvivex.tonyshop.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.evvivex.tonyshop.ext.dismissLoadingExt
import com.evvivex.tonyshop.ext.showLoadingExt

import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 描述　:基础Activity
 */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    /**
     * Empty by default, so a subclass overrides it only when it has data to observe.
     */
    override fun createObserver() {}

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun showLoading(message: String) {
        this.showLoadingExt(message)
    }

    override fun dismissLoading() {
        this.dismissLoadingExt()
    }

}
