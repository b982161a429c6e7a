/*
 * Registers the gift effect module's single route, "://giftEffect/main", which opens GiftEffectAct
 * with AlphaInAnimInterceptor as its page interceptor, in getRealRouterMap() during initMap.
 */
package com.xiaojinzi.component.impl;

import androidx.annotation.Keep;

import com.hh.emo.gift.effect.module.gift_effect.view.GiftEffectAct;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_gift_showRouterGenerated extends ModuleRouterImpl {

  public HaoHanApps_app_emo_module_gift_showRouterGenerated() {
  }

  @Override
  public void initMap() {
    super.initMap();
    String scheme = Component.requiredConfig().getDefaultScheme();
    RouterBean routerBean = null;
    List<PageInterceptorBean> pageInterceptorBeanList = null;
    PageInterceptorBean pageInterceptorBean = null;
    // ://giftEffect/main
    routerBean = new RouterBean();
    String realHost = "";
    routerBean.setDesc("");
    routerBean.setTargetClass(GiftEffectAct.class);
    pageInterceptorBeanList = new ArrayList<>(1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    // The interceptor is added straight to the bean's own getPageInterceptors() list.
    routerBean.getPageInterceptors().add(pageInterceptorBean);
    realHost="";
    RouterBean previousBean = routerBean;
    // With only one route there is no registerRouter chain, and the bean is put into the map
    // directly under scheme, realHost and path.
    this.getRealRouterMap().put(scheme + realHost + "://giftEffect/main", previousBean);
  }

  @Override
  public String getHost() {
    return "HaoHanApps_app-emo_module-gift-show";
  }
}
