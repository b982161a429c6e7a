/*
 * Injects the image URL list and the starting index extras into an EmoImagePreviewAct.
 */
package com.hh.emo.support.module.image_preview.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class EmoImagePreviewAct_inject implements Inject<EmoImagePreviewAct> {

    public EmoImagePreviewAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(EmoImagePreviewAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(EmoImagePreviewAct t, Bundle bundle) {
        // A null bundle returns before either field is touched.
        if (bundle == null) {
            return;
        }
        // The auto-wire mode is read from the required component config separately for each field;
        // Override assigns the read value, otherwise the field's current value is the fallback.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.imageUrlList = ParameterSupport.getStringArrayList(bundle, "imageUrlList");
        } else {
            t.imageUrlList = ParameterSupport.getStringArrayList(bundle, "imageUrlList", t.imageUrlList);
        }
        // Same pattern for currentIndex under the key "currentIndex"; the two reads are
        // independent, so one key can be present without the other.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.currentIndex = ParameterSupport.getInt(bundle, "currentIndex");
        } else {
            t.currentIndex = ParameterSupport.getInt(bundle, "currentIndex", t.currentIndex);
        }
    }

    /**
     * 注入声明的 service 字段
     */
    @Override
    public void injectService(EmoImagePreviewAct t) {

    }

}
