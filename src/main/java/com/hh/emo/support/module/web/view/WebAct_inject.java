/*
 * Injects the page URL and the title-bar flag extras into a WebAct.
 */
package com.hh.emo.support.module.web.view;

import android.os.Bundle;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.AttrAutoWireMode;
import com.xiaojinzi.component.support.Inject;
import com.xiaojinzi.component.support.ParameterSupport;

@Keep
@ComponentGeneratedAnno
public final class WebAct_inject implements Inject<WebAct> {

    public WebAct_inject() {

    }

    /**
     * 注入声明的 attr 字向
     */
    @Override
    public void injectAttrValue(WebAct t) {
        injectAttrValue(t, t.getIntent().getExtras());
    }

    /**
     * 注入声明的 attr 字段
     */
    @Override
    public void injectAttrValue(WebAct t, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        
        // "value" wins over "url": when both keys are present only "value" is read, and when
        // neither is present url is left unchanged in every mode.
        if (ParameterSupport.containsKey(bundle, "value")) {
            if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
                t.url = ParameterSupport.getString(bundle, "value");
            } else {
                // Outside Override mode the current url serves as the fallback for getString.
                t.url = ParameterSupport.getString(bundle, "value", t.url);
            }
        } else if (ParameterSupport.containsKey(bundle, "url")) {
            if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
                t.url = ParameterSupport.getString(bundle, "url");
            } else {
                t.url = ParameterSupport.getString(bundle, "url", t.url);
            }
        }

        // isShowTitleBar has no containsKey guard: in Override mode it is always assigned from
        // getBoolean, otherwise its current value is the fallback.
        if (Component.requiredConfig().getAttrAutoWireMode() == AttrAutoWireMode.Override) {
            t.isShowTitleBar = ParameterSupport.getBoolean(bundle, "isShowTitleBar");
        } else {
            t.isShowTitleBar = ParameterSupport.getBoolean(bundle, "isShowTitleBar", t.isShowTitleBar);
        }
    }

    /**
     * 注入声明的 service 字段
     */
    @Override
    public void injectService(WebAct t) {

    }

}
