@file:JvmName("EmoStateMapper")

package app.emo.compose

import com.hh.emo.base.view.compose.EmoStateVo
import com.hh.emo.lib.res.main.StateDto
import com.xiaojinzi.support.ktx.toStringItemDto
import util.calculateAge

/**
 * The view object of a state: its author's avatar, name, age and gender beside the state's own
 * text, media, time and audit state. A missing name or text shows as empty.
 */
fun StateDto.toEmoState(): EmoStateVo = EmoStateVo(
    id = id,
    userId = userInfo.userId,
    userImageUrl = userInfo.userIconUrl,
    userName = (userInfo.userName ?: "").toStringItemDto(),
    age = calculateAge(userInfo.userBirthdayForMillisecond),
    time = time,
    gender = userInfo.userGender,
    isSubscribed = userInfo.isSubscribed,
    state = state,
    content = (content ?: "").toStringItemDto(),
    mediaList = mediaList,
    browseNum = 0,
)

/** [StateDto.toEmoState] of [stateDto]. */
@JvmName("toEmoStateOf")
fun toEmoState(stateDto: StateDto): EmoStateVo = stateDto.toEmoState()
