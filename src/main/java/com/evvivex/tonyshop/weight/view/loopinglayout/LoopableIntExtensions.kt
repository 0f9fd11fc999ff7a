/*
 * Wraps an index around count slots, e.g. 4.loop(1, 5) is 0 and 0.loop(-1, 5) is 4.
 */
package com.evvivex.tonyshop.weight.view.loopinglayout

///获取环形视图内合法的角标
fun Int.loop(amount: Int, count: Int): Int {
    val index = (this + amount) % count
    return if (index < 0) index + count else index
}

fun Int.loopedIncrement(count: Int) = this.loop(1, count)

fun Int.loopedDecrement(count: Int) = this.loop(-1, count)
