/*
 * Copies the targetUserId string from a Bundle into a Report1Act. The no-Bundle overload reads the
 * activity's intent extras and delegates.
 */
package com.hh.emo.user.module.report1.view;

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
public final class Report1Act_inject implements Inject<Report1Act>{

  @Override
  public void injectAttrValue(Report1Act inst) {
    injectAttrValue(inst, inst.getIntent().getExtras());
  }

  @Override
  public void injectAttrValue(Report1Act inst, Bundle arguments) {
    if(arguments == null){
      // Null arguments leave targetUserId untouched in every mode.
      return;
    }
    // Override mode reads with no fallback. Other modes pass the field's current value as the
    // fallback, so a missing key leaves it unchanged.
    if(Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override){
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId");
    }else{
      inst.targetUserId = ParameterSupport.getString(arguments, "targetUserId", inst.targetUserId);
    }
  }

  @Override
  public void injectService(Report1Act inst) {
    
  }

}
