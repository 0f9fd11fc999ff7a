package com.evvivex.tonyshop.host

// Stand-in for the Android system around the app while it runs under Robolectric (its host here):
// it starts the launcher activity from the manifest, starts the activities and services the app asks
// for, finishes them, hands activity results back, taps views as a user would, and prints what the
// screen shows. Used by the README's start command (StartApp) and by the tests.

import android.app.Activity
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.NumberPicker
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.mobile.h5container.api.H5Bridge
import com.alipay.mobile.h5container.service.H5Service
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.haibin.calendarview.CalendarView
import org.robolectric.RuntimeEnvironment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import javax.imageio.ImageIO
import kotlin.math.abs
import kotlin.math.sign

class AppHost {
    private class Entry(val controller: ActivityController<out Activity>, val intent: Intent,
                        val requester: Activity?, val requestCode: Int)

    private val stack = ArrayList<Entry>()
    private val services = ArrayList<Service>()
    /** Intents the app sent outside itself (browser, dialer, image pickers ...), newest last. */
    val outside = ArrayList<Intent>()
    private var pendingOutside: Pair<Activity, Intent>? = null
    val app: android.app.Application get() = RuntimeEnvironment.getApplication()

    val top: Activity? get() = stack.lastOrNull()?.controller?.get()

    init {
        // The system creates the manifest's providers when the app's process starts; Robolectric doesn't,
        // so utilcodex's UtilsFileProvider does its one job here: hand this Application to utilcodex.
        com.blankj.utilcode.util.Utils.init(app)
    }

    /** Starts the app the way the launcher does: the manifest's MAIN/LAUNCHER activity. */
    fun launch(): AppHost {
        grantAllPermissions()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: error("no launcher activity in the manifest")
        push(intent, null, -1)
        settle()
        return this
    }

    /** Starts one activity of the app directly, as its manifest entry allows. */
    fun start(intent: Intent): AppHost {
        push(intent, null, -1)
        settle()
        return this
    }

    fun grantAllPermissions() {
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS)
        info.requestedPermissions?.let { shadowOf(app).grantPermissions(*it) }
    }

    /** Lets the app run for [ms] of its clock, with real time for its background threads. */
    fun settle(ms: Long = 1500): AppHost {
        var left = ms
        do {
            val step = minOf(left, 100L)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            Thread.sleep(if (step > 0) 15 else 0)
            left -= step
            handleStarts()
            handleFinishes()
        } while (left > 0)
        shadowOf(Looper.getMainLooper()).idle()
        return this
    }

    /** Waits (real time, up to [timeoutMs]) until [cond] holds, letting the app run meanwhile. */
    fun waitFor(timeoutMs: Long = 10000, cond: (AppHost) -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            settle(100)
            if (cond(this)) return true
        }
        return false
    }

    private fun push(intent: Intent, requester: Activity?, requestCode: Int) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            while (stack.isNotEmpty()) destroy(stack.removeAt(stack.size - 1))
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0 && stack.any { it.controller.get().javaClass == cls }) {
            while (stack.last().controller.get().javaClass != cls) destroy(stack.removeAt(stack.size - 1))
            val same = stack.last().controller
            same.newIntent(intent)
            same.get().intent = intent
            return
        }
        val below = stack.lastOrNull()
        below?.controller?.pause()
        val controller = Robolectric.buildActivity(cls, intent).setup()
        stack.add(Entry(controller, intent, requester, requestCode))
        below?.controller?.stop()
    }

    private fun handleStarts() {
        val sh = shadowOf(app)
        while (true) {
            val service = sh.nextStartedService ?: break
            startService(service)
        }
        while (true) {
            val intent = sh.nextStartedActivity ?: break
            // For-result starts are logged in a second list, in the same order and with the same Intent;
            // the requester is the activity in front when it was sent.
            val forResult = top?.let { shadowOf(it).peekNextStartedActivityForResult() }
            val requester = if (forResult != null && forResult.intent === intent) top else null
            val requestCode = requester?.let { shadowOf(it).nextStartedActivityForResult.requestCode } ?: -1
            val component = intent.component ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?.let { ComponentName(it.packageName, it.name) }
            if (component == null || component.packageName != app.packageName) {
                outside.add(intent)
                if (requester != null) pendingOutside = requester to intent
                continue
            }
            intent.component = component
            push(intent, requester, requestCode)
        }
    }

    private fun startService(intent: Intent) {
        val name = intent.component?.className ?: return
        if (!name.startsWith(app.packageName)) return
        val existing = services.firstOrNull { it.javaClass.name == name }
        val cls = Class.forName(name).asSubclass(Service::class.java)
        if (existing == null) {
            val controller = Robolectric.buildService(cls, intent).create()
            services.add(controller.get())
            controller.startCommand(0, services.size)
        } else existing.onStartCommand(intent, 0, services.size)
    }

    private fun handleFinishes() {
        var i = stack.size - 1
        while (i >= 0) {
            val e = stack[i]
            val a = e.controller.get()
            if (a.isFinishing || a.isDestroyed) {
                val wasTop = i == stack.size - 1
                stack.removeAt(i)
                if (wasTop) stack.lastOrNull()?.controller?.let { it.restart(); it.start() }
                deliverResult(e)
                if (wasTop) stack.lastOrNull()?.controller?.resume()
                destroy(e)
            }
            i--
        }
    }

    private fun deliverResult(e: Entry) {
        val requester = e.requester ?: return
        if (e.requestCode < 0 || requester.isDestroyed) return
        val sa = shadowOf(e.controller.get())
        shadowOf(requester).receiveResult(e.intent, sa.resultCode, sa.resultIntent)
    }

    private fun destroy(e: Entry) {
        val c = e.controller
        val a = c.get()
        val tokens = setOfNotNull(a.window.attributes.token, a.window.decorView.windowToken)
        runCatching { if (!a.isDestroyed) c.pause().stop().destroy() }
        // As the system does when an activity ends, the windows it left open (dialogs, popups) go with it.
        val views = windowList<View>("mViews")
        val params = windowList<android.view.WindowManager.LayoutParams>("mParams")
        views.indices.filter { params[it].token in tokens }.forEach { runCatching { a.windowManager.removeViewImmediate(views[it]) } }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> windowList(name: String): List<T> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val field = wmg.getDeclaredField(name).apply { isAccessible = true }
        return (field.get(wmg.getMethod("getInstance").invoke(null)) as List<T>).toList()
    }

    /**
     * Answers the last picker/camera intent sent outside the app with [file] (RESULT_OK), or cancels it (null).
     * A camera asked for its picture at EXTRA_OUTPUT writes it there, as a camera app does.
     */
    fun answerOutside(file: java.io.File?): AppHost {
        val (requester, intent) = pendingOutside ?: error("no outside request is waiting")
        pendingOutside = null
        @Suppress("DEPRECATION")
        val output = (intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT) as Uri?).takeIf { intent.action == MediaStore.ACTION_IMAGE_CAPTURE }
        if (file != null && output != null) app.contentResolver.openOutputStream(output)!!.use { o -> file.inputStream().use { it.copyTo(o) } }
        val data = file?.takeIf { output == null }?.let { Intent().setData(Uri.fromFile(it)) }
        shadowOf(requester).receiveResult(intent, if (file != null) Activity.RESULT_OK else Activity.RESULT_CANCELED, data)
        return settle()
    }

    /** Ends every activity and service, as when the app's process ends. */
    fun close() {
        while (stack.isNotEmpty()) destroy(stack.removeAt(stack.size - 1))
        services.forEach { runCatching { it.onDestroy() } }
        services.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun back(): AppHost {
        top?.onBackPressed()
        return settle()
    }

    // ---- views -------------------------------------------------------------------------------

    /** The root views of every window showing (activities, dialogs, popups), bottom first. */
    fun roots(): List<View> {
        val views = windowList<View>("mViews")
        // Windows of the activities below the top one are covered (Robolectric doesn't track window visibility).
        val covered = stack.dropLast(1).map { it.controller.get().window.decorView }.toSet()
        return views.filter { it.isAttachedToWindow && it.visibility == View.VISIBLE && it !in covered }
    }

    fun idName(v: View): String? =
        if (v.id == View.NO_ID || v.id ushr 24 == 0) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    private fun all(v: View, out: MutableList<View> = ArrayList()): MutableList<View> {
        if (v.visibility != View.VISIBLE) return out
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) all(v.getChildAt(i), out)
        return out
    }

    /** Finds a shown view: "id", "id#n" (n-th with that id), "text:xyz", or "list_id@pos[/child_id]". */
    fun find(spec: String): View? {
        val windows = roots().reversed()
        if (spec.startsWith("text:")) {
            val t = spec.substring(5)
            for (r in windows) all(r).firstOrNull { it is TextView && it.text.toString() == t }?.let { return it }
            return null
        }
        if ('@' in spec) {
            val list = find(spec.substringBefore('@')) as? RecyclerView ?: return null
            val rest = spec.substringAfter('@')
            val pos = rest.substringBefore('/').toInt()
            // A row below the list's end is scrolled into view first, as a user would.
            if (list.findViewHolderForAdapterPosition(pos) == null && pos < (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(pos)
                settle(100)
            }
            val item = list.findViewHolderForAdapterPosition(pos)?.itemView ?: return null
            return if ('/' in rest) all(item).firstOrNull { idName(it) == rest.substringAfter('/') } else item
        }
        val name = spec.substringBefore('#')
        val n = spec.substringAfter('#', "0").toInt()
        for (r in windows) all(r).filter { idName(it) == name }.getOrNull(n)?.let { return it }
        return null
    }

    fun view(spec: String): View = find(spec) ?: error("no view '$spec' on screen:\n${screen()}")

    /** Taps a view as a user would: the view itself if it takes clicks, else its nearest parent that does. */
    fun tap(spec: String): AppHost {
        var v: View? = view(spec)
        while (v != null && !v.isClickable && v.parent is View) v = v.parent as View
        (v ?: view(spec)).let { if (it.isEnabled) it.performClick() } // a disabled view takes the touch but doesn't click
        return settle()
    }

    /** Swipes a shown view from right to left (the next page) as a finger would: down, moves, up. */
    fun swipe(spec: String): AppHost {
        val v = view(spec)
        val t = android.os.SystemClock.uptimeMillis()
        val y = v.height / 2f
        val x = v.width * 0.9f
        fun ev(action: Int, dt: Long, dx: Float) =
            android.view.MotionEvent.obtain(t, t + dt, action, x - dx, y, 0).also { v.dispatchTouchEvent(it); it.recycle() }
        ev(android.view.MotionEvent.ACTION_DOWN, 0, 0f)
        for (i in 1..10) ev(android.view.MotionEvent.ACTION_MOVE, i * 10L, v.width * 0.07f * i)
        ev(android.view.MotionEvent.ACTION_UP, 110, v.width * 0.7f)
        return settle()
    }

    fun type(spec: String, text: String): AppHost {
        (view(spec) as TextView).apply { requestFocus() }.text = text
        return settle(300)
    }

    fun text(spec: String): String = (view(spec) as TextView).text.toString()

    /** Taps the link (clickable span) showing [linkText] in any shown text, as a user taps a link. */
    fun tapLink(linkText: String): AppHost {
        for (r in roots().reversed()) for (v in all(r)) {
            val t = (v as? TextView)?.text as? android.text.Spanned ?: continue
            t.getSpans(0, t.length, android.text.style.ClickableSpan::class.java)
                .firstOrNull { t.substring(t.getSpanStart(it), t.getSpanEnd(it)) == linkText }
                ?.let { it.onClick(v); return settle() }
        }
        error("no link '$linkText' on screen:\n${screen()}")
    }

    /** A finger on a view (points relative to it): one point is a tap, more a drag through them. */
    fun touch(spec: String, vararg points: Pair<Float, Float>): AppHost = press(view(spec), *points)

    private fun press(v: View, vararg points: Pair<Float, Float>): AppHost {
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * i, if (i == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, y, 0))
        }
        val (x, y) = points.last()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 30L * points.size, MotionEvent.ACTION_UP, x, y, 0))
        return settle()
    }

    /** Turns a wheel (a WheelView, or a NumberPicker by its numberpicker_input) by [n] items, tapping the next row once an item. */
    fun wheel(spec: String, n: Int): AppHost {
        val v = view(spec).let { it.parent as? NumberPicker ?: it }
        // A NumberPicker shows 3 rows; the WheelView stand-in its visibleCount.
        val rows = if (v is NumberPicker) 3 else v.javaClass.getDeclaredField("visibleCount").apply { isAccessible = true }.getInt(v)
        val p = v.parent as View
        val canvas = Canvas(Bitmap.createBitmap(p.width, p.height, Bitmap.Config.ARGB_8888))
        repeat(abs(n)) {
            press(v, v.width / 2f to v.height / 2f + n.sign * v.height / rows.toFloat())
            repeat(10) { settle(50); p.draw(canvas) } // a NumberPicker scrolls as frames are drawn
        }
        return this
    }

    /** Taps [day] in the date popup's month grid, changing months with its arrows first. */
    fun tapDay(day: LocalDate): AppHost {
        val (y, m) = Regex("(\\d+)年(\\d+)月").find(text("tv_year_month"))!!.destructured
        val diff = ChronoUnit.MONTHS.between(YearMonth.of(y.toInt(), m.toInt()), YearMonth.from(day)).toInt()
        repeat(abs(diff)) { tap(if (diff < 0) "img_before_month" else "img_after_month") }
        val first = day.withDayOfMonth(1)
        val i = ChronoUnit.DAYS.between(first.minusDays(first.dayOfWeek.value % 7L), day).toInt()
        val grid = (view("calendarView") as CalendarView).monthViewPager.getChildAt(0)
        return press(grid, (i % 7 + 0.5f) * grid.width / 7 to (i / 7 + 0.5f) * grid.height / 6)
    }

    /** The page on screen sends [action] with [param] through its JS bridge, as the page would; returns the answer it got. */
    fun h5(action: String, param: JSONObject = JSONObject()): JSONObject? {
        val before = H5Bridge.lastResult(action)
        H5Bridge.dispatch(H5Service.getInstance().topH5Page, action, param)
        settle()
        return H5Bridge.lastResult(action)?.takeIf { it !== before }
    }

    /**
     * Runs one step of the start command: tap, type (id=text), back, wait:ms, pick:file, pick:qr:text, cancel,
     * link:text, swipe:id, wheel:id:n, day:yyyy-mm-dd, h5:action[:json].
     */
    fun step(s: String): AppHost = when {
        s == "back" -> back()
        s.startsWith("link:") -> tapLink(s.substring(5))
        s.startsWith("swipe:") -> swipe(s.substring(6))
        s.startsWith("wait:") -> settle(s.substring(5).toLong())
        s.startsWith("wheel:") -> wheel(s.substring(6).substringBeforeLast(':'), s.substringAfterLast(':').toInt())
        s.startsWith("day:") -> tapDay(LocalDate.parse(s.substring(4)))
        s.startsWith("h5:") -> s.substring(3).split(':', limit = 2).let { a ->
            println("-- answer: ${h5(a[0], a.getOrNull(1)?.let { JSON.parseObject(it) } ?: JSONObject()) ?: "(none)"}"); this }
        s.startsWith("pick:qr:") -> answerOutside(qrPicture(s.substring(8)))
        s.startsWith("pick:") -> answerOutside(File(s.substring(5)))
        s == "cancel" -> answerOutside(null)
        '=' in s && !s.startsWith("text:") -> type(s.substringBefore('='), s.substringAfter('='))
        else -> tap(s)
    }

    /** The latest toast's text (its own, or the texts of its custom view), or null when none was shown. */
    fun toast(): String? {
        val t = ShadowToast.getLatestToast() ?: return null
        return ShadowToast.getTextOfLatestToast() ?: t.view?.let { v -> all(v).filterIsInstance<TextView>().joinToString(" ") { it.text } }
    }

    private var toastsSeen = ShadowToast.shownToastCount()
    private var sentSeen = H5Bridge.sent().size

    /** What the screen shows: the activity, then each window's visible texts with the ids to tap, then the data sent to a page and a new toast. */
    fun screen(): String {
        val sb = StringBuilder("== ${top?.javaClass?.simpleName ?: "(no activity)"}\n")
        val width = app.resources.displayMetrics.widthPixels
        val at = IntArray(2)
        for (r in roots()) {
            val lines = ArrayList<String>()
            for (v in all(r)) {
                v.getLocationOnScreen(at)
                // a page of a pager beside the shown one (a WebView here isn't laid out: it has no width)
                if ((at[0] >= width || at[0] + v.width <= 0) && v !is WebView) continue
                val id = idName(v)
                val text = when (v) {
                    is TextView -> v.text.toString().ifEmpty { v.hint?.let { "(hint) $it" } ?: "" }
                    is WebView -> shadowOf(v).lastLoadedUrl?.let { "(page) $it" } ?: ""
                    else -> ""
                }.replace('\n', ' ').trim()
                val mark = if (v is CompoundButton) (if (v.isChecked) "[x] " else "[ ] ") else ""
                if (text.isNotEmpty()) lines.add(if (id != null) "  [$id] $mark$text" else "  $mark$text")
                else if (id != null && v.isClickable) lines.add("  [$id] ${mark}(${v.javaClass.simpleName})")
            }
            if (lines.isNotEmpty()) {
                if (r !== top?.window?.decorView) sb.append("-- window ${r.javaClass.simpleName}\n")
                lines.forEach { sb.append(it).append('\n') }
            }
        }
        val sent = H5Bridge.sent()
        sent.drop(sentSeen).forEach { sb.append("-- to page: $it\n") }
        sentSeen = sent.size
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount()
            sb.append("-- toast: ${toast()}\n")
        }
        return sb.toString()
    }
}

/** A PNG picture of a QR code holding [text] (a blank picture for null), as a camera or gallery would give it. */
fun qrPicture(text: String?): File {
    val m = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240) }
    val img = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until 240) for (y in 0 until 240) img.setRGB(x, y, if (m?.get(x, y) == true) 0 else 0xFFFFFF)
    return File.createTempFile("code", ".png").also { it.deleteOnExit(); ImageIO.write(img, "png", it) }
}
