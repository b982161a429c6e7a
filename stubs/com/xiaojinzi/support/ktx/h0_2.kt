// Stand-in for the AndroidSupport library (ktx: h0_2, the merged flow and compose helpers), written from how the app's files call it.
package com.xiaojinzi.support.ktx

import android.content.Context
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Helpers that the build merged into one class: shared state flow factories, reading the Material
 * theme and updating a layout node through a raw Composer, plus three of the app's own helpers
 * (u, w: mappers in the app's FlowUtils.kt; x: toggling a Boolean state).
 */
object h0_2 {

    /** The application Context (set when the Application is known as this class loads). */
    lateinit var g: Context

    init {
        try {
            g = SupportInit.app()
        } catch (_: IllegalStateException) {
        }
    }

    /** A shared state flow starting with [initValue]. */
    @JvmStatic
    fun <T> a(initValue: T, distinctUntilChanged: Boolean): b0_2<T> = b0_2(initValue, distinctUntilChanged)

    /** A shared state flow without a first value. */
    @JvmStatic
    fun <T> b(): b0_2<T> = b0_2()

    /** A shared state flow that follows [flow] in [scope], without a first value. */
    @JvmStatic
    fun <T> m(
        flow: Flow<T>,
        scope: CoroutineScope,
        useFirst: Boolean,
        onlyIfUnset: Boolean,
        distinctUntilChanged: Boolean,
    ): b0_2<T> = b0_2(b0_2.newReplayFlow<T>(), distinctUntilChanged, Unit).fillFrom(flow, scope, useFirst, onlyIfUnset)

    /** A shared state flow that starts with [initValue] and then follows [flow] in [scope]. */
    @JvmStatic
    fun <T> n(flow: Flow<T>, initValue: T?, scope: CoroutineScope): b0_2<T> =
        @Suppress("UNCHECKED_CAST")
        b0_2(initValue as T, false).fillFrom(flow, scope, false, false)

    /** Read-only form of [n]. */
    @JvmStatic
    fun <T> s(flow: Flow<T>, initValue: T?, scope: CoroutineScope): f0_2<T> = n(flow, initValue, scope)

    /** [m] with its defaults (the Boolean and the mask are those of the compiled default call). */
    @JvmStatic
    fun <T> t(flow: Flow<T>, scope: CoroutineScope, useFirst: Boolean, mask: Int): b0_2<T> =
        m(flow, scope, if (mask and 2 != 0) false else useFirst, false, false)

    /** MaterialTheme.colors read through a raw composer. */
    @JvmStatic
    fun h(composer: Any?): Colors = themeValue(composer, "getColors") as Colors

    /** MaterialTheme.shapes read through a raw composer. */
    @JvmStatic
    fun i(composer: Any?): Shapes = themeValue(composer, "getShapes") as Shapes

    /** MaterialTheme.typography read through a raw composer. */
    @JvmStatic
    fun j(composer: Any?): Typography = themeValue(composer, "getTypography") as Typography

    /**
     * Updater.set: when the node is being inserted or [value] differs from the remembered one,
     * remembers it and applies [block] (a `Node.(value) -> Unit` setter) to the current node.
     */
    @JvmStatic
    fun <V> o(composer: Any?, value: V, block: Any?) {
        val c = ComposerAccess.real(composer)
        if (c.inserting || c.rememberedValue() != value) {
            c.updateRememberedValue(value)
            @Suppress("UNCHECKED_CAST")
            c.apply(value, block as Any?.(V) -> Unit)
        }
    }

    /** Flips a Boolean state. */
    @JvmStatic
    fun x(state: a0_2<Boolean>) {
        state.value = !state.value
    }

    private fun themeValue(composer: Any?, getter: String): Any {
        val method = MaterialTheme::class.java.getMethod(getter, Composer::class.java, Int::class.javaPrimitiveType)
        return method.invoke(MaterialTheme, ComposerAccess.real(composer), 0)!!
    }
}

/** Finds the Compose runtime Composer behind a composer value the app's raw code passes around. */
internal object ComposerAccess {
    fun real(composer: Any?): Composer {
        if (composer is Composer) return composer
        requireNotNull(composer) { "composer is null" }
        var type: Class<*>? = composer.javaClass
        while (type != null && type != Any::class.java) {
            for (field in type.declaredFields) {
                if (Composer::class.java.isAssignableFrom(field.type)) {
                    field.isAccessible = true
                    (field.get(composer) as? Composer)?.let { return it }
                }
            }
            type = type.superclass
        }
        for (method in composer.javaClass.methods) {
            if (method.parameterCount == 0 && Composer::class.java.isAssignableFrom(method.returnType)) {
                (method.invoke(composer) as? Composer)?.let { return it }
            }
        }
        throw IllegalArgumentException("No Compose Composer in ${composer.javaClass.name}")
    }
}

