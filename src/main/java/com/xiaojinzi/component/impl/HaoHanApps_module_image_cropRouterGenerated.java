/*
 * Registers a single route: CropAct, on a fresh RouterBean with an empty description and no page
 * interceptors, is put straight into getRealRouterMap(). getHost names the module.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.image_crop.module.crop.view.CropAct;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_module_image_cropRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
    
        final String DEFAULT_SCHEME = Component.requiredConfig().getDefaultScheme();
        RouterBean routerBean;
    
        // com.xiaojinzi.module.image_crop.module.crop.view.CropAct
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(CropAct.class);
    
        List<PageInterceptorBean> pageInterceptorBeans_crop = new ArrayList<>(0);

        // The key is the scheme string joined to "://crop/crop" with no separator added, because
        // the path already begins with "://".
        getRealRouterMap().put(
            DEFAULT_SCHEME + "://crop/crop", 
            routerBean 
        );
    
    }

    @Override
    public String getHost() {
        return "HaoHanApps_module-image-crop";
    }

}
