/*
 * Maps each follow relationship between the current user and another user to a string resource
 * shown as its label; two states (BeFollowedForFollowView and NoRelation) share the same label.
 */
package app.follow

import androidx.annotation.StringRes
import com.hh.emo.R

/**
 * labelRes must be a string resource id.
 */
enum class FollowRelation(@StringRes val labelRes: Int) {

    /**
     * 互相关注
     */
    FollowEachOther(R.string.res_str_chat_friend_each_other),

    /**
     * 别人关注了我，我没关注别人
     */
    BeFollowedForFollowView(R.string.res_str_attention),

    /**
     * 别人关注了我，我没关注别人（粉丝列表中）
     */
    BeFollowedForFansView(R.string.res_str_back_off),

    /**
     * 我关注了别人，别人没有关注我
     */
    Followed(R.string.res_str_followed),

    /**
     * 没有关系
     */
    NoRelation(R.string.res_str_attention),

    /**
     * 未知
     */
    Unknown(R.string.res_str_unfollow)

}
