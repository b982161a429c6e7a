package navigation

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * Opens a page of the app by its route (host/path), with no parameters.
 */
object ChatNavigation {

    fun navigate(context: Context, hostAndPath: String) {
        Router.with(context)
            .hostAndPath(hostAndPath)
            .forward()
    }

}
