/*
 * Implements gift sending on top of app-wide cached gift and balance flows. Construction starts
 * refreshing both caches. A click stores the matching gift as the selection, and sendGift reads
 * that selection. sendGift calls the API, refreshes the balance, posts a chat gift message,
 * broadcasts the gift on the event bus and opens the effect page. A balance error sends the user
 * to recharge instead. Loading, toasts and dialogs go through a delegated UiController, which
 * release() also shuts down.
 */
package app.giftsend

import android.content.Context
import app.mvvm.UiController
import app.mvvm.UiControllerImpl
import app.service.IMService
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.UserService
import com.google.gson.Gson
import com.hh.emo.R
import com.hh.emo.base.network.EmoNetworkException
import com.hh.emo.lib.res.chat.EmoChatCustomMessageWrapDto
import com.hh.emo.lib.res.chat.EmoGiftMessageDto
import com.hh.emo.lib.res.main.GiftItemResDto
import com.xiaojinzi.component.forward
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.ErrorHandlerContext
import com.xiaojinzi.support.ktx.MutableSharedStateFlow
import com.xiaojinzi.support.ktx.SharedEventBus
import com.xiaojinzi.support.ktx.createMutableSharedStateFlow
import com.xiaojinzi.support.ktx.createValueSharedFlow
import com.xiaojinzi.support.ktx.realThrowable
import com.xiaojinzi.support.ktx.stringItemDtoOf
import com.xiaojinzi.support.ktx.tryFinishActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import usecase.CommonBaseUseCase

/**
 * The UiController is passed in so that the same instance both backs the delegated UI calls and is
 * released in release().
 */
class GiftSendUseCaseImpl private constructor(
    private val uiController: UiController,
) :
    CommonBaseUseCase(),
    UiController by uiController,
    GiftSendUseCase {

    /**
     * Public entry point; each instance owns a fresh UiControllerImpl.
     */
    constructor() : this(UiControllerImpl())

    /**
     * Read through .value when sending, so the caller must set it before sendGift runs.
     */
    override val roomId: MutableSharedStateFlow<String> = createMutableSharedStateFlow()

    override val sessionId: MutableSharedStateFlow<String> = createMutableSharedStateFlow()

    override val receiverId: MutableSharedStateFlow<String> = createMutableSharedStateFlow()

    /**
     * Null cache values are dropped, so first() on this flow suspends until the cache holds a gift
     * list.
     */
    private val giftListState =
        ServiceManager.requiredGet(AppCacheService::class.java)
            .giftListObservableDto
            .filterNotNull()
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)

    /**
     * Starts as null, meaning nothing is selected; only onGiftItemClick writes it.
     */
    private val giftSelected = createValueSharedFlow<GiftItemResDto?>(null, false)

    private val userBalanceState =
        ServiceManager.requiredGet(AppCacheService::class.java)
            .userBalanceObservableDto
            .map {
                // When the cache has no balance, 0 is shown instead of a missing value;
                // distinctUntilChanged then suppresses refreshes that leave the total unchanged.
                it?.total ?: 0f
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Default)

    /**
     * Starts both cache refreshes on construction so the flows above can emit without the screen
     * asking.
     */
    init {
        ServiceManager
            .requiredGet(AppCacheService::class.java)
            .refreshGift()
        ServiceManager
            .requiredGet(AppCacheService::class.java)
            .refreshUserBalance()
    }

    /**
     * Parent cleanup runs first, then the delegated UI controller is released.
     */
    override fun release() {
        super.release()
        uiController.release()
    }

    override fun onGiftItemClick(
        giftId: String,
    ) {
        scope.launch(ErrorHandlerContext()) {
            // Waits for the first non-null list from the cache.
            val list = giftListState.first()
            val gift = list.find {
                it.id == giftId
            }
            // An id that is not in the list makes find return null, which clears the selection
            // rather than keeping the old one.
            giftSelected.emit(gift)
        }
    }

    override fun sendGift(
        context: Context,
    ) {
        // The job is kept so loading can be cleared however the coroutine ends.
        val job = scope.launch(ErrorHandlerContext()) {
            // Nothing selected, or no user info available, means the send silently does nothing.
            val giftSelected = giftSelected.first() ?: return@launch
            val userInfo = ServiceManager
                .requiredGet(UserService::class.java)
                .userInfoObservableDto
                .firstOrNull() ?: return@launch
            // Streamers are blocked with a toast before any loading or network call.
            if (userInfo.isStreamer()) {
                showToastRes(R.string.res_str_tip63, 0)
                return@launch
            }
            setLoading(true)
            try {
                ServiceManager
                    .requiredGet(AppApi::class.java)
                    .sendGift(
                        receiverId.value,
                        giftSelected.id,
                        roomId.value,
                        sessionId.value,
                    )


                // 刷新余额
                ServiceManager
                    .requiredGet(AppCacheService::class.java)
                    .refreshUserBalance()

                // IM is optional here: when no IMService is registered, the gift is still sent but
                // no chat message is posted.
                val im: IMService? = ServiceManager.get(IMService::class.java)

                if (im != null) {
                    // The message goes to the receiver's id used as the conversation, carrying the
                    // sender's name (empty if null) and the gift's name, image and effect.
                    im.sendCustomMessage(
                        conversationId = receiverId.value,
                        content = Gson().toJson(
                            EmoChatCustomMessageWrapDto(
                                5,
                                EmoGiftMessageDto(
                                    nickName = userInfo.userName ?: "",
                                    giftName = giftSelected.name,
                                    imageUrl = giftSelected.image,
                                    effectType = EmoGiftMessageDto.TYPE_SVGA,
                                    effectUrl = giftSelected.specialEffects,
                                ),
                            )
                        )
                    )
                }

                // Runs only after the API call succeeded, so listeners see only gifts that went
                // through.
                SharedEventBus.eventFlow.emit(giftSelected)

                Router
                    .with(context)
                    .hostAndPath("giftEffect/main")
                    .putString("url", giftSelected.specialEffects)
                    .forward()
            } catch (e: Exception) {
                // Unwraps the exception so a wrapped network error can still be matched by its
                // subCode.
                val ee = e.realThrowable()
                if (ee is EmoNetworkException) {
                    // Only the insufficient-balance case is handled here: a confirm dialog, then
                    // the recharge page, then the current activity is finished.
                    if (ee.subCode == "user-insufficient-balance") {
                        confirmDialogOrError(
                            content = stringItemDtoOf(R.string.res_str_tip59)
                        )
                        Router
                            .with(context)
                            .hostAndPath("user/recharge")
                            .forward {
                                tryFinishActivity(context)
                            }
                    } else {
                        // All other failures are rethrown to the launch's ErrorHandlerContext.
                        throw e
                    }
                } else {
                    throw e
                }
            }
        }
        // Runs after success, early return, rethrown error or cancellation, so the loading flag
        // set above is always cleared, even on paths that never set it.
        job.invokeOnCompletion {
            setLoading(false)
        }
    }

    override val giftSelectedObservable: Flow<GiftItemResDto?>
        get() = giftSelected

    override val giftListObservableDto: Flow<List<GiftItemResDto>>
        get() = giftListState

    override val userBalanceObservableDto: Flow<Float>
        get() = userBalanceState

}
