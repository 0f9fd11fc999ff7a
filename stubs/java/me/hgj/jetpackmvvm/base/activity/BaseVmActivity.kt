// Stand-in for JetpackMvvm's BaseVmVbActivity / BaseVmDbActivity (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.base.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.initAppContext
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

/**
 * Makes the ViewModel of type VM and the binding of type VB (its static inflate(LayoutInflater)),
 * shows the binding's root, then runs initView, createObserver and initData.
 */
abstract class BaseVmVbActivity<VM : BaseViewModel, VB : ViewBinding> : AppCompatActivity() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    override fun onCreate(savedInstanceState: Bundle?) {
        initAppContext(application)
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(this, BaseViewModel::class.java)]
        val bindingClass = typeArgument<VB>(this, ViewBinding::class.java)
        mViewBind = try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, layoutInflater)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } as VB
        (mViewBind as? ViewDataBinding)?.lifecycleOwner = this
        setContentView(mViewBind.root)
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.observe(this) { if (it == null) dismissLoading() else showLoading(it) }
        initData()
    }
}

/** The data-binding form: the binding also gets this activity as its lifecycle owner. */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmVbActivity<VM, DB>()
