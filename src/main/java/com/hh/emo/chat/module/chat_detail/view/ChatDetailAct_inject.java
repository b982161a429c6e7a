/*
 * Copies the targetUserId string extra from a ChatDetailAct's intent into its targetUserId field,
 * following the configured auto-wire mode.
 */
package com.hh.emo.chat.module.chat_detail.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ChatDetailAct_inject implements Inject<ChatDetailAct> {

    public ChatDetailAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(ChatDetailAct t) {
        // Reads the activity's intent extras, which may be null, and delegates to the two-argument
        // form, which returns early on null.
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(ChatDetailAct t, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Override mode assigns whatever getString returns; any other mode passes the current
        // targetUserId as the fallback.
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
    public void injectService(ChatDetailAct t) {

    }

}
