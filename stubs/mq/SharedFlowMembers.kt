// Obfuscated members of kotlinx.coroutines' MutableSharedFlow that the raw dialog answers call:
// g(value) = tryEmit, and `value = x` (written as a property) emits x.
package mq

import kotlinx.coroutines.flow.MutableSharedFlow

/** tryEmit(value). */
fun <T> MutableSharedFlow<T>.g(value: T): Boolean = tryEmit(value)

/** The latest value replayed; setting it emits the value (tryEmit). */
var <T> MutableSharedFlow<T>.value: T
    get() = replayCache.last()
    set(value) {
        tryEmit(value)
    }
