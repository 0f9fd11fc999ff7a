// Stand-in for JetpackMvvm's BaseVmVbFragment / BaseVmDbFragment (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.base.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import me.hgj.jetpackmvvm.base.typeArgument
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import java.lang.reflect.InvocationTargetException

/**
 * Inflates the binding of type VB (its static inflate(LayoutInflater, ViewGroup, Boolean)), makes the
 * ViewModel of type VM, runs initView, createObserver and initData, and lazyLoadData once,
 * lazyLoadTime() ms after the first onResume of each view.
 */
abstract class BaseVmVbFragment<VM : BaseViewModel, VB : ViewBinding> : Fragment() {

    lateinit var mViewModel: VM

    lateinit var mViewBind: VB

    private var isFirst = true

    private val handler = Handler(Looper.getMainLooper())

    private val lazyLoad = Runnable { lazyLoadData() }

    abstract fun initView(savedInstanceState: Bundle?)

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadData() {}

    open fun lazyLoadTime(): Long = 300

    abstract fun showLoading(message: String = "请求网络中...")

    abstract fun dismissLoading()

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bindingClass = typeArgument<VB>(this, ViewBinding::class.java)
        mViewBind = try {
            bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, inflater, container, false)
        } catch (e: InvocationTargetException) {
            throw e.targetException
        } as VB
        return mViewBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isFirst = true
        (mViewBind as? ViewDataBinding)?.lifecycleOwner = viewLifecycleOwner
        mViewModel = ViewModelProvider(this)[typeArgument<VM>(this, BaseViewModel::class.java)]
        initView(savedInstanceState)
        createObserver()
        mViewModel.loadingChange.observe(viewLifecycleOwner) { if (it == null) dismissLoading() else showLoading(it) }
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (isFirst) {
            isFirst = false
            handler.postDelayed(lazyLoad, lazyLoadTime())
        }
    }

    override fun onDestroyView() {
        handler.removeCallbacks(lazyLoad)
        super.onDestroyView()
    }
}

/** The data-binding form: the binding also gets the view's lifecycle owner. */
abstract class BaseVmDbFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmVbFragment<VM, DB>()
