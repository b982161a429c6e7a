/*
 * Guards the route into the video call preparation screen by checking the routing parameters,
 * getting a chat room from the app API, and only then letting the request proceed with that room
 * attached as chatRoom. The work runs in a coroutine on GlobalScope, so intercept returns at once
 * and the chain is finished later by proceed or callback().onError. A room comes from a callback
 * to an earlier record, a new call to a target user after the permission step, or joining an
 * invited call. Balance errors send the user through an alert dialog to the recharge page.
 */
package com.hh.emo.videocall.module.video_call_prepare.view

import com.hh.emo.R
import com.hh.emo.base.network.EmoNetworkException
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterInterceptor
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.component.resultCodeMatchAwait
import com.xiaojinzi.component.support.ParameterSupport
import com.xiaojinzi.support.ktx.g_2
import com.xiaojinzi.support.ktx.n_2
import com.xiaojinzi.support.ktx.r_2
import kotlinx.coroutines.flow.first as awaitFirst
import errors.AppException as BusinessException
import exception.WrapperException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import app.service2.AppApi
import app.service2.PermissionNavigator
import app.service2.UserService
import app.util2.showErrorToast

class VideoCallPrepareRouterInterceptor : RouterInterceptor {
    override fun intercept(chain: RouterInterceptor.Chain) {
        val rawActivity = chain.request().rawActivity
        // Without an activity there is no context for the permission step or the dialogs below, so
        // the route fails at once and no coroutine is launched.
        if (rawActivity == null) {
            chain.callback().onError(BusinessException(message = "rawActivity is null"))
            return
        }
        n_2.a.apply {
            GlobalScope.launch(r_2()) {
                val targetUserId = ParameterSupport.getString(chain.request().bundle, "targetUserId")
                val originChatRecordId = ParameterSupport.getString(chain.request().bundle, "originChatRecordId")
                // This value is compared with == true and == false below, so a null value skips
                // both parameter checks and the room is chosen from targetUserId or invitedInfo
                // alone.
                val isCallback = ParameterSupport.getBoolean(chain.request().bundle, "isCallback")
                val invitedInfo = ParameterSupport.getParcelable<EmoVideoCallMessageDto>(chain.request().bundle, "invitedInfo", null)

                // A callback reuses an earlier chat record, so its id is required. Throwing here
                // ends the coroutine, and the completion handler reports the error.
                if (isCallback == true && originChatRecordId == null) {
                    throw BusinessException(message = "videoCallBack need originChatRecordId")
                }

                // For example, isCallback false with neither targetUserId nor invitedInfo fails
                // with "parameter error". If a targetUserId is set, a streamer account is refused
                // before any room is created.
                if (isCallback == false) {
                    if (invitedInfo == null && targetUserId == null) {
                        throw BusinessException(message = "parameter error")
                    }

                    if (targetUserId != null) {
                        // This waits for the first value of the user info flow. A null user is not
                        // treated as a streamer.
                        val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.awaitFirst()
                        if (userInfo?.isStreamer() == true) {
                            throw BusinessException(R.string.res_str_tip62)
                        }
                    }
                }

                try {
                    // The first matching case wins: isCallback true beats a present targetUserId,
                    // and an empty targetUserId falls through to invitedInfo.
                    val chatRoomDto = when {
                        isCallback == true -> {
                            // videoCallBack
                            if (originChatRecordId != null) {
                                ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoomForCallBack(originChatRecordId)
                            } else {
                                null
                            }
                        }

                        !targetUserId.isNullOrEmpty() -> {
                            // The permission step runs before the room is created, so if it
                            // throws, no room is requested and the catch below handles the
                            // exception.
                            ServiceManager.requiredGet(PermissionNavigator::class.java).videoCallPermission(rawActivity)
                            ServiceManager.requiredGet(AppApi::class.java).createVideoCallRoom(targetUserId)
                        }

                        invitedInfo != null -> {
                            ServiceManager.requiredGet(AppApi::class.java).getVideoCallRoomWithToken(invitedInfo.chatId)
                        }

                        else -> {
                            null
                        }
                    }

                    // A null room means no case could supply one. For example, isCallback null, an
                    // empty targetUserId and no invitedInfo reach the else case. return@launch
                    // leaves without proceeding.
                    if (chatRoomDto == null) {
                        chain.callback().onError(BusinessException(message = "chatRoomDto is null"))
                        return@launch
                    }
                    // The room goes into a rebuilt request so that the activity's chatRoom field
                    // can be autowired from it.
                    chain.proceed(chain.request().toBuilder().putParcelable("chatRoom", chatRoomDto).build())
                } catch (e: Exception) {
                    // Only a network exception with one of the two balance subcodes is handled
                    // here. Every other exception is rethrown to the completion handler.
                    when (val realException = g_2.a(e)) {
                        is EmoNetworkException -> {
                            when (realException.subCode) {
                                "user-insufficient-balance-in-videochat" -> {
                                    // This waits for the dialog to finish with result code -1
                                    // before opening the recharge page. If the await throws, the
                                    // exception is wrapped and rethrown, so the recharge page is
                                    // not opened.
                                    try {
                                        Router.with(rawActivity)
                                            .hostAndPath("support/alertDialog")
                                            .putParcelable("content", n_2.h(R.string.res_str_tip86))
                                            .requestCodeRandom()
                                            .resultCodeMatchAwait(-1)
                                    } catch (e: Exception) {
                                        throw WrapperException(e)
                                    }
                                    Router.with(rawActivity)
                                        .hostAndPath("user/recharge")
                                        .forward()
                                    // The route fails with the original exception, and the
                                    // coroutine then completes normally, so the completion handler
                                    // shows no toast in this case.
                                    chain.callback().onError(e)
                                }

                                "user-insufficient-balance" -> {
                                    // This is the same dialog-then-recharge flow as the branch
                                    // above, with a different dialog text.
                                    try {
                                        Router.with(rawActivity).hostAndPath("support/alertDialog")
                                            .putParcelable("content", n_2.h(R.string.res_str_tip59))
                                            .requestCodeRandom().resultCodeMatchAwait(-1)
                                    } catch (e: Exception) {
                                        throw WrapperException(e)
                                    }
                                    Router.with(rawActivity).hostAndPath("user/recharge").forward()
                                    chain.callback().onError(e)
                                }

                                else -> {
                                    throw e
                                }
                            }
                        }

                        else -> {
                            throw e
                        }
                    }
                }
            }.invokeOnCompletion {
                // This handler receives any exception that escapes the coroutine, including the
                // parameter checks and the rethrows above. On normal completion it does nothing,
                // because proceed or onError has already been called.
                if (it != null) {
                    it.showErrorToast()
                    chain.callback().onError(it)
                }
            }
        }
    }
}
