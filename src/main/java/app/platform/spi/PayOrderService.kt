/*
 * Contract for a suspending order payment, given a Context and the prepay and signature
 * parameters.
 */
package app.platform.spi

import android.content.Context

interface PayOrderService {

    suspend fun pay(
        context: Context,
        partnerId: String,
        appId: String,
        prepayId: String,
        nonceStr: String,
        timestamp: String,
        packageValue: String,
        sign: String,
    )

}
