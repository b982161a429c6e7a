/*
 * Copies the authId string argument from a Bundle into a PhoneBindAct. The no-Bundle overload
 * reads the activity's intent extras and delegates.
 */
package com.hh.emo.user.module.phone_bind.view;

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
public final class PhoneBindAct_inject implements Inject<PhoneBindAct>{

  @Override
  public void injectAttrValue(PhoneBindAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(PhoneBindAct inst, Bundle arguments) {
    if(arguments == null){
      return;
    }
    // Override mode reads with no fallback. Other modes pass the current authId as the fallback,
    // so a value set before injection survives a missing key.
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.authId = ParameterSupport.getString(arguments, "authId");
    }else{
      inst.authId = ParameterSupport.getString(arguments, "authId", inst.authId);
    }
  }

  @Override
  public void injectService(PhoneBindAct inst) {
    
  }

}
