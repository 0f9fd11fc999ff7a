/*
 * Pages an in-memory list: pageNum is the ceiling of size over pageSize, so 23 items at 10 per
 * page give (23 + 9) / 10 = 3 pages, and each nextPage adds one page to currentList.
 */
package com.evvivex.tonyshop.util

import kotlin.math.min

/**
 * 本地分页：把一次取回的整个列表按 pageSize 分页，currentPage 从 1 开始
 */
class PageHelper<T>(private val list: List<T>, private val pageSize: Int) {

    var currentPage = 1
        private set

    //总页数
    val pageNum: Int = (list.size + pageSize - 1) / pageSize

    //第 1 页到当前页的全部数据
    fun currentList(): MutableList<T> = ArrayList(list.subList(0, min(currentPage * pageSize, list.size)))

    fun hasMore(): Boolean = currentPage < pageNum

    fun nextPage() {
        if (hasMore()) currentPage++
    }
}
