/*
 * Extension helpers that wire RecyclerView, SwipeRefreshLayout and SwipeRecyclerView for paged
 * lists. initFooter installs a LoadMoreFooter and stores it in the list's tag under
 * R.id.loading_view. loadListData then takes each page result and stops the refresh spinner. It
 * replaces or appends the adapter data, drives the footer through loadMoreFinish or loadMoreError,
 * and switches an optional MultipleStatusView between content, empty and error pages. A load-more
 * failure can swap the footer's retry action, which the footer reads only when tapped.
 */
package com.evvivex.tonyshop.ext

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.evvivex.tonyshop.R
import com.evvivex.tonyshop.databinding.LayoutFotterLoadmoreBinding
import com.evvivex.tonyshop.stateCallback.ListDataUiState
import com.evvivex.tonyshop.ui.view.MultipleStatusView
import com.yanzhenjie.recyclerview.SwipeRecyclerView

//绑定普通的Recyclerview，isScroll 为 false 时关闭嵌套滑动（放在 ScrollView 里时）
fun <T : RecyclerView> T.init(
    layoutManger: RecyclerView.LayoutManager,
    bindAdapter: RecyclerView.Adapter<*>,
    isScroll: Boolean = true
): T {
    layoutManager = layoutManger
    adapter = bindAdapter
    isNestedScrollingEnabled = isScroll
    // Returns the receiver so the call can be chained.
    return this
}

//下拉刷新
fun SwipeRefreshLayout.init(onRefreshListener: () -> Unit) {
    setOnRefreshListener { onRefreshListener.invoke() }
}

//加载更多的底部视图，滑到底时调用 loadMoreListener 取下一页
fun SwipeRecyclerView.initFooter(loadMoreListener: () -> Unit) {
    // The same object is added as the footer view and registered as the load-more view; its retry
    // starts as loadMoreListener.
    val footer = LoadMoreFooter(context, loadMoreListener)
    addFooterView(footer)
    setLoadMoreView(footer)
    setLoadMoreListener { loadMoreListener.invoke() }
    // Stored so loadListData can find this footer from the SwipeRecyclerView later and replace its
    // retry action.
    setTag(R.id.loading_view, footer)
}

/**
 * 列表底部：加载中、没有更多、加载失败（点击重试）
 */
private class LoadMoreFooter(context: Context, var retry: () -> Unit) : LinearLayout(context), SwipeRecyclerView.LoadMoreView {
    private val binding: LayoutFotterLoadmoreBinding

    init {
        // Uses RecyclerView.LayoutParams because the footer sits inside the list as a child: full
        // width, height of its content.
        layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        gravity = Gravity.CENTER
        binding = LayoutFotterLoadmoreBinding.inflate(LayoutInflater.from(context), this)
        // Hidden until the list reports a loading, waiting, finished or error state.
        visibility = View.GONE
    }

    /**
     * Every visible state goes through here, so the footer becomes VISIBLE; loading only decides
     * whether the spinner shows.
     */
    private fun show(loading: Boolean, message: String) {
        visibility = View.VISIBLE
        binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
        binding.tvMessage.text = message
    }

    override fun onLoading() {
        // Drops any earlier tap action, so taps during loading do nothing.
        setOnClickListener(null)
        show(true, "正在加载中...")
    }

    override fun onLoadFinish(dataEmpty: Boolean, hasMore: Boolean) {
        setOnClickListener(null)
        // hasMore is checked first. INVISIBLE keeps the footer's space while more pages remain,
        // GONE removes it when the list has no data at all, and only a non-empty list with no more
        // pages shows the end text.
        if (hasMore) visibility = View.INVISIBLE
        else if (dataEmpty) visibility = View.GONE
        else show(false, "没有更多数据了")
    }

    override fun onWaitToLoadMore(loadMoreListener: SwipeRecyclerView.LoadMoreListener?) {
        show(false, "点击加载更多")
        // A tap switches to the loading look before asking the listener for the next page, which
        // also clears this click handler.
        setOnClickListener { onLoading(); loadMoreListener?.onLoadMore() }
    }

    override fun onLoadError(errorCode: Int, errorMessage: String?) {
        // A null or empty errorMessage falls back to the built-in retry text.
        show(false, if (errorMessage.isNullOrEmpty()) "加载失败，点击重试" else errorMessage)
        // retry is read at tap time, so a replacement set by loadListData after this call is still
        // the one used.
        setOnClickListener { onLoading(); retry() }
    }
}

//把一页数据装进列表，不带状态页
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) = loadListData(data, baseQuickAdapter, null, recyclerView, swipeRefreshLayout)

@JvmName("loadListDataOf")
fun <T> ListDataUiState<T>.loadListData(
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout
) = loadListData(this, baseQuickAdapter, null, recyclerView, swipeRefreshLayout)

/**
 * 把一页数据装进列表：刷新时替换，加载更多时追加；停止下拉刷新；没有更多时底部显示到底。
 * 刷新回来为空时 statusView 显示空页（emptyMsg 为空页文字），刷新失败显示错误页；加载更多失败时
 * 底部显示错误，点击后用 loadMore 重取这一页。
 */
fun <T> loadListData(
    data: ListDataUiState<T>,
    baseQuickAdapter: BaseQuickAdapter<T, *>,
    statusView: MultipleStatusView?,
    recyclerView: SwipeRecyclerView,
    swipeRefreshLayout: SwipeRefreshLayout,
    emptyMsg: String = "",
    loadMore: (() -> Unit)? = null
) {
    // Runs for every outcome, so the pull-to-refresh spinner always stops.
    swipeRefreshLayout.isRefreshing = false
    if (data.isSuccess) {
        recyclerView.loadMoreFinish(data.isEmpty, data.hasMore)
        when {
            // Checked before isRefresh, so an empty first page clears the adapter instead of being
            // treated as an ordinary refresh. showEmpty runs before the hint lookup so that the
            // empty page is already visible.
            data.isFirstEmpty -> {
                baseQuickAdapter.setList(null)
                statusView?.showEmpty()
                // The empty page is the one status child left visible.
                if (emptyMsg.isNotEmpty()) statusView?.children?.lastOrNull { it.visibility == View.VISIBLE }
                    ?.findViewById<TextView>(R.id.status_hint_content)?.text = emptyMsg
            }
            // A refresh replaces all items; any other successful page is appended.
            data.isRefresh -> {
                baseQuickAdapter.setList(data.listData)
                statusView?.showContent()
            }
            else -> {
                baseQuickAdapter.addData(data.listData)
                statusView?.showContent()
            }
        }
    } else if (data.isRefresh) {
        // A failed refresh leaves the current items in place and shows the error page only when a
        // statusView was given.
        statusView?.showError(data.errMessage)
    } else {
        // as? yields null when initFooter was never called on this list, and retry is then left
        // alone; without loadMore, the footer keeps its previous retry.
        loadMore?.let { (recyclerView.getTag(R.id.loading_view) as? LoadMoreFooter)?.retry = it }
        // The error code is always 0; the footer shows errMessage, or its default text when that
        // is null or empty.
        recyclerView.loadMoreError(0, data.errMessage)
    }
}
