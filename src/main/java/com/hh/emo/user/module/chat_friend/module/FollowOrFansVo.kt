/*
 * One listed user: id, optional icon and name, and its FollowRelation.
 */
package com.hh.emo.user.module.chat_friend.module

import androidx.annotation.Keep
import app.follow.FollowRelation

@Keep
data class FollowOrFansVo(val userId:String,val userIcon:String?,val userName:String?,val relationType:FollowRelation)
