/*
 * Gives data-binding fragments a shared base. Loading dialogs go through the app's extensions, and
 * the lifecycle hooks have empty defaults. The keyboard is hidden whenever the fragment pauses.
 */
package com.evvivex.tonyshop.base

import android.os.Bundle

import androidx.databinding.ViewDataBinding

import com.evvivex.tonyshop.ext.dismissLoadingExt
import com.evvivex.tonyshop.ext.hideSoftKeyboard
import com.evvivex.tonyshop.ext.showLoadingExt

import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    override fun createObserver() {

    }

    abstract override fun initView(savedInstanceState: Bundle?)

    override fun lazyLoadData() {
    }

    override fun lazyLoadTime(): Long {
        // The base class reads this value for lazy loading. lazyLoadData does nothing here unless
        // a subclass overrides it.
        return 300
    }

    override fun initData() {
    }

    override fun showLoading(message: String) {
        this.showLoadingExt(message)
    }

    override fun dismissLoading() {
        this.dismissLoadingExt()
    }
    //隐藏软键盘
    override fun onPause() {
        super.onPause()
        // Runs on every pause, so a keyboard opened in this fragment does not stay up after the
        // user leaves it.
        hideSoftKeyboard(activity)
    }
}
