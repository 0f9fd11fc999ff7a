/*
 * One shared HttpRequestManger, built once under a lock even with concurrent first access.
 */
@file:JvmName("HttpRequestMangerKt")

package com.evvivex.tonyshop.data.repository

/**
 * 懒加载的 HttpRequestManger 单例
 */
val httpRequestCoroutine: HttpRequestManger by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    HttpRequestManger()
}
