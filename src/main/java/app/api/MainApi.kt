/*
 * Describes the main backend endpoints as a Retrofit interface. Its relative paths resolve against
 * the base URL of whichever Retrofit instance creates it; MainApiClient uses EMO_RETROFIT. Every
 * method except getAnnouncement is a suspend function, so a caller awaits the decoded body inside
 * a coroutine, and a failed request shows up as a thrown exception rather than a return value.
 * Paged lists share a page and limit query pair and come back wrapped in EmoPageDataRes, while the
 * rest return plain lists or single objects.
 */
package app.api

import com.hh.emo.lib.res.EmoPageDataRes
import com.hh.emo.lib.res.main.AppUpdateItemRes
import com.hh.emo.lib.res.main.ConfigurationRes
import com.hh.emo.lib.res.main.CustomerServiceRes
import com.hh.emo.lib.res.main.GiftItemRes
import com.hh.emo.lib.res.main.HelpItemRes
import com.hh.emo.lib.res.main.HomeBannerItemRes
import com.hh.emo.lib.res.main.HomeItemRes
import com.hh.emo.lib.res.main.HomeTabItemDto
import com.hh.emo.lib.res.main.MyBannerItemRes
import com.hh.emo.lib.res.main.NoticeRes
import com.hh.emo.lib.res.main.RankingItemRes
import com.hh.emo.lib.res.main.ReportItemRes
import com.hh.emo.lib.res.main.SettingRes
import com.hh.emo.lib.res.main.StateRes
import com.hh.emo.lib.res.main.SystemMessageNotificationItemRes
import com.hh.emo.lib.res.main.TxOssCredentialInfoRes
import com.hh.emo.lib.res.main.UserMessageNotificationItemRes
import com.hh.emo.lib.res.main.UserMessageNotificationUnReadRes
import com.hh.emo.lib.res.user.UserInfoRes
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface MainApi {

  @GET("v1/states/matching/streamers")
  suspend fun recommendedUsers(@Query("take") take: Int): List<UserInfoRes>

  @GET("v1/states/latest/users")
  suspend fun newUsers(): List<UserInfoRes>

  @GET("v1/states/deposit/users")
  suspend fun rechargeUsers(): List<UserInfoRes>

  @GET("v1/gifts")
  suspend fun getGiftList(): List<GiftItemRes>

  /**
   * The caller's versionName is sent as the version_name query value, and Retrofit URL-encodes it.
   */
  @GET("v1/version-switch")
  suspend fun getConfiguration(@Query("version_name") versionName: String): ConfigurationRes

  @GET("v1/labels")
  suspend fun getHomeTabList(): List<HomeTabItemDto>

  @GET("v1/states/following/moments")
  suspend fun getFollowMoments(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<StateRes>

  @GET("v1/moments")
  suspend fun getSquareMoments(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<StateRes>

  /**
   * labelId fills the {labelId} path segment, and Retrofit URL-encodes the value by default.
   */
  @GET("v1/labels/{labelId}/banners")
  suspend fun getBannerList(@Path("labelId") labelId: String): List<HomeBannerItemRes>

  /**
   * Uses the same page and limit paging as getHomeList, but has no label path segment.
   */
  @GET("v1/labels/active/streamers")
  suspend fun getHomeActiveList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<HomeItemRes>

  @GET("v1/labels/{labelId}/streamers")
  suspend fun getHomeList(
    @Path("labelId") labelId: String,
    @Query("page") page: Int,
    @Query("limit") limit: Int
  ): EmoPageDataRes<HomeItemRes>

  /**
   * Sends four form fields as a urlencoded POST body. With a Unit return the response body is
   * discarded, so a caller learns of a failure only through a thrown exception.
   */
  @POST("v1/gift-orders")
  @FormUrlEncoded
  @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
  suspend fun sendGift(
    @Field("uuid") uuid: String,
    @Field("gift_id") gift_id: String,
    @Field("scene") scene: String,
    @Field("related_id") related_id: String
  )

  @GET("v1/helpers")
  suspend fun getHelpList(): List<HelpItemRes>

  @GET("v1/advs")
  suspend fun getMyBanners(): List<MyBannerItemRes>

  @GET("v1/ranking")
  suspend fun getRankingList(@Query("type") type: Int): List<RankingItemRes>

  @GET("v1/system-notices")
  suspend fun getSystemMessageList(
    @Query("page") page: Int,
    @Query("limit") limit: Int,
  ): EmoPageDataRes<SystemMessageNotificationItemRes>

  @GET("v1/user/notices")
  suspend fun getUserNotificationMessageList(
    @Query("page") page: Int,
    @Query("limit") limit: Int,
  ): EmoPageDataRes<UserMessageNotificationItemRes>

  /**
   * Takes no arguments, so the POST carries no fields and the path alone decides which notices it
   * affects.
   */
  @POST("v1/user/notices/all/actions/read")
  suspend fun markUserNotificationMessageRead()

  @GET("v1/user/notices/all/stats/unread")
  suspend fun getUserNotificationMessageUnReadCount(): UserMessageNotificationUnReadRes

  @GET("v1/complaints")
  suspend fun getReportItems(): List<ReportItemRes>

  @GET("v1/config/storage/keys")
  suspend fun getTxOssCredentialInfo(): TxOssCredentialInfoRes

  @GET("v1/cus-executive")
  suspend fun getCustomerServiceInfo(): CustomerServiceRes

  @GET("v1/setting")
  suspend fun getSetting(): SettingRes

  @GET("v1/releases")
  suspend fun getAppUpdateInfo(): List<AppUpdateItemRes>

  /**
   * This is the only method here that is not suspend. It returns an unexecuted Call, so the caller
   * must run execute() or enqueue() and inspect the Response itself.
   */
  @GET("v1/announcement")
  fun getAnnouncement(): Call<NoticeRes>

}
