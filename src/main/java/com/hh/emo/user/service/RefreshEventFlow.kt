/*
 * Narrows a string flow to just its EmoUserInfoRefreshEventFlag events by collecting the source
 * through RefreshEventFilter.
 */
package com.hh.emo.user.service

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 *
 * 刷新事件流
 */
class RefreshEventFlow(private val source: Flow<String>) :
    Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(RefreshEventFilter(collector))
    }
}
