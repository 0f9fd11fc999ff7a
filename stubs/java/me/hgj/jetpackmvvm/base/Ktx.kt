// Stand-in for JetpackMvvm's (me.hgj.jetpackmvvm) application context holder, written from the app's callers.
package me.hgj.jetpackmvvm.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import me.hgj.jetpackmvvm.ext.lifecycle.KtxActivityManger
import java.lang.reflect.ParameterizedType

/** The Application; set by [initAppContext] (the app calls it, and every Vm activity does on create). */
lateinit var appContext: Application
    private set

/** Sets [appContext] and starts keeping the activity stack of [KtxActivityManger]; later calls with the same app do nothing. */
fun initAppContext(app: Application) {
    if (::appContext.isInitialized && appContext === app) return
    appContext = app
    app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = KtxActivityManger.pushActivity(activity)
        override fun onActivityDestroyed(activity: Activity) = KtxActivityManger.popActivity(activity)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    })
}

/** The first class among the generic arguments of the class chain of [owner] that is a [base]. */
@Suppress("UNCHECKED_CAST")
internal fun <T> typeArgument(owner: Any, base: Class<*>): Class<T> {
    var c: Class<*>? = owner.javaClass
    while (c != null) {
        (c.genericSuperclass as? ParameterizedType)?.actualTypeArguments?.forEach {
            if (it is Class<*> && base.isAssignableFrom(it)) return it as Class<T>
        }
        c = c.superclass
    }
    throw IllegalStateException("${owner.javaClass.name} names no ${base.simpleName} type argument")
}
