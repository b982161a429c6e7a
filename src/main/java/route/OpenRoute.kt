package route

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * Opens the page registered under [hostAndPath], with no parameters.
 */
fun Context.openRoute(hostAndPath: String) {
    Router.with(this).hostAndPath(hostAndPath).forward()
}
