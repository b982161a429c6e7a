/*
 * Maps each user info emission to whether that user is a streamer, treating a null user as not a
 * streamer.
 */
package com.hh.emo.spi

import com.hh.emo.lib.res.user.UserInfoResDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreamerFlow(
    private val source: Flow<UserInfoResDto?>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect {
            collector.emit(it?.isStreamer() ?: false)
        }
    }
}
