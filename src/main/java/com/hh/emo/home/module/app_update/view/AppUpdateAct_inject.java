/*
 * Fills an AppUpdateAct's updateInfo from the Parcelable extra stored under "data".
 */
package com.hh.emo.home.module.app_update.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.hh.emo.lib.res.main.AppUpdateResDto;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class AppUpdateAct_inject implements Inject<AppUpdateAct> {

    public AppUpdateAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(AppUpdateAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(AppUpdateAct t, Bundle bundle) {
        // No extras means updateInfo is not touched, in either mode.
        if (bundle == null) {
            return;
        }
        // valid2 records whether a non-null value was found, so a null read never overwrites
        // updateInfo directly.
        int valid2 = 0;
        
        AppUpdateResDto value1 = ParameterSupport.getParcelable(bundle, "data");
        if (value1 != null) {
            t.updateInfo = value1;
            valid2 = 1;
        }

        // Only Override mode clears updateInfo when no value came through; other modes leave the
        // existing value in place.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override && valid2 == 0) {
            t.updateInfo = null;
        }
        
    }

    /**
     * 注入声明的 service 字段
     */
    @Override
    public void injectService(AppUpdateAct t) {

    }

}
