/*
 * Serves VIP data from VipApiHolder.vipApi. Equity items are returned as the client gives them,
 * while VIP items are copied field by field into VipItemDto.
 */
package api

import app.api.VipApiHolder
import app.service2.VipProvider
import com.hh.emo.lib.res.user.VipEquityItemDto
import com.hh.emo.lib.res.user.VipItemDto

class VipApiImpl : VipProvider {
    override suspend fun getVipEquityItems(): List<VipEquityItemDto> =
        VipApiHolder.vipApi.getVipEquityItems()

    override suspend fun getVipItems(): List<VipItemDto> = VipApiHolder.vipApi.getVipItems().map {
        VipItemDto(it.id,it.time,it.original_price,it.price,it.tag)
    }
}
