/*
 * Adapts the app-level UserApi interface onto the network client reached through
 * UserApiHolder.userApi, turning raw responses into the res DTOs the rest of the app uses. Most
 * methods make one client call and then map it field by field. The common conversions are second
 * timestamps multiplied by 1000 into milliseconds, booleans sent as 1 or 0, and id lists either
 * joined with commas or encoded as JSON arrays. Each login flow first obtains a token and then
 * loads the profile through getSelfUserInfo(token). Each video-call room method first loads a room
 * and then asks for a token for that room's id. Follow and fan lists and single-user loads write
 * subscription state into the shared UserFollowCache.
 */
package api

import app.util2.UserFollowCache

import com.google.gson.Gson

import com.hh.emo.lib.res.chat.ChatRoomResDto
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.user.AnchorPermissionsItemResDto
import com.hh.emo.lib.res.user.BlackItemDto
import com.hh.emo.lib.res.user.ConsumptionRecordResDto
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.hh.emo.lib.res.user.GiftConsumptionRecordResDto
import com.hh.emo.lib.res.user.IMInfoDto
import com.hh.emo.lib.res.user.IncomeResDto
import com.hh.emo.lib.res.user.InviteUserItemResDto
import com.hh.emo.lib.res.user.NormalConsumptionRecordResDto
import com.hh.emo.lib.res.user.PostStateMediaArgumentReq
import com.hh.emo.lib.res.user.PostStateMediaReq
import com.hh.emo.lib.res.user.PostStateMediaReqDto
import feedback.MediaType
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
import com.hh.emo.lib.res.user.VideoCallConsumptionRecordResDto
import com.hh.emo.lib.res.user.VideoCallRecordItemResDto
import com.hh.emo.lib.res.user.VideoCardInfoResDto
import com.hh.emo.lib.res.user.VisitorItemResDto
import com.hh.emo.lib.res.user.VisitorObscureUserResDto

import com.xiaojinzi.support.ktx.n_2

import mapper.toFollowOrFansItemDto
import mapper.toCyraTraDto
import mapper.toVideoCardInfoDto

import feedback.FeedbackRecord
import feedback.Gender

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlin.math.roundToInt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import json.toJson
import mapper.toUserInfoResDto

import mapper.toChatRoomWithTokenDto
import mapper.toStateDto

import app.api.UserApiHolder

import app.service2.UserApi
import app.service2.VideoCallDirection

/**
 * Holds no fields. Each override reads UserApiHolder.userApi when it runs, except getUserCover,
 * which goes through a UserCoverFetcher instead. No method catches exceptions, so every failure
 * from the client reaches the caller.
 */
internal class UserApiImpl : UserApi {
    override suspend fun addBlack(userId: String) {
        return UserApiHolder.userApi.addBlack(
            id = userId,
        )
    }

    /**
     * The type string selects the kind of fast message. Text messages send a null argument, while
     * addVoiceHello and updateVoiceHello send their SayHelloVoiceArgumentDto serialized to a JSON
     * string with toJson.
     */
    override suspend fun addTextHello(text: String) {
        return UserApiHolder.userApi.addFastMessage(
            type = "text",
            content = text,
            argument = null,
        )
    }

    override suspend fun addVoiceHello(voice: String, argument: SayHelloVoiceArgumentDto) {
        return UserApiHolder.userApi.addFastMessage(
            type = "voice",
            content = voice,
            argument = argument.toJson(),
        )
    }

    override suspend fun applyForStreamer(headUrl: String, videoUrl: String) {
        return UserApiHolder.userApi.applyForStreamer(
            photo = headUrl,
            video = videoUrl,
        )
    }

    /**
     * The token is the authId of ThirdLoginBindPhoneException raised by wechatLogin. Like the other
     * logins, the token is returned only after the profile fetch succeeds.
     */
    override suspend fun bindMobile(
        token: String,
        phone: String,
        checkCode: String,
        shareUserId: String?,
    ): Pair<String, UserInfoResDto> {
        // A null shareUserId becomes an empty string through orEmpty, so the shareId parameter
        // never receives null.
        val loginRes = UserApiHolder.userApi.bindMobile(
            authId = token,
            mobile = phone,
            code = checkCode,
            shareId = shareUserId.orEmpty(),
        )

        val token = loginRes.token

        val user = getSelfUserInfo(token)

        return Pair(token, user)
    }

    /**
     * Of the whole response, only the say_hello flag is returned.
     */
    override suspend fun canSayHello(userId: String): Boolean =
        UserApiHolder.userApi.canSayHello(
            userId = userId,
        ).say_hello

    /**
     * Two requests run in sequence: one creates the room for the target user, and the next asks
     * for a token using the new room's id. If the token request throws, the room has already been
     * created but nothing is returned. toChatRoomWithTokenDto combines the room and the token
     * string into one result.
     */
    override suspend fun createVideoCallRoom(userId: String): ChatRoomWithTokenDto {
        val chatRoom = UserApiHolder.userApi.createVideoCallRoom(
            to = userId,
        )

        val videoCallRoomToken = UserApiHolder.userApi.getVideoCallRoomToken(
            id = chatRoom.id
        )

        return chatRoom.toChatRoomWithTokenDto(token = videoCallRoomToken.token)
    }

    /**
     * Follows the same room-then-token sequence as createVideoCallRoom. Only the first request
     * differs: it builds the room from an existing id for a call-back.
     */
    override suspend fun createVideoCallRoomForCallBack(id: String): ChatRoomWithTokenDto {
        val chatRoom = UserApiHolder.userApi.createVideoCallRoomForCallBack(
            id = id,
        )

        val videoCallRoomToken = UserApiHolder.userApi.getVideoCallRoomToken(
            id = chatRoom.id
        )

        return chatRoom.toChatRoomWithTokenDto(token = videoCallRoomToken.token)
    }

    override suspend fun deleteHello(id: String) {
        return UserApiHolder.userApi.deleteFastMessage(
            id = id,
        )
    }

    /**
     * Ids are joined with commas, so ["3","7"] is sent as "3,7". Uploads, by contrast, encode
     * their lists as JSON arrays.
     */
    override suspend fun deleteImages(userId: String, imgIds: List<String>) {
        return UserApiHolder.userApi.deleteAlbums(
            userId = userId,
            albumIds = imgIds.joinToString(","),
        )
    }

    override suspend fun deleteMoments(userId: String, momentId: String) {
        return UserApiHolder.userApi.deleteMoments(
            userId = userId,
            stateId = momentId,
        )
    }

    override suspend fun deleteVideos(userId: String, list: List<String>) {
        return UserApiHolder.userApi.deleteVideos(
            userId = userId,
            videoIds = list.joinToString(","),
        )
    }

    override suspend fun feedback(content: String) {
        return UserApiHolder.userApi.feedback(
            content = content,
        )
    }

    override suspend fun followUser(userId: String) {
        return UserApiHolder.userApi.followUser(
            id = userId,
        )
    }

    /**
     * Copies name, logo, code and description one to one into the res DTO.
     */
    override suspend fun getAnchorPermissions(userId: String): List<AnchorPermissionsItemResDto> =
        UserApiHolder.userApi.getAnchorPermissions(
            userId = userId,
        ).map {
            AnchorPermissionsItemResDto(
                name = it.name,
                logo = it.logo,
                code = it.code,
                description = it.description,
            )
        }

    /**
     * size is sent as limit. Each entry in the response's data becomes one of three
     * ConsumptionRecordResDto subtypes, chosen by which nested object it carries.
     */
    override suspend fun getConsumptionRecords(page: Int, size: Int): List<ConsumptionRecordResDto> {
        return UserApiHolder.userApi.getConsumptionRecords(
            page = page,
            limit = size,
        ).let {
            it.data.map {
                // Spending is made negative. A balance_total of 50 with side "decr" gives -50, and
                // any other side value keeps 50.
                val balance = if (it.side == "decr") -it.balance_total else it.balance_total
                // Server times are in seconds, so multiplying by 1000 gives milliseconds: 60
                // becomes 60000. The nested pickup_at, hangup_at and created_at values are scaled
                // the same way below.
                val createdAt = it.created_at.times(1000L)
                SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date(createdAt))
                // Branches are tested in order. A record with both videochat and gift data
                // therefore becomes a video-call record, and one with neither becomes a plain
                // record.
                val result = when {
                    it.videochat != null -> {
                        // The nested object is read by key with ?. chaining, so an absent key or
                        // an absent user object leaves that field null. The user object is looked
                        // up again for each of uuid, avatar and nickname.
                        val recordRes = it.videochat
                        VideoCallConsumptionRecordResDto(
                            title = it.title,
                            description = it.description,
                            value = balance,
                            time = createdAt,
                            videoDesc = recordRes["text"]?.asString,
                            videoCreateTime = recordRes["pickup_at"]?.asLong?.let { it.times(1000L) },
                            videoEndTime = recordRes["hangup_at"]?.asLong?.let { it.times(1000L) },
                            videoTargetUserId = recordRes["user"]?.asJsonObject?.get("uuid")?.asString,
                            videoTargetUserIcon = recordRes["user"]?.asJsonObject?.get("avatar")?.asString,
                            videoTargetUserName = recordRes["user"]?.asJsonObject?.get("nickname")?.asString,
                        )
                    }
                    // Gift records take their time from created_at and read the same nested user
                    // keys as video-call records, but they have no pickup or hangup times.
                    it.gift != null -> {
                        val recordRes = it.gift
                        GiftConsumptionRecordResDto(
                            title = it.title,
                            description = it.description,
                            value = balance,
                            time = createdAt,
                            giftDesc = recordRes["text"]?.asString,
                            giftSendTime = recordRes["created_at"]?.asLong?.let { it.times(1000L) },
                            giftTargetUserId = recordRes["user"]?.asJsonObject?.get("uuid")?.asString,
                            giftTargetUserIcon = recordRes["user"]?.asJsonObject?.get("avatar")?.asString,
                            giftTargetUserName = recordRes["user"]?.asJsonObject?.get("nickname")?.asString,
                        )
                    }
                    else -> {
                        // A plain record carries only the title, description, signed value and
                        // scaled time.
                        NormalConsumptionRecordResDto(
                            title = it.title,
                            description = it.description,
                            value = balance,
                            time = createdAt,
                        )
                    }
                }
                result
            }
        }
    }

    /**
     * The cache write sits in also, so it runs only after the request and the mapping have
     * succeeded. Each entry stores that user's isSubscribed under its userId, and an empty page
     * writes nothing.
     */
    override suspend fun getFansList(page: Int, size: Int): List<FollowOrFansItemResDto> {
        return UserApiHolder.userApi.getFansList(page = page, limit = size).data.map {
            it.toFollowOrFansItemDto()
        }.also {
            // 如果有刷新 关注或者粉丝列表 则更新用户的关注或者取消关注
            UserFollowCache.putFollowValues(
                list = it.map {
                    Pair(
                        first = it.user.userId,
                        second = it.user.isSubscribed
                    )
                }
            )
        }
    }

    /**
     * Both times are scaled from seconds to milliseconds. A null replied_at stays null, marking
     * feedback that has no reply time.
     */
    override suspend fun getFeedbackRecords(page: Int, size: Int): List<FeedbackRecord> =
        UserApiHolder.userApi.getFeedbackRecords(
            page = page,
            limit = size,
        ).data.map {
            FeedbackRecord(
                id = it.id,
                content = it.content,
                reply = it.reply,
                repliedAt = it.replied_at?.times(1000L),
                createdAt = it.created_at.times(1000L)
            )
        }

    /**
     * Writes to the same UserFollowCache as getFansList. For a user who appears in both lists,
     * whichever list loaded last sets the cached value.
     */
    override suspend fun getFollowList(page: Int, size: Int): List<FollowOrFansItemResDto> {
        return UserApiHolder.userApi.getFollowList(page = page, limit = size).data.map {
            it.toFollowOrFansItemDto()
        }.also {
            // 如果有刷新 关注或者粉丝列表 则更新用户的关注或者取消关注
            UserFollowCache.putFollowValues(
                list = it.map {
                    Pair(
                        first = it.user.userId,
                        second = it.user.isSubscribed
                    )
                }
            )
        }
    }

    /**
     * A null response from the client gives null instead of a mapped card. getVideoCardInfo
     * behaves the same way.
     */
    override suspend fun getFreeCard(): VideoCardInfoResDto? =
        UserApiHolder.userApi.getFreeCard()?.toVideoCardInfoDto()

    override suspend fun getGiftList(
        uid: String,
        direction: VideoCallDirection
    ): List<UserGiftItemDto> {
        // The when is used as a value, so adding a VideoCallDirection entry fails to compile until
        // it gets a number here. Send maps to 2 and Received maps to 1.
        val userIdentity = when(direction) {
            VideoCallDirection.Send -> {
                2
            }
            VideoCallDirection.Received -> {
                1
            }
        }
        // The client's gift list is returned as is, with no mapping.
        return UserApiHolder.userApi.getUserGifts(
            id = uid,
            side = userIdentity,
        )
    }

    override suspend fun getIMSig(): IMInfoDto =
        UserApiHolder.userApi.getIMSig()

    /**
     * A null list from the client becomes an empty list, so callers never receive null. getVideos
     * does the same.
     */
    override suspend fun getImages(userId: String): List<UserImagesDto> =
        UserApiHolder.userApi.getImages(
            userId = userId,
        )?.map {
            UserImagesDto(
                id = it.id,
                storage = it.storage,
            )
        } ?: emptyList()

    override suspend fun getIncomeInfo(): IncomeResDto =
        UserApiHolder.userApi.getIncomeInfo().let {
            IncomeResDto(
                week = it.week,
                month = it.month,
            )
        }

    /**
     * created_at stays null when it is missing and is scaled to milliseconds otherwise. The nested
     * user goes through toUserInfoResDto.
     */
    override suspend fun getInviteRecordList(page: Int, size: Int): List<ShareInviteRecordResDto> =
        UserApiHolder.userApi.getInviteRecordList(
            page = page,
            limit = size,
        ).data.map {
            ShareInviteRecordResDto(
                id = it.id,
                user = it.user.toUserInfoResDto(),
                reward = it.reward,
                arrived = it.arrived,
                created_at = it.created_at?.times(1000L)
            )
        }

    override suspend fun getInviteUserList(page: Int, pageSize: Int): List<InviteUserItemResDto> =
        UserApiHolder.userApi.getInviteUsers(
            page = page,
            limit = pageSize,
        ).data.map {
            InviteUserItemResDto(
                user = it.user.toUserInfoResDto(),
                amount = it.amount,
            )
        }

    /**
     * getRegisterAward and isGetRegisterAward call different endpoints, but both copy is_received
     * and award into the same RegisterAwardResDto.
     */
    override suspend fun getRegisterAward(): RegisterAwardResDto =
        UserApiHolder.userApi.getRegisterAward().let {
            RegisterAwardResDto(
                isReceived = it.is_received,
                award = it.award
            )
        }

    override suspend fun getCyraTraList(): List<CyraTraListItemResDto> =
        UserApiHolder.userApi.getCyraTraList().map {
            it.toCyraTraDto()
        }

    /**
     * Uses the same room-then-token sequence as createVideoCallRoom, starting from the match id,
     * which is sent as rallaLiaId.
     */
    override suspend fun getRoomInfoByRallaLiaId(matchId: String): ChatRoomWithTokenDto {
        val chatRoom = UserApiHolder.userApi.getRoomInfoByRallaLiaId(
            rallaLiaId = matchId,
        )

        val videoCallRoomToken = UserApiHolder.userApi.getVideoCallRoomToken(
            id = chatRoom.id
        )

        return chatRoom.toChatRoomWithTokenDto(token = videoCallRoomToken.token)
    }

    /**
     * With a null token, the plain self-info endpoint is called. Otherwise the given token is sent
     * with a Bearer prefix, so "abc" becomes "Bearer abc". Every login method passes the token it
     * has just received, and both branches are mapped with toUserInfoResDto.
     */
    override suspend fun getSelfUserInfo(token: String?): UserInfoResDto {
        return if (token == null) {
            UserApiHolder.userApi.getSelfUserInfo()
        } else {
            UserApiHolder.userApi.getUserInfoByToken(
                token = "Bearer $token"
            )
        }.toUserInfoResDto()
    }

    /**
     * Copies the price range and the four flags. The update methods below send each flag back
     * separately as 1 or 0.
     */
    override suspend fun getSetting(userId: String): UserSettingDto =
        UserApiHolder.userApi.getSetting(
            userId = userId,
        ).let {
            UserSettingDto(
                minVideoPrice = it.min_video_price,
                maxVideoPrice = it.max_video_price,
                isChat = it.is_chat,
                isVideoChat = it.is_video_chat,
                isInvisible = it.is_invisible,
                isShowLocation = it.is_show_location,
            )
        }

    override suspend fun getShareInviteInfo(): ShareInviteResDto =
        UserApiHolder.userApi.getShareInviteInfo().let {
            ShareInviteResDto(
                count = it.count,
                profit = it.profit,
            )
        }

    override suspend fun getStreamerApplyState(): StreamerApplyStateDTO =
        UserApiHolder.userApi.getStreamerApplyState()

    /**
     * id is sent as the state filter, and only "text" messages are requested. getVoiceHelloList
     * uses the same endpoint with "voice".
     */
    override suspend fun getTextHelloList(id: String): List<SayHelloTextDto> =
        UserApiHolder.userApi.getFastMessages(
            state = id,
            type = "text",
        ).map {
            SayHelloTextDto(
                id = it.id,
                state = it.state,
                content = it.content,
            )
        }

    override suspend fun getUserBalance(): UserBalanceResDto =
        UserApiHolder.userApi.getUserBalance().let {
            UserBalanceResDto(
                total = it.total,
                givingValue = it.givingValue,
                rechargeValue = it.rechargeValue,
                withdrawalAbleValue = it.withdrawalAbleValue,
            )
        }

    /**
     * The fetch runs on Dispatchers.IO with a new UserCoverFetcher for each call. with makes that
     * fetcher the receiver of fetch().
     */
    override suspend fun getUserCover(): UserCoverResDto? =
        withContext(Dispatchers.IO) {
            with(UserCoverFetcher()) { fetch() }
        }

    /**
     * The returned profile's subscription state is written to UserFollowCache before returning. If
     * the request or the mapping throws, the cache is not touched.
     */
    override suspend fun getUserInfo(userId: String): UserInfoResDto {
        val userDto = UserApiHolder.userApi.getUserInfo(userId = userId)
            .toUserInfoResDto()

        // 在这里刷新关注或者取消关注
        UserFollowCache.putFollowValue(
            userId = userDto.userId,
            isFollow = userDto.isSubscribed
        )

        return userDto
    }

    /**
     * pageSize is sent as limit, and each entry in data is mapped with toStateDto.
     */
    override suspend fun getUserMoments(userId: String, page: Int, pageSize: Int): List<StateDto> =
        UserApiHolder.userApi.getUserMoments(
            userId = userId,
            page = page,
            limit = pageSize
        ).data.map { it.toStateDto() }

    override suspend fun getVideoCallRecordList(page: Int, pageSize: Int): List<VideoCallRecordItemResDto> =
        UserApiHolder.userApi.getVideoCallRecords(
            page = page,
            limit = pageSize
        ).data.map {
            // inviter comes from the from field, and chat_time is scaled to milliseconds when it
            // is present. The score is rounded and then clamped to 0..5, so 4.4 gives 4, 7.2 gives
            // 7 and then 5, and -1.0 gives 0. A NaN score makes roundToInt throw.
            VideoCallRecordItemResDto(
                id = it.id,
                roomId = it.room_id,
                inviter = it.from,
                canCallback = it.can_callback,
                state = it.state,
                chatTime = it.chat_time
                    ?.times(1000L),
                score = it.score
                    // 保留到个位数
                    .roundToInt()
                    .coerceIn(0, 5),
                userInfo = it.user.toUserInfoResDto()
            )
        }

    /**
     * Only chat_time is scaled to milliseconds. hangup_at and the other fields are copied as
     * received, and a null gifts list stays null.
     */
    override suspend fun getVideoCallRoom(inviteId: String): ChatRoomResDto =
        UserApiHolder.userApi.getVideoCallRoom(
            id = inviteId,
        ).let {
            ChatRoomResDto(
                id = it.id,
                room_id = it.room_id,
                from = it.from,
                from_stream_id = it.from_stream_id,
                to = it.to,
                to_stream_id = it.to_stream_id,
                state = it.state,
                chat_time = it.chat_time?.times(1000L),
                chat_cost = it.chat_cost,
                arrive_amount = it.arrive_amount,
                hangup_at = it.hangup_at,
                hangup_by = it.hangup_by,
                gifts = it.gifts?.map {
                    ChatRoomResDto.ChatRoomGiftItemResDto(
                        amount = it.amount,
                        arrive_amount = it.arrive_amount,
                    )
                },
            )
        }

    /**
     * Returns just the token string. getVideoCallRoomWithToken uses the same endpoint, but passes
     * the id from the room response.
     */
    override suspend fun getVideoCallRoomToken(inviteId: String): String =
        UserApiHolder.userApi.getVideoCallRoomToken(
            id = inviteId,
        ).token

    /**
     * Unlike createVideoCallRoom, this fetches an existing room by invite id and then requests its
     * token with that room's id.
     */
    override suspend fun getVideoCallRoomWithToken(inviteId: String): ChatRoomWithTokenDto {
        val chatRoom = UserApiHolder.userApi.getVideoCallRoom(
            id = inviteId,
        )

        val videoCallRoomToken = UserApiHolder.userApi.getVideoCallRoomToken(
            id = chatRoom.id
        )

        return chatRoom.toChatRoomWithTokenDto(token = videoCallRoomToken.token)
    }

    override suspend fun getVideoCardInfo(): VideoCardInfoResDto? =
        UserApiHolder.userApi.getVideoCardInfo()?.toVideoCardInfoDto()

    override suspend fun getVideos(userId: String): List<UserVideosDto> =
        UserApiHolder.userApi.getVideos(
            userId = userId,
        )?.map {
            UserVideosDto(
                id = it.id,
                storage = it.storage,
            )
        } ?: emptyList()

    /**
     * size is sent as limit.
     */
    override suspend fun getVisitorList(page: Int, size: Int): List<VisitorItemResDto> =
        UserApiHolder.userApi.getVisitorList(
            page = page,
            limit = size
        ).data.map {
            // obscure and user are mapped independently, and either can be null. The obscure
            // birthday is scaled to milliseconds when it is present.
            VisitorItemResDto(
                text = it.text,
                obscure = it.obscure?.run {
                    VisitorObscureUserResDto(
                        nickname = nickname,
                        avatar = avatar,
                        birthday = birthday?.times(1000L),
                    )
                },
                user = it.user?.toUserInfoResDto()
            )
        }

    override suspend fun getVoiceHelloList(id: String): List<SayHelloVoiceDto> =
        UserApiHolder.userApi.getFastMessages(
            state = id,
            type = "voice",
        ).map {
            // duration is null when argument or its time is null. Otherwise time is converted with
            // toInt and multiplied by 1000, so a time of 3 gives 3000.
            SayHelloVoiceDto(
                id = it.id,
                state = it.state,
                url = it.content,
                duration = it.argument
                    ?.time?.toInt()
                    ?.times(1000L),
            )
        }

    override suspend fun isGetRegisterAward(): RegisterAwardResDto =
        UserApiHolder.userApi.isGetRegisterAward().let {
            RegisterAwardResDto(
                isReceived = it.is_received,
                award = it.award
            )
        }

    /**
     * The share id goes through orEmpty and is sent as share_id. The token from the login response
     * is then used explicitly for the profile fetch.
     */
    override suspend fun loginByCheckCode(
        mobile: String,
        code: String,
        shareUserId: String?,
    ): Pair<String, UserInfoResDto> {
        val loginRes = UserApiHolder.userApi.loginByMobileCode(
            mobile = mobile,
            code = code,
            share_id = shareUserId.orEmpty(),
        )

        val token = loginRes.token

        val user = getSelfUserInfo(token)

        return Pair(token, user)
    }

    /**
     * Password login sends no share id. Otherwise it follows the same token-then-profile sequence.
     */
    override suspend fun loginByPassword(mobile: String, password: String): Pair<String, UserInfoResDto> {
        val loginRes = UserApiHolder.userApi.loginByPassword(
            mobile = mobile,
            password = password,
        )

        val token = loginRes.token

        val user = getSelfUserInfo(token)

        return Pair(token, user)
    }

    override suspend fun logoff() {
        return UserApiHolder.userApi.logoff()
    }

    /**
     * Converts each media DTO into a request item and posts all of them together with the text in
     * one call.
     */
    override suspend fun postStates(
        userId: String,
        content: String,
        mediaList: List<PostStateMediaReqDto>
    ) {
        // Each item keeps its storage, gets the type string "image" or "video", and has its width
        // and height copied into PostStateMediaArgumentReq. The when has no else branch, so a new
        // MediaType entry will not compile until it is mapped here.
        val mediaReqList = mediaList.map { dto ->
            PostStateMediaReq(
                storage = dto.storage,
                type = when(dto.type) {
                    MediaType.Image -> {
                        "image"
                    }
                    MediaType.Video -> {
                        "video"
                    }
                },
                argument = dto.argument.let {
                    PostStateMediaArgumentReq(
                        width = it.width,
                        height = it.height,
                    )
                },
            )
        }

        // The whole converted list is sent as a single JSON string in the media field.
        UserApiHolder.userApi.publishMoments(
            userId = userId,
            content = content,
            media = mediaReqList.toJson(),
        )
    }

    /**
     * Each entry's blacked user becomes userInfo, next to the entry's own id.
     */
    override suspend fun queryBlackList(page: Int, size: Int): List<BlackItemDto> =
        UserApiHolder.userApi.queryBlackList(
            page = page,
            limit = size,
        ).data.map {
            BlackItemDto(
                id = it.id,
                userInfo = it.blacked.toUserInfoResDto(),
            )
        }

    override suspend fun quickLogin(
        ydToken: String,
        accessCode: String,
        shareUserId: String?
    ): Pair<String, UserInfoResDto> {
        // ydToken is sent as token and accessCode as accessToken. A null shareUserId becomes an
        // empty share_id.
        val loginRes = UserApiHolder.userApi.quickLogin(
            token = ydToken,
            accessToken = accessCode,
            share_id = shareUserId.orEmpty(),
        )

        val token = loginRes.token

        val user = getSelfUserInfo(token)

        return Pair(token, user)
    }

    /**
     * Returns only the new token string. Nothing here stores it.
     */
    override suspend fun refreshUserToken(): String =
        UserApiHolder.userApi.refreshUserToken().token

    /**
     * Registration returns nothing: unlike the login methods, it neither returns a token nor loads
     * a profile.
     */
    override suspend fun register(mobile: String, code: String, password: String, shareUserId: String?) {
        return UserApiHolder.userApi.register(
            mobile = mobile,
            code = code,
            password = password,
            share_id = shareUserId.orEmpty(),
        )
    }

    override suspend fun removeBlack(id: String) {
        return UserApiHolder.userApi.removeBlack(
            id = id,
        )
    }

    override suspend fun resetPassword(phone: String, code: String, password: String) {
        return UserApiHolder.userApi.resetPassword(
            mobile = phone,
            code = code,
            password = password,
        )
    }

    /**
     * Only the id of the response is returned.
     */
    override suspend fun cyraTra(orderId: String): String =
        UserApiHolder.userApi.cyraTra(
            orderId = orderId,
        ).id

    /**
     * Account ids are joined with commas, so ["a","b"] is sent as "a,b".
     */
    override suspend fun sayHello(accounts: List<String>) {
        return UserApiHolder.userApi.sayHelloToStreamers(
            userIds = accounts.joinToString(","),
        )
    }

    /**
     * A null keyword is passed through unchanged, size is sent as limit, and price is sent as
     * given.
     */
    override suspend fun searchStreamer(
        page: Int,
        size: Int,
        keyword: String?,
        price: Int
    ): List<UserInfoResDto> =
        UserApiHolder.userApi.searchStreamer(
            page = page,
            limit = size,
            keywords = keyword,
            price = price,
        ).data.map { it.toUserInfoResDto() }

    override suspend fun searchUser(page: Int, size: Int, keyword: String?): List<UserInfoResDto> =
        UserApiHolder.userApi.searchUser(
            page = page,
            limit = size,
            keywords = keyword,
        ).data.map { it.toUserInfoResDto() }

    override suspend fun sendBindCode(mobile: String) {
        return UserApiHolder.userApi.sendBindCode(
            mobile = mobile,
        )
    }

    override suspend fun sendForgetPasswordCode(phone: String) {
        return UserApiHolder.userApi.sendForgetPasswordCode(
            mobile = phone,
        )
    }

    override suspend fun sendLoginCode(mobile: String) {
        return UserApiHolder.userApi.sendLoginCode(
            mobile = mobile,
        )
    }

    override suspend fun sendRegCode(mobile: String) {
        return UserApiHolder.userApi.sendRegCode(
            mobile = mobile,
        )
    }

    /**
     * reportType is sent as id and reportExecuteId as complaintId. content may be null.
     */
    override suspend fun submitReport(reportType: String, reportExecuteId: String, content: String?) {
        return UserApiHolder.userApi.submitReport(
            id = reportType,
            complaintId = reportExecuteId,
            content = content,
        )
    }

    /**
     * The score is sent unchanged. Only the read path in getVideoCallRecordList clamps scores to
     * 0..5.
     */
    override suspend fun submitVideoCallScore(recordId: String, score: Int) {
        return UserApiHolder.userApi.submitVideoCallScore(
            id = recordId,
            score = score,
        )
    }

    override suspend fun top(userId: String) {
        return UserApiHolder.userApi.top(
            userId = userId,
        )
    }

    override suspend fun unfollowUser(userId: String) {
        return UserApiHolder.userApi.unfollowUser(
            id = userId,
        )
    }

    /**
     * true is sent as 1 and false as 0. The three setting updates below use the same mapping, each
     * against its own endpoint.
     */
    override suspend fun updateSettingForChat(userId: String, enabled: Boolean) {
        return UserApiHolder.userApi.updateChatSetting(
            id = userId,
            enable = if (enabled) 1 else 0,
        )
    }

    override suspend fun updateSettingForInvisibility(userId: String, enabled: Boolean) {
        return UserApiHolder.userApi.updateInvisibleSetting(
            id = userId,
            enable = if (enabled) 1 else 0,
        )
    }

    override suspend fun updateSettingForShowLocation(userId: String, enabled: Boolean) {
        return UserApiHolder.userApi.updateLocationSetting(
            id = userId,
            enable = if (enabled) 1 else 0,
        )
    }

    override suspend fun updateSettingForVideoChat(userId: String, enabled: Boolean) {
        return UserApiHolder.userApi.updateVideoChatSetting(
            id = userId,
            enable = if (enabled) 1 else 0,
        )
    }

    override suspend fun updateTextHello(id: String, content: String) {
        return UserApiHolder.userApi.updateFastMessage(
            id = id,
            type = "text",
            content = content,
            argument = null,
        )
    }

    /**
     * Each profile edit sends a one-entry map to updateUserInfo. The key names the attribute being
     * changed, and the value is always a string.
     */
    override suspend fun updateUserAvatar(userId: String, avatar: String) {
        return UserApiHolder.userApi.updateUserInfo(
            userId = userId,
            fields = mapOf(
                "avatar" to avatar,
            ),
        )
    }

    /**
     * Milliseconds are turned into seconds by integer division, which drops the remainder: 1500
     * becomes "1".
     */
    override suspend fun updateUserBirthday(userId: String, birthday: Long) {
        return UserApiHolder.userApi.updateUserInfo(
            userId = userId,
            fields = mapOf(
                "birthday" to (birthday / 1000).toString(),
            ),
        )
    }

    /**
     * The description is sent under the "signature" key.
     */
    override suspend fun updateUserDesc(userId: String, desc: String) {
        return UserApiHolder.userApi.updateUserInfo(
            userId = userId,
            fields = mapOf(
                "signature" to desc,
            ),
        )
    }

    override suspend fun updateUserNickname(userId: String, nickname: String) {
        return UserApiHolder.userApi.updateUserInfo(
            userId = userId,
            fields = mapOf(
                "nickname" to nickname,
            ),
        )
    }

    /**
     * Male and Female map to the strings "male" and "female", which are sent under the "gender"
     * key.
     */
    override suspend fun updateUserSex(userId: String, gender: Gender) {
        val genderContent = when (gender) {
            Gender.Male -> {
                "male"
            }
            Gender.Female -> {
                "female"
            }
            Gender.UnKnow -> {
                n_2.f()
            }
        }

        return UserApiHolder.userApi.updateUserInfo(
            userId = userId,
            fields = mapOf(
                "gender" to genderContent,
            ),
        )
    }

    /**
     * The price is sent unchanged as video_price.
     */
    override suspend fun updateUserVideoPrice(userId: String, price: Int) {
        return UserApiHolder.userApi.updateUserVideoPrice(
            userId = userId,
            video_price = price,
        )
    }

    override suspend fun updateVoiceHello(
        id: String,
        voice: String,
        argument: SayHelloVoiceArgumentDto
    ) {
        return UserApiHolder.userApi.updateFastMessage(
            id = id,
            type = "voice",
            content = voice,
            argument = argument.toJson(),
        )
    }

    /**
     * Unlike the comma-joined deletes, uploads encode the list as a JSON array, with a new Gson
     * instance for each call: ["a","b"] is sent as the text ["a","b"] including brackets and
     * quotes.
     */
    override suspend fun uploadImages(userId: String, list: List<String>) {
        return UserApiHolder.userApi.addAlbum(
            userId = userId,
            storage = Gson().toJson(list),
        )
    }

    /**
     * The picture reference is sent unchanged as image.
     */
    override suspend fun uploadNewUserCover(pic: String) {
        return UserApiHolder.userApi.uploadNewUserCover(
            image = pic,
        )
    }

    /**
     * Sent under the same storage field as album uploads, encoded as a JSON array string.
     */
    override suspend fun uploadVideos(userId: String, list: List<String>) {
        return UserApiHolder.userApi.addVideo(
            userId = userId,
            storage = Gson().toJson(list),
        )
    }

    /**
     * Only the id of the response is returned.
     */
    override suspend fun rallaLia(): String =
        UserApiHolder.userApi.rallaLia().id

    override suspend fun rallaLiaAckResponse(orderId: String) {
        return UserApiHolder.userApi.rallaLiaAckResponse(
            orderId = orderId,
        )
    }

    /**
     * A token takes priority over auth. Only when the token is null and auth is present is the
     * bind-phone exception thrown. Its authId is what bindMobile expects as token to finish
     * this login.
     */
    override suspend fun wechatLogin(code: String): Pair<String, UserInfoResDto> {
        val response = UserApiHolder.userApi.wechatLogin(
            code = code,
        )

        // response.token is an object. Its own token field holds the string that is both used for
        // the profile fetch and returned.
        val token = response.token
        val auth = response.auth

        // 如果有token,认为登录成功
        if (token != null) {
            return Pair(
                first = token.token,
                second = getSelfUserInfo(token.token)
            )
        }

        // 如果auth存在,认为是需要绑定手机号首次登录
        if (auth != null) {
            // Callers are expected to catch this, bind a phone with bindMobile using this authId,
            // and get the token from there.
            throw ThirdLoginBindPhoneException(
                authId = auth.id,
            )
        }

        // 其它情况抛出异常
        n_2.f()
    }
}
