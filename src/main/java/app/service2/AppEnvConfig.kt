package app.service2

import kotlinx.coroutines.flow.Flow

/**
 * Exposes read-only environment values, such as endpoints, the channel and video call settings.
 * The irregularity permission is offered both as a current value and as a Flow for observers.
 */
interface AppEnvConfig {

    /**
     * 获取分享的用户 id
     */
    val shareUserId: String?

    /**
     * 渠道
     */
    val channel: String

    /**
     * Base Url 地址
     */
    val baseUrl: String

    val videoCallHeartHost: String?

    val videoCallHeartPort: Int

    val videoCallJGAppId: Long

    /**
     * 是否允许不规范行为
     */
    val canIrregularity: Boolean

    /**
     * 是否允许不规范行为
     */
    val canIrregularityObservableDto: Flow<Boolean>

}
