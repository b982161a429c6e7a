/*
 * Makes one interceptor reachable by a string name for this host, and contributes no global
 * interceptors.
 */
package com.xiaojinzi.component.impl.interceptor;

import androidx.annotation.Keep;

import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno;

import java.util.Collections;
import java.util.List;

@Keep
@ComponentGeneratedAnno
public final class HaoHanApps_app_emo_module_supportInterceptorGenerated extends ModuleInterceptorImpl {

    @Override
    public void initInterceptorMap() {
        super.initInterceptorMap();
        // The class object, not an instance, is stored under the key, and the key is the simple
        // name of that class.
        this.getRealInterceptorMap().put(
                "CameraPermissionInterceptor",
                com.hh.emo.support.interceptor.CameraPermissionInterceptor.class
        );
    }

    @Override
    public String getHost() {
        return "HaoHanApps_app-emo_module-support";
    }

    @Override
    public List<InterceptorBean> globalInterceptorList() {
        // Collections.emptyList() is immutable, so callers cannot add entries to this result.
        return Collections.emptyList();
    }

}
