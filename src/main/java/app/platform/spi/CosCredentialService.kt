package app.platform.spi

import com.xiaojinzi.lib.common.res.tx.cos.TxCosCredentialInfoDto

/**
 * 腾讯 COS 凭证服务的 SPI 契约。
 */
interface CosCredentialService {

    /**
     * 获取 COS 凭证信息。
     */
    suspend fun getInfo(): TxCosCredentialInfoDto

}
