/*
 * Loads an ImagePreviewAct's starting index and image list from a Bundle under the keys
 * "currentIndex" and "data". The configured auto-wire mode, queried separately for each field,
 * chooses between taking the lookup result as is and falling back to the activity's existing
 * value.
 */
package com.xiaojinzi.module.support.module.image_preview.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ImagePreviewAct_inject implements Inject<ImagePreviewAct> {

    @Override
    public void injectAttrValue(ImagePreviewAct act) {
        injectAttrValue(act, act.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(ImagePreviewAct act, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            // In Override mode no fallback is given, so a missing key yields ParameterSupport's
            // own default rather than the previous index; the else branch keeps the old index
            // instead.
            act.currentIndex = ParameterSupport.getInt(bundle, "currentIndex");
        } else {
            act.currentIndex = ParameterSupport.getInt(bundle, "currentIndex", act.currentIndex);
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.images = ParameterSupport.getParcelableArrayList(bundle, "data");
        } else {
            act.images = ParameterSupport.getParcelableArrayList(bundle, "data", act.images);
        }
    }

    @Override
    public void injectService(ImagePreviewAct act) {}
}
