/*
 * Wraps a flow of any values so that collectors receive only its String elements, filtered through
 * NonNullStringFilter.
 */
package com.hh.emo.user.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * [String]类型流
 */
class NonNullStringFlow(private val source: Flow<Any?>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(NonNullStringFilter(collector))
    }
}
