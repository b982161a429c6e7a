/*
 * Implements AppEnvConfig. The channel and share user id are read once from manifest meta-data,
 * and the endpoints come from system properties with defaults. The irregularity switch comes from
 * SettingsProvider, but it is forced to true outside the "huawei" channel.
 */
package com.hh.emo.spi

import app.service2.AppEnvConfig
import app.service2.SettingsProvider
import com.xiaojinzi.component.anno.ServiceAnno
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.Flow

@ServiceAnno(AppEnvConfig::class)
class EmoAppInfoServiceImpl : AppEnvConfig {

    /**
     * 渠道 id
     */
    override val channel: String by lazy(ChannelLookup)

    /**
     * These getters run on every access, so a property set later is seen on the next read.
     */
    override val baseUrl: String
        get() = System.getProperty("emo.baseUrl") ?: "https://api.example/app/"
    override val shareUserId: String? by lazy(ShareUserIdLookup)
    override val videoCallJGAppId: Long
        get() = 0L
    override val videoCallHeartHost: String
        get() = System.getProperty("emo.videoCallHeartHost", "203.0.113.10")
    override val videoCallHeartPort: Int
        get() = Integer.getInteger("emo.videoCallHeartPort", 9505)

    /**
     * SettingsProvider is looked up once, here. Passing this is fine because channel is lazy and
     * is read only when the flow is collected.
     */
    override val canIrregularityObservableDto: Flow<Boolean> =
        CanIrregularityFlow(
            ServiceManager.requiredGet(SettingsProvider::class.java).canIrregularityObservableDto,
            this
        )
    override val canIrregularity: Boolean
        get() {
            if (channel != "huawei") {
                return true
            }
            return ServiceManager.requiredGet(SettingsProvider::class.java).canIrregularity
        }

}
