/*
 * Fills the Activity's public chatId field from its intent extras, with the config's auto-wire
 * mode deciding whether an absent value may replace the field.
 */
package com.hh.emo.videocall.module.video_call_result.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

/**
 * The router's injector of VideoCallResultAct (generated for its @AttrValueAutowiredAnno field):
 * "chatId" from the extras.
 */
@Keep
@ComponentGeneratedAnno
public final class VideoCallResultAct_inject implements Inject<VideoCallResultAct> {

    @Override
    public void injectAttrValue(VideoCallResultAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(VideoCallResultAct t, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Override mode reads with no fallback value, so the field always takes whatever the
        // bundle read returns.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.chatId = ParameterSupport.getString(bundle, "chatId");
        } else {
            // The current chatId is passed as the fallback, so an absent key keeps whatever the
            // field already held.
            t.chatId = ParameterSupport.getString(bundle, "chatId", t.chatId);
        }
    }

    @Override
    public void injectService(VideoCallResultAct t) {

    }

}
