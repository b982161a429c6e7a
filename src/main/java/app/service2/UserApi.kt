/*
 * Declares the user-side remote calls as suspend functions. They cover sign-up, password reset and
 * several login paths, profile and media edits, social lists, video call rooms, greetings, the
 * blacklist, reports and settings. The login calls return a String paired with the user's info. A
 * WeChat login can declare a bind-phone exception, and bindMobile then takes the third-party
 * token. AppApi inherits this interface alongside MainApi, and it overloads MainApi's getSetting
 * and getGiftList.
 */
package app.service2

import com.hh.emo.lib.res.chat.ChatRoomResDto
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import com.hh.emo.lib.res.user.BlackItemDto
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.hh.emo.lib.res.user.IMInfoDto
import com.hh.emo.lib.res.user.IncomeResDto
import com.hh.emo.lib.res.user.InviteUserItemResDto
import com.hh.emo.lib.res.user.PostStateMediaReqDto
import com.hh.emo.lib.res.user.RegisterAwardResDto
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.hh.emo.lib.res.user.SayHelloTextDto
import com.hh.emo.lib.res.user.SayHelloVoiceArgumentDto
import com.hh.emo.lib.res.user.SayHelloVoiceDto
import com.hh.emo.lib.res.user.ShareInviteRecordResDto
import com.hh.emo.lib.res.user.ShareInviteResDto
import com.hh.emo.lib.res.user.StreamerApplyStateDTO
import com.hh.emo.lib.res.user.ThirdLoginBindPhoneException
import com.hh.emo.lib.res.user.UserBalanceResDto
import com.hh.emo.lib.res.user.UserCoverResDto
import com.hh.emo.lib.res.user.UserGiftItemDto
import com.hh.emo.lib.res.user.UserImagesDto
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.UserSettingDto
import com.hh.emo.lib.res.user.UserVideosDto
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.hh.emo.lib.res.user.VideoCardInfoResDto
import com.hh.emo.lib.res.user.VisitorItemResDto
import feedback.FeedbackRecord
import feedback.Gender

/**
 * Every member is a suspend function, so it must be called from a coroutine.
 */
interface UserApi {
    suspend fun sendRegCode(mobile: String): Unit

    @Throws(RuntimeException::class)
    suspend fun register(mobile: String, code: String, password: String, shareUserId: String?): Unit

    suspend fun sendForgetPasswordCode(phone: String): Unit

    suspend fun resetPassword(phone: String, code: String, password: String): Unit

    suspend fun getFeedbackRecords(page: Int, size: Int): List<FeedbackRecord>

    suspend fun getIMSig(): IMInfoDto

    /**
     * Also records the user's follow state in UserFollowCache.
     */
    suspend fun getUserInfo(userId: String): UserInfoResDto

    suspend fun getAnchorPermissions(userId: String): List<AnchorPermissionsItemResDto>

    /**
     * Overloads MainApi.getSetting() inside AppApi. This form takes the user's id.
     */
    suspend fun getSetting(userId: String): UserSettingDto

    /**
     * isGetRegisterAward and getRegisterAward share the RegisterAwardResDto result type.
     */
    suspend fun isGetRegisterAward(): RegisterAwardResDto

    suspend fun getRegisterAward(): RegisterAwardResDto

    suspend fun getShareInviteInfo(): ShareInviteResDto

    /**
     * token is nullable, yet the result is a non-null UserInfoResDto, so a failure can only
     * surface as an exception.
     */
    suspend fun getSelfUserInfo(token: String?): UserInfoResDto

    suspend fun getInviteUserList(page: Int, pageSize: Int): List<InviteUserItemResDto>

    suspend fun top(userId: String): Unit

    suspend fun getInviteRecordList(page: Int, size: Int): List<ShareInviteRecordResDto>

    suspend fun sendLoginCode(mobile: String): Unit

    suspend fun sendBindCode(mobile: String): Unit

    /**
     * Like loginByPassword, quickLogin and bindMobile, this returns a Pair of a String and the
     * user's info. shareUserId is nullable.
     */
    suspend fun loginByCheckCode(
        mobile: String,
        code: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto>

    suspend fun loginByPassword(mobile: String, password: String): Pair<String, UserInfoResDto>

    /**
     * ydToken and accessCode are required non-null strings. shareUserId is optional, as in
     * loginByCheckCode.
     */
    suspend fun quickLogin(
        ydToken: String,
        accessCode: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto>

    /**
     * The declared ThirdLoginBindPhoneException is not enforced in Kotlin, so callers must catch
     * it themselves before they go on to bindMobile.
     */
    @Throws(ThirdLoginBindPhoneException::class)
    suspend fun wechatLogin(code: String): Pair<String, UserInfoResDto>

    /**
     * Binds a phone to the account that a third-party login ([token]) created.
     */
    suspend fun bindMobile(
        token: String,
        phone: String,
        checkCode: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto>

    suspend fun getStreamerApplyState(): StreamerApplyStateDTO

    /**
     * Takes two URL strings rather than file data, so the head image and video must already be
     * reachable at those URLs.
     */
    suspend fun applyForStreamer(headUrl: String, videoUrl: String): Unit

    suspend fun getUserBalance(): UserBalanceResDto

    /**
     * The cover result is nullable, so callers must handle a user with no cover.
     */
    suspend fun getUserCover(): UserCoverResDto?

    /**
     * price is the video price filter that the streamer search sends with the keyword.
     */
    suspend fun searchStreamer(
        page: Int,
        size: Int,
        keyword: String?,
        price: Int
    ): List<UserInfoResDto>

    /**
     * keyword is nullable here and in searchStreamer, and size pairs with page as in the other
     * list calls.
     */
    suspend fun searchUser(page: Int, size: Int, keyword: String?): List<UserInfoResDto>

    /**
     * page and size go out as given. Nothing at this level checks for zero or negative values.
     */
    suspend fun getVisitorList(page: Int, size: Int): List<VisitorItemResDto>

    suspend fun getFollowList(page: Int, size: Int): List<FollowOrFansItemResDto>

    suspend fun getFansList(page: Int, size: Int): List<FollowOrFansItemResDto>

    suspend fun postStates(
        userId: String,
        content: String,
        mediaList: List<PostStateMediaReqDto>
    ): Unit

    /**
     * Overloads MainApi.getGiftList() inside AppApi: the gifts that user uid sent or received.
     */
    suspend fun getGiftList(
        uid: String,
        direction: VideoCallDirection
    ): List<UserGiftItemDto>

    suspend fun getUserMoments(userId: String, page: Int, pageSize: Int): List<StateDto>

    suspend fun deleteMoments(userId: String, momentId: String): Unit

    suspend fun deleteImages(userId: String, imgIds: List<String>): Unit

    suspend fun deleteVideos(userId: String, list: List<String>): Unit

    /**
     * score is a plain Int, and this interface does not check its range.
     */
    suspend fun submitVideoCallScore(recordId: String, score: Int): Unit

    suspend fun cyraTra(orderId: String): String

    suspend fun getCyraTraList(): List<CyraTraListItemResDto>

    /**
     * Returns the same nullable VideoCardInfoResDto as getVideoCardInfo, so callers must handle
     * null from both.
     */
    suspend fun getFreeCard(): VideoCardInfoResDto?

    suspend fun getImages(userId: String): List<UserImagesDto>

    suspend fun uploadImages(userId: String, list: List<String>): Unit

    suspend fun getVideos(userId: String): List<UserVideosDto>

    suspend fun uploadVideos(userId: String, list: List<String>): Unit

    suspend fun uploadNewUserCover(pic: String): Unit

    suspend fun getVideoCardInfo(): VideoCardInfoResDto?

    suspend fun getConsumptionRecords(page: Int, size: Int): List<ConsumptionRecordResDto>

    suspend fun getVideoCallRecordList(page: Int, pageSize: Int): List<VideoCallRecordItemResDto>

    suspend fun getVideoCallRoom(inviteId: String): ChatRoomResDto

    suspend fun getVideoCallRoomToken(inviteId: String): String

    /**
     * The three room lookups above are all keyed by inviteId. This one returns
     * ChatRoomWithTokenDto, the same type that both createVideoCallRoom calls return.
     */
    suspend fun getVideoCallRoomWithToken(inviteId: String): ChatRoomWithTokenDto

    suspend fun getIncomeInfo(): IncomeResDto

    suspend fun queryBlackList(page: Int, size: Int): List<BlackItemDto>

    /**
     * removeBlack takes an id, while addBlack takes a userId. Check which value BlackItemDto
     * carries before passing it here.
     */
    suspend fun removeBlack(id: String): Unit

    suspend fun addBlack(userId: String): Unit

    suspend fun getVoiceHelloList(id: String): List<SayHelloVoiceDto>

    suspend fun getTextHelloList(id: String): List<SayHelloTextDto>

    suspend fun deleteHello(id: String): Unit

    suspend fun updateUserAvatar(userId: String, avatar: String): Unit

    suspend fun updateUserVideoPrice(userId: String, price: Int): Unit

    suspend fun updateUserSex(userId: String, gender: Gender): Unit

    suspend fun updateUserNickname(userId: String, nickname: String): Unit

    /**
     * birthday is in milliseconds; the server receives seconds.
     */
    suspend fun updateUserBirthday(userId: String, birthday: Long): Unit

    suspend fun updateUserDesc(userId: String, desc: String): Unit

    suspend fun addTextHello(text: String): Unit

    suspend fun updateTextHello(id: String, content: String): Unit

    suspend fun addVoiceHello(voice: String, argument: SayHelloVoiceArgumentDto): Unit

    suspend fun updateVoiceHello(id: String, voice: String, argument: SayHelloVoiceArgumentDto): Unit

    /**
     * reportType is the reported user's id, reportExecuteId the chosen complaint item's id.
     */
    suspend fun submitReport(
        reportType: String,
        reportExecuteId: String,
        content: String?
    ): Unit

    /**
     * Takes a list of accounts, unlike PayApi.sayHelloToNewUse, which takes a single id.
     */
    suspend fun sayHello(accounts: List<String>): Unit

    /**
     * Each of the four setting switches takes the user's id and a Boolean enabled flag.
     */
    suspend fun updateSettingForVideoChat(userId: String, enabled: Boolean): Unit

    suspend fun updateSettingForShowLocation(userId: String, enabled: Boolean): Unit

    suspend fun updateSettingForChat(userId: String, enabled: Boolean): Unit

    suspend fun updateSettingForInvisibility(userId: String, enabled: Boolean): Unit

    suspend fun canSayHello(userId: String): Boolean

    suspend fun createVideoCallRoom(userId: String): ChatRoomWithTokenDto

    suspend fun createVideoCallRoomForCallBack(id: String): ChatRoomWithTokenDto

    /**
     * rallaLia returns a String. rallaLiaAckResponse takes an orderId, and getRoomInfoByRallaLiaId
     * takes a matchId.
     */
    suspend fun rallaLia(): String

    suspend fun rallaLiaAckResponse(orderId: String): Unit

    suspend fun getRoomInfoByRallaLiaId(matchId: String): ChatRoomWithTokenDto

    /**
     * Returns a String here, whereas UserService.refreshUserToken returns Unit.
     */
    suspend fun refreshUserToken(): String

    suspend fun feedback(content: String): Unit

    suspend fun followUser(userId: String): Unit

    suspend fun unfollowUser(userId: String): Unit

    /**
     * Returns Unit, so a failed logoff can show up, if at all, only as a thrown exception.
     */
    suspend fun logoff(): Unit
}
