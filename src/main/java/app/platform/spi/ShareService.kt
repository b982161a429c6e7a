/*
 * Contract for sharing a PlatformShareInfoDto through a suspending call.
 */
package app.platform.spi

import com.xiaojinzi.lib.common.res.share.PlatformShareInfoDto

/**
 * 分享服务的 SPI 契约。
 */
interface ShareService {

    suspend fun share(shareInfo: PlatformShareInfoDto)

}
