/*
 * Builds routes for BottomMenuAct, ImageSelectAct, AlertDialogAct and ImagePreviewAct. initMap
 * creates one RouterBean for the first entry. Each later entry sets its target class on the bean
 * returned by the previous RouteUtils.registerRouter call. menuSelect and alertDialog also receive
 * an AlphaInAnimInterceptor. The last route, imagePreview, is put into getRealRouterMap()
 * directly, and getHost returns the module's fixed host name.
 */
package com.xiaojinzi.component.impl;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;
import com.xiaojinzi.module.support.module.alert_dialog.view.AlertDialogAct;
import com.xiaojinzi.module.support.module.bottom_menu.view.BottomMenuAct;
import com.xiaojinzi.module.support.module.image_preview.view.ImagePreviewAct;
import com.xiaojinzi.module.support.module.image_select.view.ImageSelectAct;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_module_supportRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
    
        final String DEFAULT_SCHEME = Component.requiredConfig().getDefaultScheme();
        RouterBean routerBean;
    
        // com.xiaojinzi.module.support.module.bottom_menu.view.BottomMenuAct
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(BottomMenuAct.class);

        List<PageInterceptorBean> pageInterceptorBeans_menuSelect = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // The menuSelect route sits under "://system/", while the other three routes in this file
        // use "://support/".
        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://system/menuSelect", getRealRouterMap(), routerBean, "");
    
            // com.xiaojinzi.module.support.module.image_select.view.ImageSelectAct
            routerBean.setTargetClass(ImageSelectAct.class);
        
            List<PageInterceptorBean> pageInterceptorBeans_imageSelect = new ArrayList<>(0);
        
            // ImageSelectAct adds no interceptor of its own and starts from the bean returned for
            // menuSelect.
            routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://support/imageSelect", getRealRouterMap(), routerBean, "");
        
        // com.xiaojinzi.module.support.module.alert_dialog.view.AlertDialogAct
        routerBean.setTargetClass(AlertDialogAct.class);

        List<PageInterceptorBean> pageInterceptorBeans_alertDialog = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://support/alertDialog", getRealRouterMap(), routerBean, "");
    
        // com.xiaojinzi.module.support.module.image_preview.view.ImagePreviewAct
        routerBean.setTargetClass(ImagePreviewAct.class);
    
        List<PageInterceptorBean> pageInterceptorBeans_imagePreview = new ArrayList<>(0);

        // The final route goes straight into the map under the scheme plus
        // "://support/imagePreview", without RouteUtils.
        getRealRouterMap().put(
            DEFAULT_SCHEME + "://support/imagePreview", 
            routerBean 
        );
    
    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-support";
    }

}
