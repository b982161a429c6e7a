/*
 * Supplies the router's global interceptors for a host whose string matches the service class of
 * the same module, and adds no name-to-class interceptor mappings.
 */
package com.xiaojinzi.component.impl.interceptor;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;
import com.xiaojinzi.component.support.RouterInterceptorCache;

import java.util.ArrayList;
import java.util.List;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_appInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        // A new list is built on every call, so a caller that changes the result does not affect
        // what later calls return.
        ArrayList<InterceptorBean> globalInterceptorList = new ArrayList<>();
        // Each entry pairs the instance RouterInterceptorCache returns for a class with the value
        // 0, and the insertion order puts AppActivityAnimInterceptor before
        // AppDisableRouterInterceptor.
        globalInterceptorList.add(
                new InterceptorBean(
                        RouterInterceptorCache.getInterceptorByClass(
                                com.hh.emo.AppActivityAnimInterceptor.class
                        ),
                        0
                )
        );
        globalInterceptorList.add(
                new InterceptorBean(
                        RouterInterceptorCache.getInterceptorByClass(
                                com.hh.emo.AppDisableRouterInterceptor.class
                        ),
                        0
                )
        );
        return globalInterceptorList;
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_app";
    }

    @Override
    public void initInterceptorMap() {
        // Only the parent's setup runs here.
        super.initInterceptorMap();
    }

}
