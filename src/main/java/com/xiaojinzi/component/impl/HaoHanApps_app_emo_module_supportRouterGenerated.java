/*
 * Builds the support module's route table when the router framework calls initMap. Four paths
 * cover image preview, the web page and the camera and microphone permission screens. The two
 * permission routes also get AlphaInAnimInterceptor. Each finished bean is handed with its path
 * and getRealRouterMap() to RouteUtils.registerRouter, whose return value becomes the next bean to
 * fill. The last bean is put into the map directly under scheme, realHost and path.
 */
package com.xiaojinzi.component.impl;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.hh.emo.support.module.image_preview.view.EmoImagePreviewAct;
import com.hh.emo.support.module.permission.camera.view.CameraPermissionAct;
import com.hh.emo.support.module.permission.microphone.view.MicrophonePermissionAct;
import com.hh.emo.support.module.web.view.WebAct;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_supportRouterGenerated extends ModuleRouterImpl {

  public HaoHanApps_app_emo_module_supportRouterGenerated() {
  }

  @Override
  public void initMap() {
    super.initMap();
    String scheme = Component.requiredConfig().getDefaultScheme();
    RouterBean routerBean = null;
    List<PageInterceptorBean> pageInterceptorBeanList = null;
    PageInterceptorBean pageInterceptorBean = null;
    // ://emoSupport/imagePreview
    routerBean = new RouterBean();
    String realHost = "";
    routerBean.setDesc("");
    routerBean.setTargetClass(EmoImagePreviewAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    // The bean for "://emoSupport/imagePreview" is complete here. The next call passes it with
    // that path, and the returned bean is filled for the web route.
    RouterBean previousBean = routerBean;
    // ://emoSupport/web
    routerBean = RouteUtils.registerRouter(
                scheme, "://emoSupport/imagePreview",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(WebAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://emoSupport/cameraPermission
    routerBean = RouteUtils.registerRouter(
                scheme, "://emoSupport/web",
                getRealRouterMap(), previousBean,realHost);
    // For the two permission routes, the target activity goes only through a_2.c, and the
    // interceptor is added to the list it returns.
    pageInterceptorBeanList = a_2.c(
                routerBean, CameraPermissionAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://emoSupport/microphonePermission
    routerBean = RouteUtils.registerRouter(
                scheme, "://emoSupport/cameraPermission",
                getRealRouterMap(), previousBean,realHost);
    pageInterceptorBeanList = a_2.c(
                routerBean, MicrophonePermissionAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // The microphone permission bean is last in the chain, so it is stored here explicitly rather
    // than through registerRouter.
    this.getRealRouterMap().put(scheme + realHost + "://emoSupport/microphonePermission", previousBean);
  }

  @Override
  public String getHost() {
    return "HaoHanApps_app-emo_module-support";
  }
}
