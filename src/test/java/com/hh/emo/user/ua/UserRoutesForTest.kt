package com.hh.emo.user.ua

import android.app.Activity
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.impl.ModuleRouterImpl

/**
 * The user module's route table (HaoHanApps_app_emo_module_userRouterGenerated) joins the build
 * once all its pages compile; until then a test routes the pages it goes through itself, under
 * the same module host, as that table does.
 */
fun routeUserPages(vararg routes: Pair<String, Class<out Activity>>) {
    val scheme = Component.requiredConfig().defaultScheme
    val router = object : ModuleRouterImpl() {
        override fun initMap() {
            routes.forEach { (path, target) -> getRealRouterMap()["$scheme://$path"] = RouterBean().apply { targetClass = target } }
        }
        override fun getHost() = "HaoHanApps_app-emo_module-user"
    }
    val center = Class.forName("com.xiaojinzi.component.impl.RouterCenter")
    center.getMethod("register", ModuleRouterImpl::class.java).invoke(center.getField("INSTANCE").get(null), router)
}
