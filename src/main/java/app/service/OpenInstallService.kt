/*
 * Declares SDK setup from an Application, a lookup returning a pair of strings, registration
 * reporting, and a wake-up info property.
 */
package app.service

import android.app.Application
import com.xiaojinzi.module.base.service.OpenInstallWakeUpInfoDto

public interface OpenInstallService {
    public val wakeUpInfoChannelObservableDto: lq.e_2<OpenInstallWakeUpInfoDto>
    public suspend fun initSdk(context: Application)
    public suspend fun getInstallInfo(): Pair<String, String>
    public suspend fun reportRegisterInfo()
}
