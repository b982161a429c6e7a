package app.chat

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * Opens a route with one string argument.
 */
object ChatRouter {

    fun openRoute(context: Context, path: String, arg: String, value: String) {
        Router.with(context)
            .hostAndPath(path)
            .putString(arg, value)
            .forward()
    }

}
