/*
 * Declares the Retrofit endpoints for the user side of the backend: SMS codes, registration and
 * logins, token refresh, profile and settings, balance and income, video-call rooms, matching,
 * follow and blacklist lists, media, moments and quick greetings. Form posts pair @FormUrlEncoded
 * with an explicit Content-Type header. Most methods suspend and return the decoded body, or Unit
 * when no body is declared; a non-2xx response surfaces as a thrown HttpException. getUserCover
 * instead returns a Call, which the caller must execute or enqueue. Paged lists take page and
 * limit and return EmoPageDataRes; the other lists arrive whole.
 */
package app.api

import com.hh.emo.lib.res.EmoPageDataRes
import com.hh.emo.lib.res.chat.ChatRoomRes
import com.hh.emo.lib.res.chat.VideoCallRoomTokenDto
import com.hh.emo.lib.res.main.StateRes
import com.hh.emo.lib.res.user.AnchorPermissionsItemRes
import com.hh.emo.lib.res.user.BlackItemRes
import com.hh.emo.lib.res.user.CanSayHelloRes
import com.hh.emo.lib.res.user.ConsumptionRecordRes
import com.hh.emo.lib.res.user.FeedbackRecordItemRes
import com.hh.emo.lib.res.user.FollowOrFansItemRes
import com.hh.emo.lib.res.user.IMInfoDto
import com.hh.emo.lib.res.user.IncomeRes
import com.hh.emo.lib.res.user.InviteUserItemRes
import com.hh.emo.lib.res.user.LoginRes
import com.hh.emo.lib.res.user.RegisterAwardRes
import com.hh.emo.lib.res.user.CyraTraListItemRes
import com.hh.emo.lib.res.user.SayHelloRes
import com.hh.emo.lib.res.user.ShareInviteRecordRes
import com.hh.emo.lib.res.user.ShareInviteRes
import com.hh.emo.lib.res.user.StreamerApplyStateDTO
import com.hh.emo.lib.res.user.ThirdLoginRes
import com.hh.emo.lib.res.user.UserBalanceRes
import com.hh.emo.lib.res.user.UserCoverRes
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesRes
import com.hh.emo.lib.res.user.UserInfoRes
import com.hh.emo.lib.res.user.UserSettingRes
import com.hh.emo.lib.res.user.UserVideosRes
import com.hh.emo.lib.res.user.VideoCallRecordItemRes
import com.hh.emo.lib.res.user.VideoCardInfoRes
import com.hh.emo.lib.res.user.RallaLiaRes
import com.hh.emo.lib.res.user.VisitorItemRes
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *  Description: 服务端用户数据相关
 */
interface UserApi {
    /**
     * 加载验证码
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/sms/sendRegCode")
    @FormUrlEncoded
    suspend fun sendRegCode(@Field("mobile") mobile: String)

    /**
     * 注册账号
     * @param mobile 手机号
     * @param code 验证码
     * @param password 设置密码
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/mobile/register")
    @FormUrlEncoded
    suspend fun register(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("password") password: String,
        @Field("share_id") share_id: String
    )

    /**
     * 一键登录
     * @param token ali一键登陆返回的 token
     * @param accessToken ali一键登陆返回的 accessToken
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/mobile/clickLogin")
    @FormUrlEncoded
    suspend fun quickLogin(
        @Field("token") token: String,
        @Field("access_token") accessToken: String,
        @Field("share_id") share_id: String
    ): LoginRes
    /**
     * 是否领取过注册奖励
     */
    @GET("v1/user/register-award")
    suspend fun isGetRegisterAward(): RegisterAwardRes

    /**
     * 获取注册奖励
     */
    @POST("v1/user/register-award")
    suspend fun getRegisterAward(): RegisterAwardRes

    /**
     * 是否可以对当前用户打招呼
     */
    @GET("v1/users/{userId}/permissions/say-hello")
    suspend fun canSayHello(@Path("userId") userId: String): CanSayHelloRes

    /**
     * 一键打招呼语
     */
    @GET("v1/user/fast-messages")
    suspend fun getFastMessages(@Query("state") state: String, @Query("type") type: String): List<SayHelloRes>

    /**
     * 获取主播的权限列表
     */
    @GET("v1/streamers/{userId}/permissions")
    suspend fun getAnchorPermissions(@Path("userId") userId: String): List<AnchorPermissionsItemRes>

    /**
     * 发送登录验证码
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/sms/sendLoginCode")
    @FormUrlEncoded
    suspend fun sendLoginCode(@Field("mobile") mobile: String)

    /**
     * 登录-验证码登录登录
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/mobile/loginByCode")
    @FormUrlEncoded
    suspend fun loginByMobileCode(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("share_id") share_id: String
    ): LoginRes

    /**
     * 登录-密码登录
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/mobile/loginByPass")
    @FormUrlEncoded
    suspend fun loginByPassword(@Field("mobile") mobile: String, @Field("password") password: String): LoginRes

    /**
     * 微信登录
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/wechat/login")
    @FormUrlEncoded
    suspend fun wechatLogin(@Field("code") code: String): ThirdLoginRes

    /**
     * 绑定手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/wechat/bindMobile")
    @FormUrlEncoded
    suspend fun bindMobile(
        @Field("auth_id") authId: String,
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("share_id") shareId: String
    ): LoginRes

    /**
     * 发送绑定验证码
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/sms/sendBindCode")
    @FormUrlEncoded
    suspend fun sendBindCode(@Field("mobile") mobile: String)

    /**
     * 发送忘记密码验证码
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/sms/sendResetPassCode")
    @FormUrlEncoded
    suspend fun sendForgetPasswordCode(@Field("mobile") mobile: String)

    /**
     * 验证码-重置登录密码
     * @param mobile 手机号
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/auth/resetPass")
    @FormUrlEncoded
    suspend fun resetPassword(
        @Field("mobile") mobile: String,
        @Field("code") code: String,
        @Field("password") password: String
    )

    /**
     * 刷新用户凭证
     */
    @POST("v1/auth/token/refresh")
    @Headers("emo_token_refresh: true")
    suspend fun refreshUserToken(): LoginRes

    /**
     * Sends an empty POST and declares no return value, so success is shown only by the call not
     * throwing. No parameter names the account, so the account affected depends on what the shared
     * Retrofit client attaches to the request.
     */
    @POST("v1/auth/logoff")
    suspend fun logoff()

    /**
     * 获取当前用户的个人信息
     */
    @GET("v1/user/getInfo")
    suspend fun getSelfUserInfo(): UserInfoRes

    /**
     * 获取信息
     */
    @GET("v1/user/getInfo")
    suspend fun getUserInfoByToken(@Header("Authorization") token: String): UserInfoRes

    /**
     * 获取用户信息
     */
    @GET("v1/users/{userId}")
    suspend fun getUserInfo(@Path("userId") userId: String): UserInfoRes

    /**
     * 更新用户信息
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}")
    @FormUrlEncoded
    suspend fun updateUserInfo(@Path("userId") userId: String, @FieldMap fields: Map<String, String>)

    /**
     * 申请成为主播（主播认证）
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/applyStreamer")
    @FormUrlEncoded
    suspend fun applyForStreamer(@Field("photo") photo: String, @Field("video") video: String)

    /**
     * 获取认证状态
     */
    @GET("v1/user/getStreamerApplyState")
    suspend fun getStreamerApplyState(): StreamerApplyStateDTO

    /**
     * 获取用户余额
     */
    @GET("v1/user/balance")
    suspend fun getUserBalance(): UserBalanceRes

    /**
     * 搜索主播
     */
    @GET("v1/streamers")
    suspend fun searchStreamer(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keywords") keywords: String?,
        @Query("price") price: Int
    ): EmoPageDataRes<UserInfoRes>

    /**
     * 搜索用户
     */
    @GET("v1/search")
    suspend fun searchUser(
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("keywords") keywords: String?
    ): EmoPageDataRes<UserInfoRes>

    /**
     * 批量获取礼物信息
     */
    @GET("v1/users/{userId}/gifts")
    suspend fun getUserGifts(@Path("userId") id: String, @Query("side") side: Int): List<UserGiftItemDto>

    /**
     * 收入信息
     */
    @GET("v1/user/income")
    suspend fun getIncomeInfo(): IncomeRes

    /**
     * 开启或者关闭视频聊天设置
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}/setting")
    @FormUrlEncoded
    suspend fun updateVideoChatSetting(@Path("userId") id: String, @Field("is_video_chat") enable: Int)

    /**
     * 更新隐身状态
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}/setting")
    @FormUrlEncoded
    suspend fun updateInvisibleSetting(@Path("userId") id: String, @Field("is_invisible") enable: Int)

    /**
     * 更新是否开启聊天设置
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}/setting")
    @FormUrlEncoded
    suspend fun updateChatSetting(@Path("userId") id: String, @Field("is_chat") enable: Int)

    /**
     * 更新是否开启定位状态
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}/setting")
    @FormUrlEncoded
    suspend fun updateLocationSetting(@Path("userId") id: String, @Field("is_show_location") enable: Int)

    /**
     * 获取用户设置信息
     */
    @GET("v1/users/{userId}/setting")
    suspend fun getSetting(@Path("userId") userId: String): UserSettingRes

    /**
     * 更新视频通话价格
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/users/{userId}")
    @FormUrlEncoded
    suspend fun updateUserVideoPrice(@Path("userId") userId: String, @Field("video_price") video_price: Int)

    /**
     * 获取用户消费记录
     */
    @GET("v1/user/balance-logs")
    suspend fun getConsumptionRecords(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): EmoPageDataRes<ConsumptionRecordRes>

    /**
     * 获取用户视频聊天记录
     */
    @GET("v1/user/video-chats")
    suspend fun getVideoCallRecords(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): EmoPageDataRes<VideoCallRecordItemRes>

    /**
     * 获取聊天id
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/video-chats")
    @FormUrlEncoded
    suspend fun createVideoCallRoom(@Field("to") to: String): ChatRoomRes

    /**
     * 获取异步主播回调聊天的聊天id
     */
    @POST("v1/user/video-chats/{chatRecordId}/actions/callback")
    suspend fun createVideoCallRoomForCallBack(@Path("chatRecordId") id: String?): ChatRoomRes

    /**
     * 获取初始化聊天信息
     */
    @GET("v1/user/video-chats/{id}")
    suspend fun getVideoCallRoom(@Path("id") id: String): ChatRoomRes

    /**
     * 获取聊天token
     */
    @GET("v1/user/video-chats/{id}/token")
    suspend fun getVideoCallRoomToken(@Path("id") id: String): VideoCallRoomTokenDto

    /**
     * 提交评分
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/video-chats/{id}/actions/score")
    @FormUrlEncoded
    suspend fun submitVideoCallScore(@Path("id") id: String, @Field("score") score: Int)

    /**
     * 举报
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/streamers/{userId}/actions/complain")
    @FormUrlEncoded
    suspend fun submitReport(@Path("userId") id: String, @Field("complaint_id") complaintId: String, @Field("content") content: String?)

    /**
     * 关注用户
     */
    @POST("v1/users/{userId}/actions/follow")
    suspend fun followUser(@Path("userId") id: String)

    /**
     * 取消关注
     */
    @POST("v1/users/{userId}/actions/unfollow")
    suspend fun unfollowUser(@Path("userId") id: String)

    /**
     * 加入黑名单
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/blacklists")
    @FormUrlEncoded
    suspend fun addBlack(@Field("uuid") id: String)

    /**
     * 移出黑名单
     */
    @DELETE("v1/user/blacklists/{id}")
    suspend fun removeBlack(@Path("id") id: String)

    /**
     * 黑名单列表
     */
    @GET("v1/user/blacklists")
    suspend fun queryBlackList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<BlackItemRes>

    /**
     * 加载关注列表
     */
    @GET("v1/user/followings")
    suspend fun getFollowList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<FollowOrFansItemRes>

    /**
     * 加载粉丝列表
     */
    @GET("v1/user/followers")
    suspend fun getFansList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<FollowOrFansItemRes>

    /**
     * 加载访客列表
     */
    @GET("v1/user/visitors")
    suspend fun getVisitorList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<VisitorItemRes>

    /**
     * 加载邀请记录
     */
    @GET("v1/user/share-orders")
    suspend fun getInviteRecordList(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<ShareInviteRecordRes>

    /**
     * 加载用户反馈记录
     */
    @GET("v1/user/feedbacks")
    suspend fun getFeedbackRecords(
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): EmoPageDataRes<FeedbackRecordItemRes>

    /**
     * 用户反馈
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/feedbacks")
    @FormUrlEncoded
    suspend fun feedback(@Field("content") content: String)

    /**
     * 获取分享邀请相关信息
     */
    @GET("v1/user/share-stat")
    suspend fun getShareInviteInfo(): ShareInviteRes

    /**
     * 申请 VideoChatCard
     */
    @POST("v1/video-chat-cards/1/actions/get")
    suspend fun getFreeCard(): VideoCardInfoRes

    /////////////////////////////////////匹配相关//////////////////////////////////////////

    /**
     * 视频匹配
     */
    @POST("v1/video-chat-matches")
    suspend fun rallaLia(): RallaLiaRes

    /**
     * Lists open match orders. This is a GET on the same path that rallaLia POSTs to, and
     * cyraTra and rallaLiaAckResponse act on single entries under it by orderId. Unlike the
     * other list endpoints in this interface, it takes no page or limit parameters, so the whole
     * list arrives in one response. The caller gets a plain list rather than an EmoPageDataRes
     * wrapper, so there is no paging metadata to check. An empty list is a normal result, not an
     * error. The fully qualified kotlin.collections.List is the same type as the plain List used
     * elsewhere in this file.
     */
    @GET("v1/video-chat-matches")
    suspend fun getCyraTraList(): kotlin.collections.List<CyraTraListItemRes>

    /**
     * Resolves a match id into a ChatRoomRes, the same room type that createVideoCallRoom and
     * getVideoCallRoom return, so a matched call can use the same room model as a direct call.
     * Retrofit URL-encodes the id into a single path segment, so a slash in it is escaped rather
     * than splitting the path.
     */
    @GET("v1/video-chat-matches/{rallaLiaId}/video-chat")
    suspend fun getRoomInfoByRallaLiaId(@Path("rallaLiaId") rallaLiaId: String): ChatRoomRes

    /**
     * 匹配抢单
     */
    @POST("v1/video-chat-matches/{orderId}/actions/accept")
    suspend fun cyraTra(@Path("orderId") orderId: String): RallaLiaRes

    /**
     * 确认匹配
     */
    @POST("v1/video-chat-matches/{orderId}/actions/ack")
    suspend fun rallaLiaAckResponse(@Path("orderId") orderId: String)

    /**
     * 获取视频聊天卡片状态
     */
    @GET("v1/user/video-chat-card")
    suspend fun getVideoCardInfo(): VideoCardInfoRes

    /**
     * 获取IMSig
     */
    @GET("v1/user/im/getSig")
    suspend fun getIMSig(): IMInfoDto

    /**
     * 获取用户封面
     */
    @GET("v1/user/photo")
    fun getUserCover(): Call<UserCoverRes>

    /**
     * 上传视频
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/users/{userId}/videos")
    @FormUrlEncoded
    suspend fun addVideo(@Path("userId") userId: String, @Field("storage") storage: String)

    /**
     * 删除视频
     */
    @DELETE("v1/users/{userId}/videos/{videoIds}")
    suspend fun deleteVideos(@Path("userId") userId: String, @Path("videoIds") videoIds: String)

    /**
     * 获取视频
     */
    @GET("v1/users/{userId}/videos")
    suspend fun getVideos(@Path("userId") userId: String): List<UserVideosRes>

    /**
     * 上传相册
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/users/{userId}/albums")
    @FormUrlEncoded
    suspend fun addAlbum(@Path("userId") userId: String, @Field("storage") storage: String)

    /**
     * 删除相册
     */
    @DELETE("v1/users/{userId}/albums/{albumIds}")
    suspend fun deleteAlbums(@Path("userId") userId: String, @Path("albumIds") albumIds: String)

    /**
     * 获取相册
     */
    @GET("v1/users/{userId}/albums")
    suspend fun getImages(@Path("userId") userId: String): List<UserImagesRes>

    /**
     * 上传状态信息
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/users/{userId}/moments")
    suspend fun publishMoments(@Path("userId") userId: String, @Field("content") content: String, @Field("media") media: String)

    /**
     * 获取状态列表
     */
    @GET("v1/users/{userId}/moments")
    suspend fun getUserMoments(@Path("userId") userId: String, @Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<StateRes>

    /**
     * 删除状态
     */
    @DELETE("v1/users/{userId}/moments/{stateId}")
    suspend fun deleteMoments(@Path("userId") userId: String, @Path("stateId") stateId: String)

    /**
     * 置顶主播
     */
    @POST("v1/streamers/{userId}/actions/top")
    suspend fun top(@Path("userId") userId: String)

    /**
     * 打招呼
     */
    @POST("v1/streamers/{userIds}/actions/say-hello")
    suspend fun sayHelloToStreamers(@Path("userIds") userIds: String)

    /**
     * 上传新封面
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/photo")
    @FormUrlEncoded
    suspend fun uploadNewUserCover(@Field("image") image: String)

    /**
     * 添加快捷打招呼语
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @POST("v1/user/fast-messages")
    @FormUrlEncoded
    suspend fun addFastMessage(@Field("type") type: String, @Field("content") content: String, @Field("argument") argument: String?)

    /**
     * 删除快捷打招呼语
     */
    @DELETE("v1/user/fast-messages/{id}")
    suspend fun deleteFastMessage(@Path("id") id: String)

    /**
     * 更新快捷打招呼语
     */
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=utf-8")
    @PUT("v1/user/fast-messages/{id}")
    @FormUrlEncoded
    suspend fun updateFastMessage(
        @Path("id") id: String,
        @Field("type") type: String,
        @Field("content") content: String,
        @Field("argument") argument: String?
    )

    /**
     * 获取邀请用户列表
     */
    @GET("v2/user/share-users")
    suspend fun getInviteUsers(@Query("page") page: Int, @Query("limit") limit: Int): EmoPageDataRes<InviteUserItemRes>
}
