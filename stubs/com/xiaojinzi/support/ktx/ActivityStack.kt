// Stand-in for the AndroidSupport library (ktx: activity stack and context helpers), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings

/** Tags of an Activity class, looked up by [o] (e.g. `@d_2("main")`). */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class d_2(vararg val value: String)

/**
 * The stack of created and not yet destroyed activities, oldest first, kept by [p_2].
 * `o.b()`/`o.a.b()` give the top one, `o.a.c(tag)` tells whether one tagged [tag] (see [d_2])
 * exists and `o.a(tag)`/`o.a.a(tag)` finish those tagged [tag]. Lock on `o` to change [b].
 */
object o {

    /** The stack itself, for callers that write `o.a.b()`. */
    val a: o get() = this

    /** The activities, oldest first. */
    @JvmField
    val b: MutableList<Activity> = ArrayList()

    /** The activity on top (the last created one still alive), or null. */
    @JvmStatic
    fun b(): Activity? = synchronized(this) { b.lastOrNull { !it.isFinishing } ?: b.lastOrNull() }

    /** Whether an activity tagged [tag] is in the stack. */
    @JvmStatic
    fun c(tag: String): Boolean = synchronized(this) { b.any { !it.isFinishing && hasTag(it, tag) } }

    /** Finishes every activity tagged [tag]. */
    @JvmStatic
    fun a(tag: String) {
        val targets = synchronized(this) { b.filter { hasTag(it, tag) } }
        targets.forEach { if (!it.isFinishing) it.finish() }
    }

    /** How many activities are started (more than 0: the app is in the foreground). */
    internal var startedCount: Int = 0

    internal fun tagsOf(activity: Activity): Array<out String> =
        activity.javaClass.getAnnotation(d_2::class.java)?.value ?: emptyArray()

    private fun hasTag(activity: Activity, tag: String): Boolean = tag in tagsOf(activity)
}

/** Keeps [o] up to date; registered by the Application with registerActivityLifecycleCallbacks. */
class p_2 : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        SupportInit.init(activity)
        synchronized(o) {
            o.b.remove(activity)
            o.b.add(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        synchronized(o) { o.startedCount++ }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        synchronized(o) { if (o.startedCount > 0) o.startedCount-- }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(o) { o.b.remove(activity) }
    }
}

/** App state: `a()` whether the app may draw over other apps, `b()` whether it is in the foreground. */
object i0_2 {
    @JvmStatic
    fun a(): Boolean =
        if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(SupportInit.app()) else true

    @JvmStatic
    fun b(): Boolean {
        if (synchronized(o) { o.startedCount } > 0) return true
        val app = SupportInit.app()
        val manager = app.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return false
        return manager.runningAppProcesses.orEmpty().any {
            it.processName == app.packageName &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        }
    }
}

/** The Activity behind [context] (unwrapping ContextWrappers), or null. */
internal fun activityOf(context: Context?): Activity? {
    var current = context
    while (current != null) {
        if (current is Activity) return current
        current = (current as? ContextWrapper)?.baseContext
    }
    return null
}

/** Finishes the Activity behind [context], if any. */
internal fun finishContext(context: Context?) {
    activityOf(context)?.let { if (!it.isFinishing) it.finish() }
}

/** Opens this app's page of the system settings. */
internal fun openSettingsOf(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
    if (activityOf(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(intent)
}

/** Context helpers: `a(ctx)` the Activity, `b(ctx)` the files folder. */
object q_2 {
    @JvmStatic
    fun a(context: Context?): Activity? = activityOf(context)

    @JvmStatic
    fun b(context: Context): java.io.File = context.filesDir
}

fun Context.findActivity(): Activity? = activityOf(this)

fun Context.openAppSettings() = openSettingsOf(this)

/** Finishes the Activity behind this Context, if there is one. */
fun Context.tryFinishActivity() = finishContext(this)

@JvmName("tryFinishActivityOf")
fun tryFinishActivity(context: Context?) = finishContext(context)

/** Sets RESULT_OK on the Activity behind this Context and finishes it. */
fun Context.finishWithResultOK() {
    activityOf(this)?.let {
        it.setResult(Activity.RESULT_OK)
        it.finish()
    }
}

object ContextUtils {
    @JvmStatic
    fun findActivity(context: Context?): Activity? = activityOf(context)

    @JvmStatic
    fun getActivity(context: Context?): Activity? = activityOf(context)

    @JvmStatic
    fun openAppSettings(context: Context) = openSettingsOf(context)
}

/** Finishes the activities tagged with the given tag (see [o]). */
object AnchorDispatcher {
    @JvmStatic
    fun dispatch(tag: String) = o.a(tag)
}
