package app.chat

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * Opens a route with one string parameter.
 */
object RouteParamHelper {

    fun navigate(context: Context, hostAndPath: String, key: String, value: String) {
        Router.with(context).hostAndPath(hostAndPath).putString(key, value).forward()
    }

}
