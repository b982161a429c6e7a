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
 * Account, profile, media, call-room and social calls. Every member suspends.
 */
interface UserApi {
    suspend fun sendRegCode(mobile: String): Unit

    @Throws(RuntimeException::class)
    suspend fun register(mobile: String, code: String, password: String, androidId: String): Unit

    suspend fun sendForgetPasswordCode(mobile: String): Unit

    suspend fun resetPassword(mobile: String, newPassword: String, code: String): Unit

    suspend fun getFeedbackRecords(page: Int, status: Int): List<FeedbackRecord>

    suspend fun getIMSig(): IMInfoDto

    /**
     * Both the argument and the result may be null, so callers must handle a missing user info.
     */
    suspend fun getUserInfo(other: String?): UserInfoResDto?

    suspend fun getAnchorPermissions(other: String?): List<AnchorPermissionsItemResDto>

    /**
     * Overloads MainApi.getSetting() inside AppApi. This form takes other and may return null.
     */
    suspend fun getSetting(other: String?): UserSettingDto?

    suspend fun isGetRegisterAward(): RegisterAwardResDto

    suspend fun getRegisterAward(): RegisterAwardResDto

    suspend fun getShareInviteInfo(): ShareInviteResDto

    suspend fun getSelfUserInfo(other: String?): UserInfoResDto?

    suspend fun getInviteUserList(status: Int, page: Int): List<InviteUserItemResDto>

    suspend fun top(id: String): Unit

    suspend fun getInviteRecordList(status: Int, page: Int): List<ShareInviteRecordResDto>

    suspend fun sendLoginCode(mobile: String): Unit

    suspend fun sendBindCode(mobile: String): Unit

    /**
     * All login calls return a Pair with a String first and the user info second.
     */
    suspend fun loginByCheckCode(
        mobile: String,
        code: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto>

    suspend fun loginByPassword(mobile: String, password: String): Pair<String, UserInfoResDto>

    suspend fun quickLogin(
        ydToken: String,
        accessCode: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto>

    /**
     * Kotlin does not force a catch for the declared ThirdLoginBindPhoneException, so callers must
     * handle it deliberately.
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

    suspend fun applyForStreamer(realName: String, idNo: String): Unit

    suspend fun getUserBalance(): UserBalanceResDto

    suspend fun getUserCover(): UserCoverResDto

    /**
     * content is an Int here but a String? in searchUser, so the two searches take different
     * argument types.
     */
    suspend fun searchStreamer(
        page: Int,
        status: Int,
        index: String?,
        content: Int
    ): List<UserInfoResDto>

    suspend fun searchUser(page: Int, size: Int, content: String?): List<UserInfoResDto>

    suspend fun getVisitorList(page: Int, status: Int): List<VisitorItemResDto>

    suspend fun getFollowList(): List<FollowOrFansItemResDto>

    suspend fun getFansList(): List<FollowOrFansItemResDto>

    suspend fun postStates(
        id: String,
        title: String,
        definition: List<PostStateMediaReqDto>
    ): Unit

    /**
     * Overloads MainApi.getGiftList() inside AppApi. other is nullable.
     */
    suspend fun getGiftList(
        id: String,
        other: VideoCallDirection?
    ): List<UserGiftItemDto>

    suspend fun getUserMoments(other: String?, page: Int, status: Int): List<StateDto>

    suspend fun deleteMoments(id: String, mid: String): Unit

    suspend fun deleteImages(mid: String, mids: List<String>): Unit

    suspend fun deleteVideos(mid: String, mids: List<String>): Unit

    suspend fun submitVideoCallScore(id: String, other: Int): Unit

    suspend fun cyraTra(id: String): String

    suspend fun getCyraTraList(): List<CyraTraListItemResDto>

    suspend fun getFreeCard(): VideoCardInfoResDto

    suspend fun getImages(id: String): List<UserImagesDto>

    suspend fun uploadImages(mid: String, pic: List<String>): Unit

    suspend fun getVideos(id: String): List<UserVideosDto>

    suspend fun uploadVideos(mid: String, video: List<String>): Unit

    suspend fun uploadNewUserCover(pic: String): Unit

    suspend fun getVideoCardInfo(): VideoCardInfoResDto

    suspend fun getConsumptionRecords(page: Int, status: Int): List<ConsumptionRecordResDto>

    suspend fun getVideoCallRecordList(page: Int, status: Int): List<VideoCallRecordItemResDto>

    /**
     * The next three calls take the same inviteId and return the room, the token alone, or both
     * together.
     */
    suspend fun getVideoCallRoom(inviteId: String): ChatRoomResDto

    suspend fun getVideoCallRoomToken(inviteId: String): String

    suspend fun getVideoCallRoomWithToken(inviteId: String): ChatRoomWithTokenDto

    suspend fun getIncomeInfo(): IncomeResDto

    suspend fun queryBlackList(page: Int, size: Int): List<BlackItemDto>

    suspend fun removeBlack(id: String): Unit

    suspend fun addBlack(id: String): Unit

    suspend fun getVoiceHelloList(id: String): List<SayHelloVoiceDto>

    suspend fun getTextHelloList(id: String): List<SayHelloTextDto>

    suspend fun deleteHello(id: String): Unit

    suspend fun updateUserAvatar(uid: String, avatar: String): Unit

    suspend fun updateUserVideoPrice(id: String, price: Int): Unit

    suspend fun updateUserSex(id: String, status: Gender): Unit

    suspend fun updateUserNickname(id: String, nickname: String): Unit

    /**
     * birthday is a Long here, unlike the String taken by bindMobile.
     */
    suspend fun updateUserBirthday(id: String, birthday: Long): Unit

    suspend fun updateUserDesc(id: String, desc: String): Unit

    suspend fun addTextHello(text: String): Unit

    suspend fun updateTextHello(id: String, text: String): Unit

    suspend fun addVoiceHello(id: String, other: SayHelloVoiceArgumentDto): Unit

    suspend fun updateVoiceHello(id: String, voice: String, other: SayHelloVoiceArgumentDto): Unit

    suspend fun submitReport(
        id: String,
        reason: String,
        content: String?
    ): Unit

    suspend fun sayHello(accounts: List<String>): Unit

    suspend fun updateSettingForVideoChat(id: String, switch: Boolean): Unit

    suspend fun updateSettingForShowLocation(id: String, position: Boolean): Unit

    suspend fun updateSettingForChat(id: String, status: Boolean): Unit

    suspend fun updateSettingForInvisibility(id: String, status: Boolean): Unit

    suspend fun canSayHello(id: String): Boolean

    suspend fun createVideoCallRoom(id: String): ChatRoomWithTokenDto

    suspend fun createVideoCallRoomForCallBack(id: String): ChatRoomWithTokenDto

    suspend fun rallaLia(): String

    suspend fun rallaLiaAckResponse(id: String): Unit

    suspend fun getRoomInfoByRallaLiaId(id: String): ChatRoomWithTokenDto

    suspend fun refreshUserToken(): String

    suspend fun feedback(content: String?): Unit

    /**
     * id is nullable here but not in unfollowUser, so only following accepts null.
     */
    suspend fun followUser(id: String?): Unit

    suspend fun unfollowUser(id: String): Unit

    suspend fun logoff(): Unit
}
