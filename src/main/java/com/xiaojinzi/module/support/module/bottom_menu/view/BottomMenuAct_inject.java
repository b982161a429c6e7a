/*
 * Sets a BottomMenuAct's menuItems from the "data" parcelable list of a Bundle. Depending on the
 * configured auto-wire mode, it either replaces the field outright or falls back to the field's
 * current value.
 */
package com.xiaojinzi.module.support.module.bottom_menu.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class BottomMenuAct_inject implements Inject<BottomMenuAct> {

    @Override
    public void injectAttrValue(BottomMenuAct act) {
        injectAttrValue(act, act.getIntent().getExtras());
    }

    @Override
    public void injectAttrValue(BottomMenuAct act, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // Override mode assigns the plain lookup result, so a bundle without "data" can wipe the
        // list; otherwise the current menuItems is passed as the fallback.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            act.menuItems = ParameterSupport.getParcelableArrayList(bundle, "data");
        } else {
            act.menuItems = ParameterSupport.getParcelableArrayList(bundle, "data", act.menuItems);
        }
    }

    @Override
    public void injectService(BottomMenuAct act) {}
}
