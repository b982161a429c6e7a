/*
 * Loads the Parcelable list extra under "dataList" into a JallaLixAct's userList field, following
 * the configured auto-wire mode.
 */
package com.hh.emo.home.module.chat_up.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class JallaLixAct_inject implements Inject<JallaLixAct> {

    public JallaLixAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(JallaLixAct t) {
        // getExtras may return null; the overload below handles that by returning early.
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(JallaLixAct t, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The bundle key "dataList" differs from the field name userList. Override mode assigns
        // the read value as is; otherwise the current userList is the fallback.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.userList = ParameterSupport.getParcelableArrayList(bundle, "dataList");
        } else {
            t.userList = ParameterSupport.getParcelableArrayList(bundle, "dataList", t.userList);
        }
    }

    /**
     * 注入声明的 service 字段
     */
    @Override
    public void injectService(JallaLixAct t) {

    }

}
