// The obfuscated onEach flow (mq.p0_2) whose action is a raw decompiled suspend lambda (a Function2 of
// the value and the continuation, as sp.i_2's subclasses are); only such lambdas take this form.
package mq

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@Suppress("UNCHECKED_CAST")
fun p0_2(flow: Flow<*>, action: sp.i_2): Flow<Any?> =
    (flow as Flow<Any?>).onEach { value ->
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            (action as (Any?, Continuation<Any?>) -> Any?)(value, continuation)
        }
    }
