package app.api

import app.network.EmoNetworkClient

/**
 * Created once, from EMO_RETROFIT, when this object first loads.
 */
object VipApiHolder {
    val vipApi: VipApi = EmoNetworkClient.EMO_RETROFIT.create(VipApi::class.java)
}
