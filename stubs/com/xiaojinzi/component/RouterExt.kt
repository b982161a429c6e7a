// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component

import android.content.Intent
import android.util.Log
import androidx.activity.result.ActivityResult
import com.xiaojinzi.component.error.ignore.ActivityResultException
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Call
import com.xiaojinzi.component.impl.Callback
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterRequest
import com.xiaojinzi.component.impl.RouterResult
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** Navigates and calls back on the main thread; an unhandled error is only logged. */
fun Call.forward(
    onCancel: ((originalRequest: RouterRequest?) -> Unit)? = null,
    onError: ((errorResult: RouterErrorResult) -> Unit)? = null,
    onSuccess: ((result: RouterResult) -> Unit)? = null,
) = navigate(object : Callback {
    override fun onSuccess(result: RouterResult) {
        onSuccess?.invoke(result)
    }

    override fun onError(errorResult: RouterErrorResult) {
        if (onError != null) onError(errorResult) else Log.w("Component", "navigation failed", errorResult.error)
    }

    override fun onCancel(originalRequest: RouterRequest?) {
        onCancel?.invoke(originalRequest)
    }
})

/** Suspends until the page is started; throws the navigation error. */
suspend fun Call.await() {
    suspendCancellableCoroutine { cont ->
        navigate(object : Callback {
            override fun onSuccess(result: RouterResult) = cont.resume(Unit)
            override fun onError(errorResult: RouterErrorResult) = cont.resumeWithException(errorResult.error)
            override fun onCancel(originalRequest: RouterRequest?) {
                cont.cancel()
            }
        })
    }
}

/** Suspends until the started page returns its result. */
private suspend fun Call.activityResultAwait(): ActivityResult = suspendCancellableCoroutine { cont ->
    navigateForResult(object : BiCallback<ActivityResult> {
        override fun onSuccess(result: RouterResult, target: ActivityResult) = cont.resume(target)
        override fun onError(errorResult: RouterErrorResult) = cont.resumeWithException(errorResult.error)
        override fun onCancel(originalRequest: RouterRequest?) {
            cont.cancel()
        }
    })
}

private fun ActivityResult.matchResultCode(expectedResultCode: Int) = apply {
    if (resultCode != expectedResultCode) {
        throw ActivityResultException("the resultCode is $resultCode, expected $expectedResultCode")
    }
}

private fun ActivityResult.requiredData(): Intent = data ?: throw ActivityResultException("the result has no Intent")

/** Throws [ActivityResultException] unless the page returns [expectedResultCode]. */
suspend fun Call.resultCodeMatchAwait(expectedResultCode: Int) {
    activityResultAwait().matchResultCode(expectedResultCode)
}

/** The Intent the page returns; throws [ActivityResultException] when it returns none. */
suspend fun Call.intentAwait(): Intent = activityResultAwait().requiredData()

suspend fun Call.intentResultCodeMatchAwait(expectedResultCode: Int): Intent =
    activityResultAwait().matchResultCode(expectedResultCode).requiredData()

@JvmName("intentAwaitOf")
suspend fun intentAwait(call: Call): Intent = call.intentAwait()

@JvmName("intentResultCodeMatchAwaitOf")
suspend fun intentResultCodeMatchAwait(call: Call, expectedResultCode: Int): Intent =
    call.intentResultCodeMatchAwait(expectedResultCode)
