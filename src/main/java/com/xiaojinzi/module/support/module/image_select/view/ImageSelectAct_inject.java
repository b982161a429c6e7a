/*
 * Populates an ImageSelectAct's selection settings from a Bundle: select type, maximum video size
 * and duration, and maximum count. Each field is read under a key matching its name. The auto-wire
 * mode is checked per field to choose between a plain read and a read that falls back to the
 * current value. The selected image and video fields are never read from the bundle; they are only
 * cleared in Override mode.
 */
package com.xiaojinzi.module.support.module.image_select.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class ImageSelectAct_inject implements Inject<ImageSelectAct> {

    @Override
    public void injectAttrValue(ImageSelectAct act) {
        injectAttrValue(act, act.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(ImageSelectAct act, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.selectType = ParameterSupport.getInt(bundle, "selectType");
        } else {
            act.selectType = ParameterSupport.getInt(bundle, "selectType", act.selectType);
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            // The two video limits go through the long accessors, while selectType and maxCount
            // use the int ones.
            act.videoMaxSize = ParameterSupport.getLong(bundle, "videoMaxSize");
        } else {
            act.videoMaxSize = ParameterSupport.getLong(bundle, "videoMaxSize", act.videoMaxSize);
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.videoMaxDuration = ParameterSupport.getLong(bundle, "videoMaxDuration");
        } else {
            act.videoMaxDuration = ParameterSupport.getLong(bundle, "videoMaxDuration", act.videoMaxDuration);
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.maxCount = ParameterSupport.getInt(bundle, "maxCount");
        } else {
            act.maxCount = ParameterSupport.getInt(bundle, "maxCount", act.maxCount);
        }
        // Example: in Override mode, an activity that already held selections ends this method
        // with selectedImages and selectedVideos both null, whatever the bundle contains; in other
        // modes both keep their values.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.selectedImages = null;
        }
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.selectedVideos = null;
        }
    }

    @Override
    public void injectService(ImageSelectAct act) {}
}
