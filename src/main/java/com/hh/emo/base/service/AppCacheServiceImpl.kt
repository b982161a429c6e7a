/*
 * Keeps app-wide values in observable holders that other code reads and refreshes. The init block
 * creates every holder. Two of them, the privacy-agreement flag and the customer-service info, are
 * first seeded from SharedPrefs in a GlobalScope coroutine, and each later emission is written
 * back under the same key. Each refresh method calls AppApi and emits the result into its holder;
 * most launch on GlobalScope, while refreshCustomerServiceInfo and setVideoCardInfo run in the
 * caller's coroutine. A logout event from UserService resets the user-specific holders.
 */
package com.hh.emo.base.service

import app.service.SharedPrefs
import app.service2.AppApi
import app.service2.AppCacheService
import app.service2.UserService
import com.google.gson.Gson
import com.hh.emo.lib.res.main.CustomerServiceResDto
import com.hh.emo.lib.res.main.GiftItemResDto
import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import com.xiaojinzi.support.ktx.a0_2
import com.xiaojinzi.support.ktx.h0_2
import com.xiaojinzi.support.ktx.r_2
import com.xiaojinzi.support.ktx.w_2
import app.util2.TwoWayConverter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@ServiceAnno(AppCacheService::class)
class AppCacheServiceImpl : AppCacheService {

    override val isAgreedPrivacyAgreementObservableDto: a0_2<Boolean>

    override val customerServiceInfoObservableDto: a0_2<CustomerServiceResDto?>

    override val giftListObservableDto: a0_2<List<GiftItemResDto>?>

    override val userBalanceObservableDto: a0_2<UserBalanceResDto?>

    override val unReadUserMessageNotificationCountObservableDto: a0_2<Int?>

    override val videoCardCountObservableDto: a0_2<Int?>

    override val anchorPermissionsObservableDto: a0_2<List<AnchorPermissionsItemResDto>?>

    init {

        // 是否用户是否同意隐私协议，只要用户同意一次之后，永久保存
        val privacyAgreementFlow: a0_2<Boolean> = h0_2.b()
        // 先从 SP 读取保存的值，之后每次变化都写回 SP
        GlobalScope.launch {
            // A missing key falls back to false, so the flag reads as not agreed until a stored
            // true is found.
            privacyAgreementFlow.emit(
                ServiceManager.requiredGet(SharedPrefs::class.java).getBool(key = "isAgreedPrivacyAgreement") ?: false
            )
            // Each value this collector receives is written back under "isAgreedPrivacyAgreement",
            // the key read above, so an agreement survives restarts.
            privacyAgreementFlow
                .onEach { value ->
                    ServiceManager.requiredGet(SharedPrefs::class.java).putBool(
                        key = "isAgreedPrivacyAgreement",
                        value = value,
                    )
                }
                .collect()
        }
        this.isAgreedPrivacyAgreementObservableDto = privacyAgreementFlow

        // 客服信息持久化储存，只要手机启动之后，只要执行一次之后，永久保存
        val customerServiceFlow: a0_2<CustomerServiceResDto?> = h0_2.a(null, false)
        // Maps between the JSON string kept in SharedPrefs and the DTO: forward parses and reverse
        // serializes. Each call builds a new Gson instance.
        val customerServiceConverter = object : TwoWayConverter<CustomerServiceResDto, String> {

            override fun forward(value: String): CustomerServiceResDto {
                return Gson().fromJson(
                    value,
                    CustomerServiceResDto::class.java,
                )
            }

            override fun reverse(value: CustomerServiceResDto): String {
                return Gson().toJson(
                    value,
                )
            }

        }
        GlobalScope.launch {
            // 读取上次存储的
            val savedValue = ServiceManager.requiredGet(SharedPrefs::class.java).getString(key = "customerServiceInfo")
            // When nothing was stored, savedValue is null and null is emitted without any parsing.
            customerServiceFlow.emit(savedValue?.let { customerServiceConverter.forward(it) })
            // A null emission is stored as a null string value, so a cleared value also stays
            // cleared across restarts.
            customerServiceFlow
                .onEach { value ->
                    ServiceManager.requiredGet(SharedPrefs::class.java).putString(
                        key = "customerServiceInfo",
                        value = value?.let { customerServiceConverter.reverse(it) },
                    )
                }
                .collect()
        }
        this.customerServiceInfoObservableDto = customerServiceFlow

        // These holders are not persisted. Gift list and anchor permissions start empty, the
        // unread count starts at 0, and balance and video-card count start as null.
        this.giftListObservableDto = h0_2.a(emptyList(), false)

        this.userBalanceObservableDto = h0_2.a(null, false)

        this.unReadUserMessageNotificationCountObservableDto = h0_2.a(0, false)

        this.videoCardCountObservableDto = h0_2.a(null, false)

        this.anchorPermissionsObservableDto = h0_2.a(emptyList(), false)

        // On each logout, balance, unread count and video-card count return to their initial
        // values. Gifts, anchor permissions and customer-service info are kept.
        ServiceManager.requiredGet(UserService::class.java)
            .loginOutEventObservableDto
            .onEach {
                userBalanceObservableDto.emit(null)
                unReadUserMessageNotificationCountObservableDto.emit(0)
                videoCardCountObservableDto.emit(null)
            }
            .launchIn(GlobalScope)

    }

    /**
     * Returns the launched Job. If the first user info is null, it returns before any request, and
     * the permissions keep their previous value.
     */
    override fun refreshAnchorPermissions() = GlobalScope.launch(r_2()) {
        val userInfo = ServiceManager.requiredGet(UserService::class.java).userInfoObservableDto.first() ?: return@launch
        anchorPermissionsObservableDto.emit(
            ServiceManager.requiredGet(AppApi::class.java).getAnchorPermissions(userInfo.userId)
        )
    }

    /**
     * Runs in the caller's coroutine, so a failed request propagates to the caller.
     */
    override suspend fun refreshCustomerServiceInfo() {
        customerServiceInfoObservableDto.emit(ServiceManager.requiredGet(AppApi::class.java).getCustomerServiceInfo())
    }

    override fun refreshCustomerServiceInfoAsync(ignoreErrors: Boolean) {
        GlobalScope.launch(r_2()) {
            customerServiceInfoObservableDto.emit(ServiceManager.requiredGet(AppApi::class.java).getCustomerServiceInfo())
        }.let { job ->
            job.invokeOnCompletion {
                if (!ignoreErrors) {
                    it?.let {
                        throw it
                    }
                }
            }
        }
    }

    override fun refreshGift() {
        GlobalScope.launch(r_2()) {
            giftListObservableDto.emit(ServiceManager.requiredGet(AppApi::class.java).getGiftList())
        }
    }

    override fun refreshUserBalance() {
        GlobalScope.launch(r_2()) {
            userBalanceObservableDto.emit(ServiceManager.requiredGet(AppApi::class.java).getUserBalance())
        }
    }

    override fun refreshUserMessageNotificationCount() {
        GlobalScope.launch(r_2()) {
            val count = ServiceManager.requiredGet(AppApi::class.java).getUserNotificationMessageUnReadCount()
            w_2.a.a("refreshUserMessageNotificationCount: $count", "AppCacheService")
            unReadUserMessageNotificationCountObservableDto.emit(count)
        }
    }

    /**
     * Waits delayMillis before requesting. A null response or null times emits null, the same
     * value logout sets.
     */
    override fun refreshVideoCardInfo(
        delayMillis: Long
    ) = GlobalScope.launch(r_2()) {
        delay(delayMillis)
        val videoCardInfo = ServiceManager.requiredGet(AppApi::class.java).getVideoCardInfo()
        val times = videoCardInfo?.times
        w_2.a.a("refreshVideoCardInfo: $times", "AppCacheService")
        videoCardCountObservableDto.emit(times)
    }

    /**
     * Sets the count directly, without a request, for callers that already know it.
     */
    override suspend fun setVideoCardInfo(
        times: Int?
    ) {
        videoCardCountObservableDto.emit(times)
    }

}
