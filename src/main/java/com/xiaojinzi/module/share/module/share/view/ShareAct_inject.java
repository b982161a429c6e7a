/*
 * Copies launch arguments from a Bundle into a ShareAct's shareInfo field. The component library's
 * auto-wire mode decides whether a missing value clears the field or keeps what the activity
 * already holds.
 */
package com.xiaojinzi.module.share.module.share.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;
import com.xiaojinzi.lib.common.res.share.ViewShareInfoDto;

@Keep
@ComponentGeneratedAnno
public final class ShareAct_inject implements Inject<ShareAct> {

    @Override
    public void injectAttrValue(ShareAct act) {
        // Reads from the activity's own launch intent extras. When the intent carries no extras,
        // the two-argument overload returns at once and leaves shareInfo untouched.
        injectAttrValue(act, act.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(ShareAct act, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        boolean isEffectiveValue = false;
        ViewShareInfoDto shareInfoParamInjectValue = ParameterSupport.getParcelable(bundle, "shareInfo");
        if (shareInfoParamInjectValue != null) {
            act.shareInfo = shareInfoParamInjectValue;
            isEffectiveValue = true;
        }
        // In Override mode, a missing or null "shareInfo" parcelable resets the field to null; in
        // any other mode the previous value survives.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && !isEffectiveValue) {
            act.shareInfo = null;
        }
    }

    @Override
    public void injectService(ShareAct act) {}
}
