/*
 * Sets a LoginAct's login way and phone from a Bundle, normally its intent extras. The login way
 * is written through setLoginWay rather than a field, so that setter's logic runs on every
 * injection. This includes the null it receives in Override mode when "loginWay" is absent.
 */
package com.hh.emo.user.module.login.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import feedback.VerifyMode;

/**
 * 组件内部生成的注入类的实现
*/
@Keep
@ComponentGeneratedAnno
public final class LoginAct_inject implements Inject<LoginAct>{

  @Override
  public void injectAttrValue(LoginAct inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(LoginAct inst, Bundle arguments) {
    if(arguments == null){
      return;
    }
    boolean loginWaySet = false;
    // A value under this key that is not a VerifyMode throws ClassCastException at this cast.
    VerifyMode loginWayGenerated = (VerifyMode) ParameterSupport.getSerializable(arguments, "loginWay");
    if(loginWayGenerated != null){
      inst.setLoginWay(loginWayGenerated);
      loginWaySet = true;
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !loginWaySet){
      inst.setLoginWay(null);
    }
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.phone = ParameterSupport.getString(arguments, "phone");
    }else{
      // Outside Override mode the current phone is passed as the fallback, so a missing key keeps
      // it.
      inst.phone = ParameterSupport.getString(arguments, "phone", inst.phone);
    }
  }

  @Override
  public void injectService(LoginAct inst) {
    
  }

}
