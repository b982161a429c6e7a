/*
 * Copies launch arguments from a Bundle into a GiftGetOrSendOutListAct's giftType and targetUserId
 * fields. The one-argument overload reads the activity's intent extras and passes them to the
 * two-argument overload, which does the work. The library's configured auto-wire mode decides what
 * happens to missing keys. In Override mode an absent value leaves the field null; in other modes
 * the field keeps its earlier value.
 */
package com.hh.emo.user.module.gift_get_list.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import app.service2.VideoCallDirection;

/**
 * 组件内部生成的注入类的实现
*/
@Keep
@ComponentGeneratedAnno
public final class GiftGetOrSendOutListAct_inject implements Inject<GiftGetOrSendOutListAct>{

  @Override
  public void injectAttrValue(GiftGetOrSendOutListAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(GiftGetOrSendOutListAct inst, Bundle arguments) {
    // A null Bundle, which getExtras returns for an intent without extras, leaves both fields as
    // they were, whatever the mode.
    if(arguments == null){
      return;
    }
    boolean giftTypeSet = false;
    // A value under this key that is not a VideoCallDirection throws ClassCastException at this
    // cast.
    VideoCallDirection giftTypeGenerated = (VideoCallDirection) ParameterSupport.getSerializable(arguments, "giftType");
    if(giftTypeGenerated != null){
      inst.giftType = giftTypeGenerated;
      giftTypeSet = true;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !giftTypeSet){
      inst.giftType = null;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId");
    }else{
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId", inst.targetUserId);
    }
  }

  @Override
  public void injectService(GiftGetOrSendOutListAct inst) {
    
  }

}
