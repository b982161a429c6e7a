/*
 * Gates navigation to the anchor-auth route by fetching the streamer apply state first. The check
 * runs in a GlobalScope coroutine on the main dispatcher, so intercept returns at once and the
 * chain is settled later. The not_applied and refused states proceed with the original request.
 * Every other state and every failure shows an error toast and reports the same AppException
 * through callback().onError.
 */
package com.hh.emo.user.module.anchor_auth.view

import com.hh.emo.R
import com.hh.emo.lib.res.user.StreamerApplyStateDTO
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import errors.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.service2.AppApi
import app.service2.UserApi
import app.util2.showErrorToast

internal class JalveVelRouterInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {

        GlobalScope.launch(Dispatchers.Main) {
            try {
                // The AppApi service is cast to UserApi, so a failed cast lands in the generic
                // Exception catch below.
                val result: StreamerApplyStateDTO = (ServiceManager.requiredGet(AppApi::class.java) as UserApi).getStreamerApplyState()
                // Example: wait_audit shows res_str_tip39 and rejects, succeed shows
                // res_str_tip44, and any unknown state falls back to res_str_tip40.
                when (result.state) {
                    "not_applied" -> chain.proceed(chain.request())
                    "refused" -> chain.proceed(chain.request())
                    "wait_audit" -> {
                        AppException(R.string.res_str_tip39).apply {
                            showErrorToast()
                            chain.callback().onError(this)
                        }
                    }

                    "succeed" -> {
                        AppException(R.string.res_str_tip44).apply {
                            showErrorToast()
                            chain.callback().onError(this)
                        }
                    }

                    else -> {
                        AppException(R.string.res_str_tip40).apply {
                            showErrorToast()
                            chain.callback().onError(this)
                        }
                    }
                }
            } catch (e: AppException) {
                // An AppException thrown by the call keeps only its message and is rewrapped
                // before it is shown and reported.
                AppException(message = e.message).apply {
                    showErrorToast()
                    chain.callback().onError(this)
                }
            } catch (e: Exception) {
                AppException(R.string.res_str_tip40).apply {
                    showErrorToast()
                    chain.callback().onError(this)
                }
            }
        }
    }
}
