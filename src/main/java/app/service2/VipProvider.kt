package app.service2

import com.hh.emo.lib.res.user.VipEquityItemDto
import com.hh.emo.lib.res.user.VipItemDto

/**
 * Fetches VIP items and VIP equity items; either list may be null.
 */
interface VipProvider {

    suspend fun getVipItems(): List<VipItemDto>?

    suspend fun getVipEquityItems(): List<VipEquityItemDto>?

}
