/*
 * Fills a VideoCallAct's invitee, inviter and video mode from a Bundle, normally its intent
 * extras. invitee and inviter are read as Parcelable ChatRoomWithTokenDto objects. The mode is
 * read as a Serializable DisplayMode and set through setVideoMode. Each value is written only when
 * present; in Override auto-wire mode a missing one is then cleared to null, and in other modes
 * the earlier value stays. The three reads are independent, so a missing key does not affect the
 * others.
 */
package com.hh.emo.videocall.module.video_call.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.hh.emo.lib.res.chat.ChatRoomWithTokenDto;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import gift.model.DisplayMode;

/**
 * 组件内部生成的注入类的实现
*/
@Keep
@ComponentGeneratedAnno
public final class VideoCallAct_inject implements Inject<VideoCallAct>{

  @Override
  public void injectAttrValue(VideoCallAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(VideoCallAct inst, Bundle arguments) {
    if(arguments == null){
      return;
    }
    boolean inviteeSet = false;
    // A value under this key of another Parcelable type throws ClassCastException at this cast.
    ChatRoomWithTokenDto inviteeGenerated = (ChatRoomWithTokenDto) ParameterSupport.getParcelable(arguments, "invitee");
    if(inviteeGenerated != null){
      inst.invitee = inviteeGenerated;
      inviteeSet = true;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !inviteeSet){
      inst.invitee = null;
    }
    boolean inviterSet = false;
    ChatRoomWithTokenDto inviterGenerated = (ChatRoomWithTokenDto) ParameterSupport.getParcelable(arguments, "inviter");
    if(inviterGenerated != null){
      inst.inviter = inviterGenerated;
      inviterSet = true;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !inviterSet){
      inst.inviter = null;
    }
    boolean videoModeSet = false;
    DisplayMode videoModeGenerated = (DisplayMode) ParameterSupport.getSerializable(arguments, "videoMode");
    if(videoModeGenerated != null){
      inst.setVideoMode(videoModeGenerated);
      videoModeSet = true;
    }
    // In Override mode with no videoMode argument, setVideoMode is called with null, so the setter
    // runs in that case too.
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !videoModeSet){
      inst.setVideoMode(null);
    }
  }

  @Override
  public void injectService(VideoCallAct inst) {
    
  }

}
