/*
 * Builds the home module's route table when the router framework calls initMap. Each of thirteen
 * paths gets a RouterBean and a target activity. Three of them add interceptors: appUpdate,
 * jallaLix and protocolAgreeDialog. Each finished bean is handed with its path and
 * getRealRouterMap() to RouteUtils.registerRouter, whose return value becomes the next bean to
 * fill. The final route is put into the map directly. Keys join the config's default scheme,
 * realHost and the path, so reordering the calls must keep each path next to the bean built for
 * it.
 */
package com.xiaojinzi.component.impl;

import app.service.RouteUtils;

import androidx.annotation.Keep;

import com.hh.emo.home.module.about.view.AboutAct;
import com.hh.emo.home.module.agree_protocol.view.AgreeProtocolAct;
import com.hh.emo.home.module.app_update.view.AppUpdateAct;
import com.hh.emo.home.module.chat_up.view.JallaLixAct;
import com.hh.emo.home.module.chat_up.view.JallaLixRouterInterceptor;
import com.hh.emo.home.module.invited_record.view.InvitedIncomeRecordAct;
import com.hh.emo.home.module.main.view.MainAct;
import com.hh.emo.home.module.message_setting.view.MessageSettingAct;
import com.hh.emo.home.module.privacy_setting.view.PrivacySettingAct;
import com.hh.emo.home.module.search.view.SearchAct;
import com.hh.emo.home.module.setting.view.SettingAct;
import com.hh.emo.home.module.share.view.ShareInviteAct;
import com.hh.emo.home.module.system_notification.view.SystemNotificationAct;
import com.hh.emo.home.module.system_setting.view.SystemSettingAct;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.bean.PageInterceptorBean;
import com.xiaojinzi.component.bean.RouterBean;
import com.xiaojinzi.module.base.interceptor.AlphaInAnimInterceptor;

import java.util.ArrayList;
import java.util.List;

@ComponentGeneratedAnno
@Keep
public final class HaoHanApps_app_emo_module_homeRouterGenerated extends ModuleRouterImpl {

  public HaoHanApps_app_emo_module_homeRouterGenerated() {
  }

  @Override
  public void initMap() {
    super.initMap();
    // The default scheme from the required config starts every route key built in this method.
    String scheme = Component.requiredConfig().getDefaultScheme();
    RouterBean routerBean = null;
    List<PageInterceptorBean> pageInterceptorBeanList = null;
    PageInterceptorBean pageInterceptorBean = null;
    // ://home/main
    routerBean = new RouterBean();
    String realHost = "";
    routerBean.setDesc("");
    routerBean.setTargetClass(MainAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    // previousBean holds the bean just filled. The next registerRouter call receives it with its
    // own path ("://home/main"), and the following lines fill the returned bean for the route
    // named in the comment above that call.
    RouterBean previousBean = routerBean;
    // ://home/inviteRecord
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/main",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(InvitedIncomeRecordAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/messageSetting
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/inviteRecord",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(MessageSettingAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/appUpdate
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/messageSetting",
                getRealRouterMap(), previousBean,realHost);
    // On this route, the target class is passed only through a_2.c, not setTargetClass, and its
    // AlphaInAnimInterceptor is added to the list that call returns.
    pageInterceptorBeanList = a_2.c(
                routerBean, AppUpdateAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://home/jallaLix
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/appUpdate",
                getRealRouterMap(), previousBean,realHost);
    // Count 2 matches the two interceptors this route gets. AlphaInAnimInterceptor goes into the
    // returned list, and JallaLixRouterInterceptor goes through getPageInterceptors().
    pageInterceptorBeanList = a_2.c(
                routerBean, JallaLixAct.class, 2);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    pageInterceptorBean = new PageInterceptorBean(0, JallaLixRouterInterceptor.class);
    // This interceptor goes onto the bean's own getPageInterceptors() list, not the list returned
    // by a_2.c.
    routerBean.getPageInterceptors().add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://home/setting
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/jallaLix",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(SettingAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/share
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/setting",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(ShareInviteAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/search
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/share",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(SearchAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://user/protocolAgreeDialog
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/search",
                getRealRouterMap(), previousBean,realHost);
    // The route filled here is "://user/protocolAgreeDialog". Its host segment is "user", not
    // "home", although this module registers it; the next call passes that path for it.
    pageInterceptorBeanList = a_2.c(
                routerBean, AgreeProtocolAct.class, 1);
    pageInterceptorBean = new PageInterceptorBean(0, AlphaInAnimInterceptor.class);
    pageInterceptorBeanList.add(pageInterceptorBean);
    realHost="";
    previousBean = routerBean;
    // ://home/systemSetting
    routerBean = RouteUtils.registerRouter(
                scheme, "://user/protocolAgreeDialog",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(SystemSettingAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/about
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/systemSetting",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(AboutAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/systemMessageNotification
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/about",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(SystemNotificationAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // ://home/privacySetting
    routerBean = RouteUtils.registerRouter(
                scheme, "://home/systemMessageNotification",
                getRealRouterMap(), previousBean,realHost);
    routerBean.setTargetClass(PrivacySettingAct.class);
    pageInterceptorBeanList = new ArrayList<>(0);
    realHost="";
    previousBean = routerBean;
    // The last bean has no registerRouter call after it, so it is stored here; dropping this line
    // would leave "://home/privacySetting" unregistered.
    this.getRealRouterMap().put(scheme + realHost + "://home/privacySetting", previousBean);
  }

  /**
   * Returns the module name for the ModuleRouterImpl override. No route key built in initMap uses
   * this string.
   */
  @Override
  public String getHost() {
    return "HaoHanApps_app-emo_module-home";
  }
}
