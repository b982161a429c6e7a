/*
 * Declares payment, recharge, VIP and withdrawal endpoints as Retrofit suspend methods. Write
 * operations are urlencoded form POSTs whose @Field names map the caller's arguments to snake_case
 * keys. The POSTs that return Unit discard the response body, so a caller learns of a failure only
 * through a thrown exception.
 */
package app.api

import com.hh.emo.lib.res.EmoPageDataRes
import com.hh.emo.lib.res.pay.WithdrawalAccountResWrap
import com.hh.emo.lib.res.pay.WithdrawalConfigRes
import com.hh.emo.lib.res.pay.WithdrawalRecordItemRes
import com.hh.emo.lib.res.user.PayMethodRes
import com.hh.emo.lib.res.user.RechargeItemRes
import com.hh.emo.lib.res.user.RechargeOrderRes
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface PayApi {

  @GET("v1/deposits")
  suspend fun getRechargeItems(@Query("scene") scene: String): List<RechargeItemRes>

  @GET("v1/payments")
  suspend fun getPayMethodList(): List<PayMethodRes>

  /**
   * submitRechargeOrder and submitVipOrder both return RechargeOrderRes and differ only in their
   * path and the name of the second field.
   */
  @POST("v1/deposit-orders")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  suspend fun submitRechargeOrder(
    @Field("payment_id") payment_id: String,
    @Field("deposit_id") deposit_id: String,
  ): RechargeOrderRes

  @POST("v1/vip-orders")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  suspend fun submitVipOrder(
    @Field("payment_id") payment_id: String,
    @Field("vip_id") vip_id: String,
  ): RechargeOrderRes

  @GET("v1/user/withdrawal-config")
  suspend fun getWithdrawalConfig(): WithdrawalConfigRes

  @POST("v1/user/account")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  suspend fun setWithdrawalAccount(
    @Field("account_no") account_no: String,
    @Field("true_name") true_name: String
  )

  @GET("v1/user/account")
  suspend fun getWithdrawalAccount(): WithdrawalAccountResWrap

  /**
   * balance is an Int, so the amount goes out as a whole number with no fractional part.
   */
  @POST("v1/user/withdrawals")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  suspend fun withdrawal(
    @Field("balance") balance: Int
  )

  @GET("v1/user/withdrawals")
  suspend fun getWithdrawalRecord(
    @Query("page") page: Int,
    @Query("limit") limit: Int,
  ): EmoPageDataRes<WithdrawalRecordItemRes>

  @POST("v1/user/say-hellos")
  @FormUrlEncoded
  suspend fun sayHelloToNewUse(
    @Field("message_id") message_id: String
  )
}
