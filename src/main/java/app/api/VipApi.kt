/*
 * Declares two Retrofit GET endpoints that return VIP levels and VIP rights as whole, unpaged
 * lists.
 */
package app.api

import com.hh.emo.lib.res.user.VipEquityItemDto
import com.hh.emo.lib.res.user.VipItemRes
import retrofit2.http.GET

interface VipApi {

    /**
     * 获取 VIP 等级信息
     */
    @GET("v1/vips")
    suspend fun getVipItems(): List<VipItemRes>

    /**
     * 获取 VIP 基础服务信息
     */
    @GET("v1/vip-rights")
    suspend fun getVipEquityItems(): List<VipEquityItemDto>
}
