package app.chat

import android.content.Context
import com.xiaojinzi.component.impl.Router

/**
 * Opens a page of the app's web route: [path] (such as "emoSupport/web") with the address [value]
 * under the key [key].
 */
object WebNavigator {

    fun openWeb(context: Context, path: String, key: String, value: String) {
        Router.with(context)
            .hostAndPath(path)
            .putString(key, value)
            .forward()
    }

}
