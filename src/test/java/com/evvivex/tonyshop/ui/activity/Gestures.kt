package com.evvivex.tonyshop.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evvivex.tonyshop.host.AppHost
import org.robolectric.shadows.ShadowToast

/** A finger on a view (points relative to it): one point is a tap, more a drag through them. */
fun AppHost.touch(spec: String, vararg points: Pair<Float, Float>): AppHost {
    val v = view(spec)
    val t = SystemClock.uptimeMillis()
    points.forEachIndexed { i, (x, y) ->
        val action = if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, action, x, y, 0))
    }
    val (x, y) = points.last()
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * points.size, MotionEvent.ACTION_UP, x, y, 0))
    return settle()
}

/** Taps the row [rows] above (-) or below (+) the centre of a wheel showing [visible] rows. */
fun AppHost.turnWheel(spec: String, rows: Int, visible: Int = 11): AppHost {
    val v = view(spec)
    return touch(spec, v.width / 2f to v.height / 2f + rows * (v.height / visible).toFloat())
}

/** The text of the last toast shown (a plain one, or the first text of its own view). */
fun lastToast(): String? = ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

private fun texts(v: View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
    else -> emptyList()
}
