package router

import android.content.Context
import com.xiaojinzi.component.impl.Router

/** Opens the page of the route [hostAndPath]. */
fun routeTo(context: Context, hostAndPath: String) {
    Router.with(context).hostAndPath(hostAndPath).forward()
}
