/*
 * Copies the targetUserId string extra from a ChatAct's intent into its targetUserId field,
 * following the component library's auto-wire mode.
 */
package com.hh.emo.chat.module.chat.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ChatAct_inject implements Inject<ChatAct> {

    public ChatAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(ChatAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(ChatAct t, Bundle bundle) {
        // Extras can be absent, so a null bundle leaves the field as it was.
        if (bundle == null) {
            return;
        }
        // In Override mode the bundle value is assigned outright; otherwise the field's current
        // value is passed as the fallback for getString.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.targetUserId = ParameterSupport.getString(bundle, "targetUserId");
        } else {
            t.targetUserId = ParameterSupport.getString(bundle, "targetUserId", t.targetUserId);
        }
    }

    /**
     * 注入声明的 service 字段
     */
    @Override
    public void injectService(ChatAct t) {

    }

}
