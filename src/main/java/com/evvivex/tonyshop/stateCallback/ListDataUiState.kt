/*
 * Holds one page of list results. isListEmpty is a constructor alias that only seeds isFirstEmpty,
 * and the property of that name reads it back; if both are passed, isFirstEmpty wins.
 */
package com.evvivex.tonyshop.stateCallback

/**
 * 列表数据状态：一页的结果。isFirstEmpty 与 isListEmpty 是同一个值（刷新回来的第一页为空），
 * 调用处两个名字都有，传哪个都行。
 */
class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    isListEmpty: Boolean = false,
    val isFirstEmpty: Boolean = isListEmpty,
    val listData: ArrayList<T> = arrayListOf()
) {
    val isListEmpty: Boolean get() = isFirstEmpty
}
