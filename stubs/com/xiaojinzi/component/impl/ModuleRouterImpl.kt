// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl

import com.xiaojinzi.component.Component
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.error.ignore.InterceptorNotFoundException
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.interceptor.ModuleInterceptorImpl
import com.xiaojinzi.component.support.RouterInterceptorCache
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** Base of the generated `*RouterGenerated` route tables, keyed by `scheme://host/path`. */
abstract class ModuleRouterImpl {

    private val realRouterMap = LinkedHashMap<String, RouterBean>()

    /** Fills [getRealRouterMap]. */
    open fun initMap() {}

    fun getRealRouterMap(): MutableMap<String, RouterBean> = realRouterMap

    abstract fun getHost(): String

}

/** Sets the route's target class and hands back the table it goes into (used by the user route table). */
@Suppress("ClassName")
object b_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        routerBean: RouterBean,
        targetClass: Class<*>,
        capacity: Int,
        router: HaoHanApps_app_emo_module_userRouterGenerated,
    ): MutableMap<String, RouterBean> = RouterHelper.loadRouterMap(routerBean, targetClass, capacity, router) as MutableMap<String, RouterBean>

    /** An outline of the Compose runtime that R8 merged here: opens the three groups [key1], [key2], [key3]. */
    @JvmStatic
    fun b(composer: androidx.compose.runtime.Composer, key1: Int, key2: Int, key3: Int) {
        composer.startReplaceableGroup(key1)
        composer.startReplaceableGroup(key2)
        composer.startReplaceableGroup(key3)
    }
}

/** The routes and interceptors of all loaded modules. */
internal object RouterCenter {

    private class Route(val bean: RouterBean, val host: String)

    private val routes = ConcurrentHashMap<String, Route>()
    private val globalInterceptors = CopyOnWriteArrayList<InterceptorBean>()
    private val namedInterceptors = ConcurrentHashMap<String, Class<out RouterInterceptor>>()
    private val lastNavigation = ConcurrentHashMap<String, Long>()

    fun clear() {
        routes.clear()
        globalInterceptors.clear()
        namedInterceptors.clear()
        lastNavigation.clear()
    }

    fun register(router: ModuleRouterImpl) {
        router.initMap()
        val errorCheck = Component.requiredConfig().isErrorCheck
        router.getRealRouterMap().forEach { (key, bean) ->
            if (errorCheck) {
                check(bean.targetClass != null || bean.customerIntentCall != null) { "route $key has no target" }
                val other = routes[key]
                check(other == null || other.host == router.getHost()) {
                    "route $key is registered by ${other?.host} and ${router.getHost()}"
                }
            }
            routes[key] = Route(bean, router.getHost())
        }
    }

    fun register(interceptor: ModuleInterceptorImpl) {
        interceptor.initInterceptorMap()
        globalInterceptors += interceptor.globalInterceptorList()
        namedInterceptors += interceptor.getRealInterceptorMap()
    }

    /** `scheme://host/path` of a url, without query and fragment. */
    fun routeKey(url: String): String = url.substringBefore('#').substringBefore('?')

    fun findRoute(url: String): RouterBean? = routes[routeKey(url)]?.bean

    fun globalInterceptors(): List<RouterInterceptor> =
        globalInterceptors.sortedByDescending { it.priority }.map { it.interceptor }

    fun interceptorByName(name: String): RouterInterceptor = namedInterceptors[name]
        ?.let { RouterInterceptorCache.getInterceptorByClass(it) }
        ?: throw InterceptorNotFoundException("no interceptor named \"$name\"")

    fun pageInterceptors(bean: RouterBean): List<RouterInterceptor> =
        bean.pageInterceptors.sortedByDescending { it.priority }.map { page ->
            page.interceptorClass?.let { RouterInterceptorCache.getInterceptorByClass(it) }
                ?: interceptorByName(page.interceptorName.orEmpty())
        }

    /** True when the same route was navigated to less than [windowMillis] ago. */
    fun isRepeat(url: String, windowMillis: Long = 1000): Boolean {
        val now = System.currentTimeMillis()
        val last = lastNavigation.put(routeKey(url), now)
        return last != null && now - last < windowMillis
    }

}
