package helper

import android.content.Context
import app.chat.ChatRouter

/** Opens the route [path] with the one string argument [key] = [value] ([ChatRouter.openRoute]). */
fun openRoute(context: Context, path: String, key: String, value: String) =
    ChatRouter.openRoute(context, path, key, value)
