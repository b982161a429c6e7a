/*
 * Fills a GiftSendAct's chatRoomId, scene and targetUserId fields from a Bundle of string
 * arguments. The no-Bundle overload reads the activity's intent extras and delegates. All three
 * fields follow the same rule, chosen by the auto-wire mode. Override mode reads the key with no
 * fallback. Any other mode passes the field's current value as the fallback, so a value set before
 * injection is kept when its key is missing.
 */
package com.hh.emo.user.module.gift_send.view;

import android.os.Bundle;

import androidx.annotation.Keep;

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
public final class GiftSendAct_inject implements Inject<GiftSendAct>{

  @Override
  public void injectAttrValue(GiftSendAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(GiftSendAct inst, Bundle arguments) {
    // With no arguments there is nothing to copy, so the fields keep their values.
    if(arguments == null){
      return;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.chatRoomId = ParameterSupport.getString(arguments, "chatRoomId");
    }else{
      inst.chatRoomId = ParameterSupport.getString(arguments, "chatRoomId", inst.chatRoomId);
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.scene = ParameterSupport.getString(arguments, "scene");
    }else{
      inst.scene = ParameterSupport.getString(arguments, "scene", inst.scene);
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId");
    }else{
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId", inst.targetUserId);
    }
  }

  @Override
  public void injectService(GiftSendAct inst) {
    
  }

}
