/*
 * Declares a quick login whose result is nullable, plus a phone-number fetch whose result type is
 * non-null.
 */
package app.service

import android.content.Context
import com.xiaojinzi.module.base.service.FetchPhoneNumberResultDto
import com.xiaojinzi.module.base.service.WYQuickLoginResultDto

interface PhoneLoginService {
    suspend fun login(context: Context, protocolUrl: String, canIrregularity: Boolean): WYQuickLoginResultDto?
    suspend fun fetchPhoneNumber(): FetchPhoneNumberResultDto
}
