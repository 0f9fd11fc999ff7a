// Stand-in for JetpackMvvm's KtxActivityManger (me.hgj.jetpackmvvm), written from the app's callers.
package me.hgj.jetpackmvvm.ext.lifecycle

import android.app.Activity

/** The stack of living activities, filled by the lifecycle callbacks that initAppContext registers. */
object KtxActivityManger {

    private val activities = mutableListOf<Activity>()

    fun pushActivity(activity: Activity) {
        activities.remove(activity)
        activities.add(activity)
    }

    fun popActivity(activity: Activity) {
        activities.remove(activity)
    }

    /** Finishes every activity on the stack. */
    fun finishAllActivity() {
        activities.toList().forEach { if (!it.isFinishing) it.finish() }
        activities.clear()
    }
}
