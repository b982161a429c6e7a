package mapper

import com.google.gson.Gson
import com.hh.emo.lib.res.beauty.BeautyAdjustDto
import com.hh.emo.lib.res.user.CyraTraListItemRes
import com.hh.emo.lib.res.user.CyraTraListItemResDto
import com.hh.emo.videocall.module.video_call.view.VideoCallBeautyActionItemVO
import com.hh.emo.lib.res.chat.ChatRoomRes
import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto
import com.hh.emo.lib.res.main.HomeItemDto
import com.hh.emo.lib.res.main.HomeItemRes
import com.hh.emo.lib.res.main.StateDto
import com.hh.emo.lib.res.main.StateMediaArgumentResDto
import com.hh.emo.lib.res.main.StateMediaResDto
import com.hh.emo.lib.res.main.StateRes
import com.hh.emo.lib.res.user.FollowOrFansItemRes
import com.hh.emo.lib.res.user.FollowOrFansItemResDto
import com.hh.emo.lib.res.user.RechargeOrderRes
import com.hh.emo.lib.res.user.RechargeOrderResDto
import com.hh.emo.lib.res.user.UserInfoRes
import com.hh.emo.lib.res.user.UserInfoResDto
import com.hh.emo.lib.res.user.UserInfoVipRes
import com.hh.emo.lib.res.user.UserInfoVipResDto
import com.hh.emo.lib.res.user.VideoCardInfoRes
import com.hh.emo.lib.res.user.VideoCardInfoResDto
import feedback.Gender
import feedback.UserRole
import notice.MediaType

/*
 * Mappings from the server's snake_case response objects (the Retrofit interfaces in app.api) to
 * the DTOs that the app's services hand out. The network implementations in package api import
 * them from here.
 */

/**
 * The mapping of app/shape/corner/AppUtils.java's toUserInfoResDto: created_at and last_online
 * go from seconds to milliseconds (null stays null), role "streamer" makes an Anchor, gender
 * "male"/"female" maps to Male/Female, any other non-null gender to UnKnow and null stays null.
 */
fun UserInfoRes.toUserInfoResDto(): UserInfoResDto = UserInfoResDto(
    createdTime = created_at?.times(1000L),
    userId = uuid,
    userIconUrl = avatar,
    userPhotoUrl = photo,
    userSignature = signature,
    userBirthday = birthday,
    userType = if (isStreamer) UserRole.Anchor else UserRole.User,
    userName = nickname,
    userGender = when (gender) {
        "male" -> Gender.Male
        "female" -> Gender.Female
        null -> null
        else -> Gender.UnKnow
    },
    state = state,
    isVip = is_vip,
    subscriber = subscriber,
    level = level,
    fans = fans,
    videoPrice = videoPrice,
    chargeRatio = chargeRatio,
    vipInfo = vip?.toUserInfoVipResDto(),
    isSubscribed = is_subscribed,
    lastOnlineTime = last_online?.times(1000L),
    location = location,
    balance = balance?.let {
        UserInfoResDto.Companion.BalanceResDto(
            total = it.total,
            givingValue = it.givingValue,
            rechargeValue = it.rechargeValue,
            withdrawalAbleValue = it.withdrawalAbleValue,
        )
    },
)

fun UserInfoVipRes.toUserInfoVipResDto(): UserInfoVipResDto =
    UserInfoVipResDto(state = state, expiredAt = expired_at)

/** A room of the server joined with the room token fetched for it (AppHelper.toChatRoomWithTokenDto). */
fun ChatRoomRes.toChatRoomWithTokenDto(token: String): ChatRoomWithTokenDto = ChatRoomWithTokenDto(
    id = id,
    roomId = room_id,
    token = token,
    inviter = from,
    inviterStreamId = from_stream_id,
    invitee = to,
    inviteeStreamId = to_stream_id,
    state = state,
)

/**
 * A moment (AppHelper.toStateDto): created_at from seconds to milliseconds, media type "image" or
 * "video" (else Unknow), and the media argument parsed from its JSON text when present.
 */
fun StateRes.toStateDto(): StateDto = StateDto(
    id = id,
    state = state,
    content = content,
    time = created_at * 1000L,
    userInfo = userInfo.toUserInfoResDto(),
    mediaList = media.map {
        StateMediaResDto(
            storage = it.storage,
            type = when (it.type) {
                "image" -> MediaType.Image
                "video" -> MediaType.Video
                else -> MediaType.Unknow
            },
            argument = it.argument?.let { json -> Gson().fromJson(json, StateMediaArgumentResDto::class.java) },
        )
    },
)

fun FollowOrFansItemRes.toFollowOrFansItemDto(): FollowOrFansItemResDto =
    FollowOrFansItemResDto(reverse = reverse, user = user.toUserInfoResDto())

/** The card count: the top-level times, else the times of the card object that came with it. */
fun VideoCardInfoRes.toVideoCardInfoDto(): VideoCardInfoResDto =
    VideoCardInfoResDto(times = times ?: card?.times)

/** The mapping that toHomeItemDto in com/xiaojinzi/support/ktx/FlowUtils.kt does (that file is not in the build). */
fun HomeItemRes.toHomeItemDto(): HomeItemDto = HomeItemDto(
    userId = uuid,
    nickname = nickname,
    photo = photo,
    state = state,
    videoPrice = video_price,
    location = location,
    isVip = is_vip,
    vipInfo = vip?.toUserInfoVipResDto(),
)

fun RechargeOrderRes.toDto(): RechargeOrderResDto =
    RechargeOrderResDto(code = code, orderString = order_string, appSdk = app_sdk)

fun CyraTraListItemRes.toCyraTraDto(): CyraTraListItemResDto {
    return CyraTraListItemResDto(
        id = this.id,
        userId = this.user.userId,
        userName = this.user.nickname,
        userIconUrl = this.user.avatar,
        userBirthday = this.user.birthday?.let { it * 1000 },
        userLocation = this.user.location,
    )
}

fun BeautyAdjustDto.toBeautyActionItem(selected: Boolean): VideoCallBeautyActionItemVO {
    val currentIcon = if (selected) iconSelected ?: icon else icon
    return VideoCallBeautyActionItemVO(
        key = key,
        name = name,
        isSelect = selected,
        icon = currentIcon,
        valueRange = valueRange,
        value = value,
    )
}
