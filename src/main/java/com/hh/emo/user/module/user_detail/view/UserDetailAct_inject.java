/*
 * Sets a UserDetailAct's userId from a Bundle, normally its intent extras, and accepts either of
 * two keys. "userId" wins when present. Only when it is missing is "targetUserId" read into the
 * same field.
 */
package com.hh.emo.user.module.user_detail.view;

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
public final class UserDetailAct_inject implements Inject<UserDetailAct>{

  @Override
  public void injectAttrValue(UserDetailAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(UserDetailAct inst, Bundle arguments) {
    if(arguments == null){
      return;
    }
    // Because this branches on containsKey, userId is never touched when neither key exists, even
    // in Override mode. For example, a Bundle holding only targetUserId "42" skips this branch and
    // sets userId to "42".
    if (ParameterSupport.containsKey(arguments, "userId")) {
       if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
        inst.userId = ParameterSupport.getString(arguments, "userId");
      }else{
        inst.userId = ParameterSupport.getString(arguments, "userId", inst.userId);
      }
    } else if(ParameterSupport.containsKey(arguments, "targetUserId")){
      if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
          inst.userId = ParameterSupport.getString(arguments, "targetUserId");
      }else{
          inst.userId = ParameterSupport.getString(arguments, "targetUserId", inst.userId);
      }
    }
  }

  @Override
  public void injectService(UserDetailAct inst) {
    
  }

}
