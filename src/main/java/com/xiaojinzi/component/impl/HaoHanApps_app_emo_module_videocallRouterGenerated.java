/*
 * Builds the route table for the video call pages under "://videoCall/". initMap creates one
 * RouterBean for the first entry. Each following entry sets a new target class on the bean
 * returned by the previous RouteUtils.registerRouter call, optionally appends page interceptors to
 * that bean's list, and registers it. The final route, main, is put into getRealRouterMap()
 * directly, and getHost returns the module's fixed host name.
 */
package com.xiaojinzi.component.impl;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.hh.emo.videocall.module.beauty_setting.view.BeltaRixAct;
import com.hh.emo.videocall.module.video_call.view.VideoCallAct;
import com.hh.emo.videocall.module.video_call.view.VideoCallPermissionInterceptor;
import com.hh.emo.videocall.module.video_call_history.view.VideoCallHistoryAct;
import com.hh.emo.videocall.module.video_call_permission.view.VideoCallPermissionAct;
import com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareAct;
import com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareRouterInterceptor;
import com.hh.emo.videocall.module.video_call_result.view.VideoCallResultAct;
import com.hh.emo.videocall.module.video_card_use.view.VideoCardUseAct;
import com.hh.emo.videocall.module.video_match.view.RallaLiaAct;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_videocallRouterGenerated extends ModuleRouterImpl {

    /**
     * Entries must keep their order, because each entry after prepare starts from the bean the
     * previous registration returned.
     */
    @Override
    public void initMap() {
        super.initMap();
    
        final String DEFAULT_SCHEME = Component.requiredConfig().getDefaultScheme();
        RouterBean routerBean;
    
        // com.hh.emo.videocall.module.video_call_prepare.view.VideoCallPrepareAct
        routerBean = new RouterBean();
        routerBean.setDesc("");
        routerBean.setTargetClass(VideoCallPrepareAct.class);

        // The prepare entry is the only one built on a fresh bean. It gets
        // VideoCallPrepareRouterInterceptor before its registration.
        List<PageInterceptorBean> pageInterceptorBeans_prepare = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, VideoCallPrepareRouterInterceptor.class));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/prepare", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_call_result.view.VideoCallResultAct
        routerBean.setTargetClass(VideoCallResultAct.class);
    
        // The result entry adds no interceptor of its own and reuses the bean returned for
        // prepare.
        List<PageInterceptorBean> pageInterceptorBeans_result = new ArrayList<>(0);

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/result", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_call_permission.view.VideoCallPermissionAct
        routerBean.setTargetClass(VideoCallPermissionAct.class);
    
        List<PageInterceptorBean> pageInterceptorBeans_permission = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/permission", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.beauty_setting.view.BeltaRixAct
        routerBean.setTargetClass(BeltaRixAct.class);
    
        // The camera interceptor is given as the string "CameraPermissionInterceptor" rather than
        // a class, so the compiler cannot check that name.
        List<PageInterceptorBean> pageInterceptorBeans_beltaRix = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, "CameraPermissionInterceptor"));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/beltaRix", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_card_use.view.VideoCardUseAct
        routerBean.setTargetClass(VideoCardUseAct.class);
    
        List<PageInterceptorBean> pageInterceptorBeans_experienceCardUse = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/experienceCardUse", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_match.view.RallaLiaAct
        routerBean.setTargetClass(RallaLiaAct.class);

        // Match appends two interceptors in this order, AlphaInAnimInterceptor and then
        // VideoCallPermissionInterceptor, both with 0 as the first argument.
        List<PageInterceptorBean> pageInterceptorBeans_Match = new ArrayList<>(2);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, AlphaInAnimInterceptor.class));

        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, VideoCallPermissionInterceptor.class));

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/Match", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_call_history.view.VideoCallHistoryAct
        routerBean.setTargetClass(VideoCallHistoryAct.class);
    
        List<PageInterceptorBean> pageInterceptorBeans_history = new ArrayList<>(0);

        routerBean = RouteUtils.registerRouter(DEFAULT_SCHEME, "://videoCall/history", getRealRouterMap(), routerBean, "");
    
        // com.hh.emo.videocall.module.video_call.view.VideoCallAct
        routerBean.setTargetClass(VideoCallAct.class);
    
        // The main entry attaches VideoCallPermissionInterceptor, as Match does, to the bean
        // returned for history.
        List<PageInterceptorBean> pageInterceptorBeans_main = new ArrayList<>(1);
        // 添加拦截器
        routerBean.getPageInterceptors().add(new PageInterceptorBean(0, VideoCallPermissionInterceptor.class));

        // The last route goes straight into the map under the scheme joined to
        // "://videoCall/main", without RouteUtils.
        getRealRouterMap().put(
            DEFAULT_SCHEME + "://videoCall/main", 
            routerBean 
        );
    
    }

    @Override
    public String getHost() {
        // The fixed host name differs from the "videoCall" segment used in the paths.
        return "HaoHanApps_app-emo_module-videocall";
    }

}
