/*
 * Passes only String values to the downstream collector; null and values of any other type are
 * silently dropped.
 */
package com.hh.emo.user.service

import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * [String]过滤器
 */
class NonNullStringFilter<T>(private val downstream: FlowCollector<String>) : FlowCollector<T> {

    override suspend fun emit(value: T) = run {
        (value as? String)?.let {
            downstream.emit(it)
        }
        Unit
    }

}
