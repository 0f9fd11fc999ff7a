/*
 * Load-more footer for SmartRefreshLayout that shows one line of text. The text changes with the
 * refresh state until the layout reports no more data; after that, state changes are ignored.
 */
package com.evvivex.tonyshop.ui.view

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import com.evvivex.tonyshop.databinding.LayoutSrlClassicsFooterBinding
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/**
 * 列表底部的加载更多（SmartRefreshLayout 默认 Footer，布局 layout_srl_classics_footer）
 */
class SrlClassicsFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
    /**
     * Inflating with this as parent attaches the layout to the component, and only its title view
     * is kept.
     */
    private val title = LayoutSrlClassicsFooterBinding.inflate(LayoutInflater.from(context), this).srlClassicsTitle
    private var noMoreData = false

    init {
        gravity = Gravity.CENTER
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // While noMoreData is set, the final message stays whatever the state.
        // setNoMoreData(false) re-enables updates.
        if (noMoreData) return
        // Pulling past the threshold gives ReleaseToLoad. After release, the text reads loading
        // until the state leaves LoadReleased and Loading.
        title.text = when (newState) {
            RefreshState.ReleaseToLoad -> "释放立即加载"
            RefreshState.LoadReleased, RefreshState.Loading -> "正在加载..."
            else -> "上拉加载更多"
        }
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        this.noMoreData = noMoreData
        title.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
        // Returning true reports that this footer handles the no-more-data display itself.
        return true
    }
}
