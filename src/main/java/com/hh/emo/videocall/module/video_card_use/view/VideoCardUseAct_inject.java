/*
 * Fills VideoCardUseAct's public from field with the ChatEntryType found under the "from" extra,
 * casting the serializable value it reads.
 */
package com.hh.emo.videocall.module.video_card_use.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

import feedback.ChatEntryType;

/**
 * The router's injector of VideoCardUseAct (generated for its @AttrValueAutowiredAnno field):
 * "from" from the extras.
 */
@Keep
@ComponentGeneratedAnno
public final class VideoCardUseAct_inject implements Inject<VideoCardUseAct> {

    @Override
    public void injectAttrValue(VideoCardUseAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(VideoCardUseAct t, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        ChatEntryType from = (ChatEntryType) ParameterSupport.getSerializable(bundle, "from");
        // A found value always wins; with none, the field is cleared only in Override mode and
        // otherwise keeps its earlier value, so a launch without "from" in the default mode leaves
        // the field's initial value.
        if (from != null) {
            t.from = from;
        } else if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.from = null;
        }
    }

    @Override
    public void injectService(VideoCardUseAct t) {

    }

}
