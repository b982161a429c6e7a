/*
 * Groups stateless static helpers. They register a RouterBean in a map the caller owns, join
 * strings and StringBuilder contents, map 1..5 to 0..4, and open a route from a Context through
 * openRoute. The object holds no fields, so each helper works only on its arguments.
 */
package app.service

import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.module.base.usecase.PageInitState
import com.xiaojinzi.support.ktx.ObservableState
import g0.g_2
import route.openRoute

 object RouteUtils {

  /**
     * 注册一个路由表
     * param originGroup 业务组
     * param path 路由的 path
     * param routeMap 路由表，用以注册这里配置的路由
     * param routerBean 要注册的路由
     * param description 新路由的描述信息，可以直接给空串
     * return 返回带有描述信息的新 RouterBean
     */
    @JvmStatic
    fun registerRouter(
        originGroup: String,
        path: String,
        routeMap: MutableMap<String, RouterBean>,
        routerBean: RouterBean,
        description: String
    ): RouterBean {
        // 加入到路由表
        routeMap[originGroup + path] = routerBean
        // The returned bean is a fresh RouterBean carrying only the description, not the one just
        // stored. The stored bean goes in under originGroup + path, so "user" + "/home" gives key
        // "user/home" and replaces any earlier bean under that key.
        val nextRouterBean = RouterBean()
        nextRouterBean.setDesc(description)
        return nextRouterBean
    }

    fun concat(first: String, second: String): String {
        return first + second
    }

    /**
     * Mutates the caller's builder, and the result includes everything already in it. For example,
     * an empty builder with 1.5f and 'x' returns "1.5x".
     */
    fun appendAndBuild(builder: StringBuilder, value: Float, suffix: Char): String {
        builder.append(value)
        builder.append(suffix)
        return builder.toString()
    }

    fun collectViewState(source: ObservableState<PageInitState>, state: PageInitState, composer: g_2) {
        androidx.activity.a_2.o(r6.b_2.v(source, state, composer)).toViewState()
    }

    fun logConcat(prefix: String, message: String, tag: String) {
        ac.q_2.f(tag, prefix + message)
    }

    /**
     * 把 1..5 转换为 0..4
     */
    fun toZeroBasedLong(value: Int): Long {
        // Each input from 1 to 5 returns one less, e.g. 3 gives 2L; any other value, such as 0 or
        // 6, throws NullPointerException.
        if (value == 1) {
            return 0L
        }
        if (value == 2) {
            return 1L
        }
        if (value == 3) {
            return 2L
        }
        if (value == 4) {
            return 3L
        }
        if (value != 5) {
            throw NullPointerException()
        }
        return 4L
    }


    /** Opens the page of [hostAndPath] from [context]. */
    fun navigate(context: android.content.Context, hostAndPath: String) {
        context.openRoute(hostAndPath)
    }
}
