/*
 * FrameLayout that switches between its XML children and three overlay layouts for loading, empty
 * and error states. The XML children are captured once after inflation. Each overlay is inflated,
 * added and cached on first use. Every show call records viewStatus and then goes through
 * showOnly, so exactly one state is visible at a time. The empty overlay is rebuilt when a
 * different layout id is requested.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.evvivex.tonyshop.R

/**
 * 多状态布局：内容、加载中、空数据、错误。XML 中声明的子视图是内容，其余状态按需加载到其上。
 */
class MultipleStatusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val STATUS_CONTENT = 0
        const val STATUS_LOADING = 1
        const val STATUS_EMPTY = 2
        const val STATUS_ERROR = 3
    }

    var viewStatus = STATUS_CONTENT
        private set

    private val contentViews = arrayListOf<View>()
    private var loadingView: View? = null
    private var errorView: View? = null
    private var emptyView: View? = null
    private var emptyLayoutId = 0
    private var onErrorClick: ((View) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // This runs before any overlay is added, so contentViews holds only the XML children and
        // later overlays are never treated as content.
        for (i in 0 until childCount) contentViews.add(getChildAt(i))
    }

    /** 重试：错误页点击时回调 */
    fun setOnErrorClickListener(listener: (View) -> Unit) {
        onErrorClick = listener
    }

    fun showContent() {
        viewStatus = STATUS_CONTENT
        showOnly(null)
    }

    fun showLoading() {
        viewStatus = STATUS_LOADING
        // The loading overlay is inflated on first use and reused afterwards.
        val view = loadingView ?: inflate(R.layout.layout_loading).also { loadingView = it }
        showOnly(view)
    }

    /**
     * 空数据页，可换布局。[onDetail] 绑在 tv_go_detail 上，[onGo] 绑在 tv_go 上（布局里有才绑）。
     */
    fun showEmpty(
        layoutId: Int = R.layout.layout_empty,
        onDetail: ((View) -> Unit)? = null,
        onGo: ((View) -> Unit)? = null
    ) {
        viewStatus = STATUS_EMPTY
        // Reinflates only when the layout changes. For example, switching from layout_empty to a
        // custom layout removes the old view, so two empty views never stack.
        if (emptyView == null || emptyLayoutId != layoutId) {
            emptyView?.let { removeView(it) }
            emptyView = inflate(layoutId)
            emptyLayoutId = layoutId
        }
        val view = emptyView!!
        // Both listeners are reset on every call, and a null callback clears a listener set by an
        // earlier call.
        view.findViewById<View>(R.id.tv_go_detail)?.setOnClickListener(onDetail?.let { f -> OnClickListener { f(it) } })
        view.findViewById<View>(R.id.tv_go)?.setOnClickListener(onGo?.let { f -> OnClickListener { f(it) } })
        showOnly(view)
    }

    /** 错误页，[message] 不为空时替换提示文字 */
    fun showError(message: String? = null) {
        viewStatus = STATUS_ERROR
        // The handlers look up onErrorClick at click time, so a retry listener set after the first
        // showError still works.
        val view = errorView ?: inflate(R.layout.layout_error).also {
            errorView = it
            it.setOnClickListener { v -> onErrorClick?.invoke(v) }
            it.findViewById<View>(R.id.tv_e_refresh)?.setOnClickListener { v -> onErrorClick?.invoke(v) }
        }
        // A null or empty message keeps the last text shown, which may differ from the layout's
        // default.
        if (!message.isNullOrEmpty()) view.findViewById<TextView>(R.id.status_hint_content)?.text = message
        showOnly(view)
    }

    private fun inflate(layoutId: Int): View {
        // Inflating detached and then adding with MATCH_PARENT makes the overlay fill the frame.
        // Because it is added last, it draws above the content.
        val view = LayoutInflater.from(context).inflate(layoutId, this, false)
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        return view
    }

    private fun showOnly(view: View?) {
        // Content is visible only when no overlay is requested, that is, when view is null.
        contentViews.forEach { it.visibility = if (view == null) View.VISIBLE else View.GONE }
        // Overlays are matched by identity, and those not yet inflated are skipped.
        listOfNotNull(loadingView, emptyView, errorView).forEach {
            it.visibility = if (it === view) View.VISIBLE else View.GONE
        }
    }
}
