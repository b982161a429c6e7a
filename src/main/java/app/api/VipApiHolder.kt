package app.api

import app.network.EMO_RETROFIT

/**
 * Created once, from EMO_RETROFIT, when this file's class first loads.
 */
val vipApi: VipApi = EMO_RETROFIT.create(VipApi::class.java)
