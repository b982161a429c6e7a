// Stand-in replacement for KComponent (router / service library), written from the app's calls.
package com.xiaojinzi.component.impl

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.error.ignore.NavigationFailException
import java.io.Serializable

/** What a navigation carries; a null value leaves the key out. */
interface IRouterRequestBuilder<T> {
    /** A full url, `scheme://host/path?query`; query parameters become String extras. */
    fun url(url: String): T

    /** "host/path" under the default scheme. */
    fun hostAndPath(pathTemplate: String): T

    /**
     * The stub's builder has only these eight put methods, while the library's builder also offers
     * the other Bundle-style puts, such as float, double, char, byte, short and the array
     * variants.
     */
    fun putString(key: String, value: String?): T
    fun putBoolean(key: String, value: Boolean?): T
    fun putInt(key: String, value: Int?): T
    fun putLong(key: String, value: Long?): T
    fun putSerializable(key: String, value: Serializable?): T
    fun putParcelable(key: String, value: Parcelable?): T
    fun putParcelableArrayList(key: String, value: ArrayList<out Parcelable>?): T
    fun putStringArrayList(key: String, value: ArrayList<String>?): T

    /** Runs on the main thread right after the Activity has been started. */
    fun afterStartAction(action: (() -> Unit)?): T
}

/**
 * Unlike the library's request, this stub carries no intent flags or intent categories, so a
 * navigation built here cannot set them.
 */
class RouterRequest internal constructor(
    val context: Context?,
    val fragment: Fragment?,
    val uri: Uri,
    /** The extras the target gets. */
    val bundle: Bundle,
    val requestCode: Int?,
    /** Data for the interceptors only; it is not given to the target. */
    val proxyBundle: Bundle?,
    val interceptors: List<RouterInterceptor>,
    val interceptorNames: List<String>,
    val useRouteRepeatCheck: Boolean,
    /** Whether the navigation is dropped once the page it started from is destroyed. */
    val autoCancel: Boolean,
    val afterStartAction: (() -> Unit)?,
) {

    /** The context the navigation starts from; the Application when the page is gone or none was given. */
    val rawContext: Context get() = fragment?.context ?: context ?: Component.requiredConfig().application

    val rawActivity: Activity?
        get() {
            fragment?.let { return it.activity }
            var c = context
            while (c is ContextWrapper) {
                if (c is Activity) return c
                c = c.baseContext
            }
            return null
        }

    fun toBuilder(): Builder = Builder().also {
        it.context = context
        it.fragment = fragment
        it.url = uri.toString()
        it.bundle.putAll(bundle)
        it.requestCode = requestCode
        it.proxyBundle = proxyBundle
        it.interceptors += interceptors
        it.interceptorNames += interceptorNames
        it.useRouteRepeatCheck = useRouteRepeatCheck
        it.autoCancel = autoCancel
        it.afterStartAction = afterStartAction
    }

    class Builder internal constructor() : IRouterRequestBuilder<Builder> {

        internal var context: Context? = null
        internal var fragment: Fragment? = null
        internal var url: String? = null
        internal var hostAndPath: String? = null
        internal val bundle = Bundle()
        internal var requestCode: Int? = null
        internal var proxyBundle: Bundle? = null
        internal val interceptors = mutableListOf<RouterInterceptor>()
        internal val interceptorNames = mutableListOf<String>()
        internal var useRouteRepeatCheck = false
        internal var autoCancel = true
        internal var afterStartAction: (() -> Unit)? = null

        private inline fun put(key: String, value: Any?, write: Bundle.() -> Unit) = apply {
            if (value == null) bundle.remove(key) else bundle.write()
        }

        override fun url(url: String) = apply {
            this.url = url
            hostAndPath = null
        }

        override fun hostAndPath(pathTemplate: String) = apply {
            hostAndPath = pathTemplate
            url = null
        }

        override fun putString(key: String, value: String?) = put(key, value) { putString(key, value) }
        override fun putBoolean(key: String, value: Boolean?) = put(key, value) { putBoolean(key, value!!) }
        override fun putInt(key: String, value: Int?) = put(key, value) { putInt(key, value!!) }
        override fun putLong(key: String, value: Long?) = put(key, value) { putLong(key, value!!) }
        override fun putSerializable(key: String, value: Serializable?) = put(key, value) { putSerializable(key, value) }
        override fun putParcelable(key: String, value: Parcelable?) = put(key, value) { putParcelable(key, value) }
        override fun putParcelableArrayList(key: String, value: ArrayList<out Parcelable>?) =
            put(key, value) { putParcelableArrayList(key, value) }
        override fun putStringArrayList(key: String, value: ArrayList<String>?) =
            put(key, value) { putStringArrayList(key, value) }

        override fun afterStartAction(action: (() -> Unit)?) = apply { afterStartAction = action }

        fun build(): RouterRequest {
            val url = url
                ?: hostAndPath?.let { "${Component.requiredConfig().defaultScheme}://${it.trimStart('/')}" }
                ?: throw NavigationFailException("neither url nor hostAndPath is set")
            val uri = Uri.parse(url)
            val extras = Bundle(bundle)
            if (uri.isHierarchical) {
                uri.queryParameterNames
                    .filter { !extras.containsKey(it) }
                    .forEach { extras.putString(it, uri.getQueryParameter(it)) }
            }
            return RouterRequest(
                context = context,
                fragment = fragment,
                uri = uri,
                bundle = extras,
                requestCode = requestCode,
                proxyBundle = proxyBundle,
                interceptors = interceptors.toList(),
                interceptorNames = interceptorNames.toList(),
                useRouteRepeatCheck = useRouteRepeatCheck,
                autoCancel = autoCancel,
                afterStartAction = afterStartAction,
            )
        }

    }

}
