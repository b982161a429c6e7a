package app.platform.spi

import android.content.Context

/**
 * 支付服务的 SPI 契约。
 */
interface PayService {

    /**
     * 发起支付。
     */
    suspend fun pay(context: Context, orderInfo: String)

}
