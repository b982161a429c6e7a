/*
 * Forwards a value downstream only when it equals the string EmoUserInfoRefreshEventFlag; all
 * other values are discarded.
 */
package com.hh.emo.user.service

import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 刷新事件过滤器
 */
class RefreshEventFilter<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {

    override suspend fun emit(value: T) = run {
        if (value == "EmoUserInfoRefreshEventFlag") {
            downstream.emit(value)
        }
        Unit
    }

}
