/*
 * Builds the chat module's route table when the router framework calls initMap. Each of five paths
 * gets a RouterBean with a target activity, and three of them also get one page interceptor. Beans
 * are filled one at a time. Each finished bean is passed with its path and getRealRouterMap() to
 * RouteUtils.registerRouter, whose return value is the next bean to fill. The last bean is put
 * into the map directly, under a key joined from scheme, realHost and path.
 */
package com.xiaojinzi.component.impl;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.hh.emo.chat.module.chat.view.ChatAct;
import com.hh.emo.chat.module.chat.view.ChatParameterCheckInterceptor;
import com.hh.emo.chat.module.chat_detail.view.ChatDetailAct;
import com.hh.emo.chat.module.online_service.view.OnlineCustomerServiceAct;
import com.hh.emo.chat.module.online_service.view.OnlineCustomerServiceInterceptor;
import com.hh.emo.chat.module.say_hello.view.SayHelloAct;
import com.hh.emo.chat.module.say_hello_select1.view.SayHelloSelect1Act;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_chatRouterGenerated extends ModuleRouterImpl {

  public HaoHanApps_app_emo_module_chatRouterGenerated() {
  }

  @Override
  public void initMap() {
    super.initMap();
    // The default scheme from the required config starts every route key built below.
    String scheme = Component.requiredConfig().getDefaultScheme();
    RouterBean routerBean = null;
    List<PageInterceptorBean> pageInterceptorBeanList = null;
    PageInterceptorBean pageInterceptorBean = null;
    // ://chat/chatDetail
    routerBean = new RouterBean();
    String realHost = "";
    routerBean.setDesc("");
    routerBean.setTargetClass(ChatDetailAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    // previousBean holds the finished bean. The next call hands it to registerRouter with its own
    // path, and the following lines fill the returned bean. That is why each "// ://..." comment
    // names the route one step ahead of the path string in the call beneath it.
    RouterBean previousBean = routerBean;
    // ://chat/onlineService
    routerBean = RouteUtils.registerRouter(
                scheme, "://chat/chatDetail",
                getRealRouterMap(), previousBean,realHost);
    // On routes built through a_2.c, the target class is passed only in that call, not through
    // setTargetClass. The route's interceptor is then added to the list it returns.
    pageInterceptorBeanList = a_2.c(
                routerBean, OnlineCustomerServiceAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, OnlineCustomerServiceInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://chat/chat
    routerBean = RouteUtils.registerRouter(
                scheme, "://chat/onlineService",
                getRealRouterMap(), previousBean,realHost);
    pageInterceptorBeanList = a_2.c(
                routerBean, ChatAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, ChatParameterCheckInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://chat/sayHelloSelect1
    routerBean = RouteUtils.registerRouter(
                scheme, "://chat/chat",
                getRealRouterMap(), previousBean,realHost);
    pageInterceptorBeanList = a_2.c(
                routerBean, SayHelloSelect1Act.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://chat/sayHello
    routerBean = RouteUtils.registerRouter(
                scheme, "://chat/sayHelloSelect1",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(SayHelloAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // No registerRouter call follows the last route, so its bean is stored here explicitly;
    // without this line "://chat/sayHello" would not be in the map.
    this.getRealRouterMap().put(scheme + realHost + "://chat/sayHello", previousBean);
  }

  @Override
  public String getHost() {
    return "HaoHanApps_app-emo_module-chat";
  }
}
