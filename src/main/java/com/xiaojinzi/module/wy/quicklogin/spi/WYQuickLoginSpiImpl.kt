/*
 * Phone-number login over the one-click login SDK, turning its listener callbacks into suspend
 * results. login first runs fetchPhoneNumber and returns an error result if the prefetch fails.
 * Only after that does it set the login page's UI config and call onePass. Each callback resumes
 * the waiting coroutine only while it is still active, so a cancelled call is left alone. Failures
 * are logged under TAG and come back as error DTOs rather than thrown exceptions.
 */
package com.xiaojinzi.module.wy.quicklogin.spi

import android.content.Context
import app.service.PhoneLoginService
import com.netease.nis.quicklogin.QuickLogin
import com.netease.nis.quicklogin.QuickLoginPreMobileListener
import com.netease.nis.quicklogin.QuickLoginTokenListener
import com.netease.nis.quicklogin.UnifyUiConfig
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.module.base.service.FetchPhoneNumberResultDto
import com.xiaojinzi.module.base.service.FetchPhoneNumberResultErrorDto
import com.xiaojinzi.module.base.service.FetchPhoneNumberResultSuccessDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultErrorDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultSuccessDto
import com.xiaojinzi.support.ktx.AppLogger
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * [PhoneLoginService] over the operator's one-click login SDK.
 */
@ServiceAnno(PhoneLoginService::class)
class WYQuickLoginSpiImpl : PhoneLoginService {

    /**
     * Read on each use rather than kept in a field. It returns the SDK's shared instance, the one
     * the module application initialises at start.
     */
    private val quickLogin: QuickLogin get() = QuickLogin.getInstance()

    /**
     * Reads the number first (the operator must know it), then asks for the login tokens.
     * [canIrregularity] lets the agreement on the login page start checked.
     */
    override suspend fun login(
        context: Context,
        protocolUrl: String,
        canIrregularity: Boolean,
    ): WYQuickLoginResultDto? {
        val fetched = fetchPhoneNumber()
        if (fetched is FetchPhoneNumberResultErrorDto) {
            // The prefetch exception's message becomes the login error's message, so callers get
            // one error type from either step.
            return WYQuickLoginResultErrorDto(fetched.error.message)
        }
        // Set before onePass so the page it opens shows this agreement link and starts with the
        // agreement checked only when canIrregularity is true.
        quickLogin.setUnifyUiConfig(UnifyUiConfig(protocolUrl = protocolUrl, privacyChecked = canIrregularity))
        return suspendCancellableCoroutine { continuation ->
            quickLogin.onePass(object : QuickLoginTokenListener {
                override fun onGetTokenSuccess(ydToken: String, accessCode: String) {
                    // The SDK's login page is closed on success and on error alike, before the
                    // result goes back to the caller.
                    quickLogin.quitActivity()
                    if (continuation.isActive) {
                        continuation.resume(WYQuickLoginResultSuccessDto(ydToken = ydToken, accessCode = accessCode))
                    }
                }

                override fun onGetTokenError(ydToken: String?, msg: String) {
                    AppLogger.log("quick login failed: $msg", TAG)
                    quickLogin.quitActivity()
                    if (continuation.isActive) {
                        continuation.resume(WYQuickLoginResultErrorDto(msg))
                    }
                }
            })
        }
    }

    /**
     * Wraps prefetchMobileNumber. Success gives the SDK token and the number. Failure gives an
     * error DTO holding an Exception built from the SDK's message.
     */
    override suspend fun fetchPhoneNumber(): FetchPhoneNumberResultDto = suspendCancellableCoroutine { continuation ->
        quickLogin.prefetchMobileNumber(object : QuickLoginPreMobileListener {
            override fun onGetMobileNumberSuccess(ydToken: String, mobileNumber: String) {
                if (continuation.isActive) {
                    continuation.resume(FetchPhoneNumberResultSuccessDto(ydToken = ydToken, phoneNumber = mobileNumber))
                }
            }

            override fun onGetMobileNumberError(ydToken: String?, msg: String) {
                AppLogger.log("prefetch phone number failed: $msg", TAG)
                if (continuation.isActive) {
                    continuation.resume(FetchPhoneNumberResultErrorDto(Exception(msg)))
                }
            }
        })
    }

    private companion object {
        const val TAG = "WYQuickLogin"
    }

}
