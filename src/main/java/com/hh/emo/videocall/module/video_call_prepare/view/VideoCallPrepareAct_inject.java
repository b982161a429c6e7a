/*
 * Copies the extras of the Activity's intent onto VideoCallPrepareAct through its setters: the
 * parcelable invitation and chat room and the target user id, each under its own key.
 */
package com.hh.emo.videocall.module.video_call_prepare.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto;
import com.hh.emo.lib.res.chat.EmoVideoCallMessageDto;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * 组件内部生成的注入类的实现
*/
@Keep
@ComponentGeneratedAnno
public final class VideoCallPrepareAct_inject implements Inject<VideoCallPrepareAct>{

  @Override
  public void injectAttrValue(VideoCallPrepareAct inst) {
    // An intent without extras gives null here, and the overload below then returns without
    // touching the Activity.
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(VideoCallPrepareAct inst, Bundle arguments) {
    if(arguments == null){
      return;
    }
    // In Override mode a missing extra still reaches the setter as null, which clears the field;
    // otherwise only a found value is set, so with no "chatRoom" key the existing chat room stays
    // as it was.
    boolean override = Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override;
    EmoVideoCallMessageDto invitedInfoGenerated = (EmoVideoCallMessageDto) ParameterSupport.getParcelable(arguments, "invitedInfo");
    if(invitedInfoGenerated != null || override){
      inst.setInvitedInfo(invitedInfoGenerated);
    }
    String targetUserIdGenerated = ParameterSupport.getString(arguments, "targetUserId");
    if(targetUserIdGenerated != null || override){
      inst.setTargetUserId(targetUserIdGenerated);
    }
    ChatRoomWithTokenDto chatRoomGenerated = (ChatRoomWithTokenDto) ParameterSupport.getParcelable(arguments, "chatRoom");
    if(chatRoomGenerated != null || override){
      inst.setChatRoom(chatRoomGenerated);
    }
  }

  @Override
  public void injectService(VideoCallPrepareAct inst) {

  }

}
