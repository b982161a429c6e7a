/*
 * Registers one route, ShareAct at "://share/share". A new RouterBean gets an empty description
 * and an AlphaInAnimInterceptor in its interceptor list, and is then put into getRealRouterMap()
 * directly; getHost returns the fixed host name.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;
import com.xiaojinzi.module.share.module.share.view.ShareAct;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_module_shareRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
    
        final String DEFAULT_SCHEME = Component.requiredConfig().getDefaultScheme();
        RouterBean routerBean;
    
            // com.xiaojinzi.module.share.module.share.view.ShareAct
            routerBean = new RouterBean();
            routerBean.setDesc("");
            routerBean.setTargetClass(ShareAct.class);
        
            // getPageInterceptors() returns the bean's own list, so the interceptor added below is
            // stored together with the bean by the put that follows.
            List<PageInterceptorBean> pageInterceptorBeans_share = new ArrayList<>(1);
            // 添加拦截器
            routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));
        
        getRealRouterMap().put(
            DEFAULT_SCHEME + "://share/share", 
            routerBean
        );
    
    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-share";
    }

}
