// Stand-in for the AndroidSupport library (ktx: application context), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.app.Application
import android.content.Context
import java.util.UUID

/**
 * Finds the running Application: the one the app holds in v_2.a (set as it starts), else the one
 * registered by [p_2] (or by [SupportInit.init]), else
 * the one the framework reports for this process (ActivityThread.currentApplication()).
 */
internal object SupportInit {

    @Volatile
    private var application: Application? = null

    @JvmStatic
    fun init(context: Context) {
        val app = context.applicationContext as? Application ?: context as? Application ?: return
        application = app
    }

    @JvmStatic
    fun app(): Application {
        // the Application that the app registered when it started, else the one found before
        androidx.compose.ui.platform.v_2.a?.let { return it }
        application?.let { return it }
        val found = try {
            Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication")
                .invoke(null) as? Application
        } catch (_: Throwable) {
            null
        } ?: throw IllegalStateException("The Application is not available yet")
        init(found)
        return found
    }
}

/** The Application. */
val app: Application get() = SupportInit.app()

/** The Application. */
fun app(): Application = SupportInit.app()

/** The application Context. */
fun appContext(): Context = SupportInit.app()

/** The application Context. */
fun getAppContext(): Context = SupportInit.app()

internal fun newUuid32(): String = UUID.randomUUID().toString().replace("-", "")

/** Application access and ids. */
object SupportUtils {
    @JvmStatic
    fun app(): Application = SupportInit.app()

    @JvmStatic
    fun newUuid(): String = newUuid32()
}

object UidGenerator {
    @JvmStatic
    fun newUid(): String = newUuid32()
}

object StringUtils {
    @JvmStatic
    fun getUUID32(): String = newUuid32()
}

/** A new 32-character id. */
fun generateUid(): String = newUuid32()

/** Application access used by the app's own AppUtils.kt in this package. */
object CodeSentState {
    @JvmStatic
    fun app(): Application = SupportInit.app()
}

/** The Application, as a value ([appContext]). */
@get:JvmName("appContextValue")
val appContext: Context get() = SupportInit.app()
