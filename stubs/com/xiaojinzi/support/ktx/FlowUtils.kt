// Stand-in for the AndroidSupport library (ktx: FlowUtils), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import androidx.annotation.StringRes
import com.xiaojinzi.support.bean.StringItemDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Shared state flows, texts and the raw-composer update, under the names some of the app's files use. */
object FlowUtils {

    /** A shared state flow starting with [initialValue]. */
    @JvmStatic
    fun <T> createStateFlow(initialValue: T, distinctUntilChanged: Boolean? = false): b0_2<T> =
        b0_2(initialValue, distinctUntilChanged == true)

    /** Same as the other createStateFlow, for callers naming the flag isMergeEvent. */
    @JvmStatic
    fun <T> createStateFlow(value: T, isMergeEvent: Boolean): b0_2<T> = b0_2(value, isMergeEvent)

    /** A shared state flow that follows [source] in [scope]. */
    @JvmStatic
    fun <T> collectAsState(source: Flow<T>, scope: CoroutineScope, started: Boolean = true): b0_2<T> =
        b0_2<T>().fillFrom(source, scope, useFirst = false, onlyIfUnset = false)

    @JvmStatic
    fun <V> update(composer: Any?, value: V, setter: Any?) = h0_2.o(composer, value, setter)

    @JvmStatic
    fun toggle(state: a0_2<Boolean>) = h0_2.x(state)

    @JvmStatic
    fun getString(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

    @JvmStatic
    fun resToStringItem(@StringRes id: Int): StringItemDto = StringItemDto(strRes = id)

    @JvmStatic
    fun textToStringItem(text: String): StringItemDto = StringItemDto(str = text)
}
