/*
 * Fills an AlertDialogAct's title and content items from a Bundle. The title comes from the
 * "title" key, and the content comes from "content" or, failing that, from "text". Override
 * auto-wire mode clears the title, and the "text"-sourced content, when those keys yield nothing;
 * other modes leave prior values in place.
 */
package com.xiaojinzi.module.support.module.alert_dialog.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;
import com.xiaojinzi.support.bean.StringItemDto;

@Keep
@ComponentGeneratedAnno
public final class AlertDialogAct_inject implements Inject<AlertDialogAct> {

    @Override
    public void injectAttrValue(AlertDialogAct act) {
        injectAttrValue(act, act.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(AlertDialogAct act, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        boolean isEffectiveValue = false;
        StringItemDto titleItemParamInjectValue = ParameterSupport.getParcelable(bundle, "title");
        if (titleItemParamInjectValue != null) {
            act.titleItem = titleItemParamInjectValue;
            isEffectiveValue = true;
        }
        // Example: in Override mode, a bundle without "title" sets titleItem to null, while the
        // default mode keeps whatever the activity already held.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !isEffectiveValue) {
            act.titleItem = null;
        }
        // "content" wins over "text" when both keys are present; with neither key, contentItem is
        // untouched regardless of mode.
        if (ParameterSupport.containsKey(bundle, "content")) {
            // Under the "content" key, a null parcelable leaves contentItem as it was even in
            // Override mode, unlike the "text" branch below.
            StringItemDto contentItemParamInjectValue = ParameterSupport.getParcelable(bundle, "content");
            if (contentItemParamInjectValue != null) {
                act.contentItem = contentItemParamInjectValue;
            }
        } else if (ParameterSupport.containsKey(bundle, "text")) {
            boolean isContentEffectiveValue = false;
            StringItemDto contentItemParamInjectValue = ParameterSupport.getParcelable(bundle, "text");
            if (contentItemParamInjectValue != null) {
                act.contentItem = contentItemParamInjectValue;
                isContentEffectiveValue = true;
            }
            if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !isContentEffectiveValue) {
                act.contentItem = null;
            }
        }
    }

    @Override
    public void injectService(AlertDialogAct act) {}
}
